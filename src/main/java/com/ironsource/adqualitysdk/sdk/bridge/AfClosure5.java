package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class AfClosure5 implements EventReporter.EventCallback
{
    final EventController owner;
    
    AfClosure5(final EventController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onEventGenerated(final JSONObject jsonObject) {
        EventController.access$5200(this.owner).track(jsonObject);
        EventController.access$4700(this.owner, jsonObject, new AfClosure5$5(this));
    }
}
