/*
 * Handles one generated event for a batch send. It tracks the JSON through the owner's access$5200
 * object, then reports it to a URL taken from the owner. An AfClosure2$1 built from this closure
 * receives the result, so the success, forbidden and error outcomes all reach callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AfClosure2 implements EventReporter.EventCallback
{
    final EventController owner;
    final JSONArray events;
    final List targets;
    final RecordListener callback;
    
    AfClosure2(final EventController owner, final JSONArray events, final List targets, final RecordListener callback) {
        this.owner = owner;
        this.events = events;
        this.targets = targets;
        this.callback = callback;
    }
    
    @Override
    public void onEventGenerated(final JSONObject jsonObject) {
        EventController.access$5200(this.owner).track(jsonObject);
        // The URL is access$2600's getUrl applied to access$3300. The reporter gets the same JSON
        // object that was just tracked.
        EventController.access$2000(this.owner).reportEvent(EventController.access$2600(owner).getUrl(EventController.access$3300(owner)), jsonObject, new AfClosure2$1(this));
    }
}
