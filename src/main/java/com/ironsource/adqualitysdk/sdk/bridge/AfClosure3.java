/*
 * Delivers one JSON event to each listener in the list, in list order, when executed. The list and
 * object are stored as given.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class AfClosure3 extends PostedRunnable
{
    private JSONObject data;
    private List listeners;
    
    AfClosure3(final List listeners, final JSONObject data) {
        this.listeners = listeners;
        this.data = data;
    }
    
    @Override
    public final void execute() {
        final Iterator<EventListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onEventReceived(this.data);
        }
    }
}
