/*
 * Refreshes the tracker's shared collection of views found under an activity's root view, then
 * passes a copy of it back to the tracker. The collection is cleared, refilled by a search from
 * the root view and, if the root itself matches, given the root too. The copy is then handed on,
 * either directly or through the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class AaClosure3 extends PostedRunnable {

    final WebViewTracker tracker;
    private Activity val$activity;
    private View val$rootView;

    AaClosure3(WebViewTracker tracker, Activity val$activity, View val$rootView) {
         super();
        this.tracker = tracker;
        this.val$activity = val$activity;
        this.val$rootView = val$rootView;
    }

    @Override
    public final void execute() {
        // Clearing first leaves only views found in this pass.
        WebViewTracker.access$3900(tracker).clear();
        WebViewTracker.access$3800(val$activity, val$rootView, WebViewTracker.access$4100(tracker), WebViewTracker.TrackingConfig.access$4700(WebViewTracker.access$2600(tracker)), 
                WebViewTracker.TrackingConfig.access$4500(WebViewTracker.access$2600(tracker)), WebViewTracker.access$3900(tracker));
        // The search call does not add the root view itself, so it is checked here.
        if (ViewFinder.matchesView(val$rootView, WebViewTracker.access$4100(tracker), null, WebViewTracker.TrackingConfig.access$4500(WebViewTracker.access$2600(tracker)))) {
            WebViewTracker.access$3900(tracker).add(val$rootView);
        }
        // The copy keeps this list fixed even if the shared collection is cleared again before the
        // posted work runs.
        final ArrayList<View> list = new ArrayList<View>(WebViewTracker.access$3900(tracker));
        // If this config flag is true, the hand-off is posted to the main thread.
        if (WebViewTracker.TrackingConfig.access$4300(WebViewTracker.access$2600(tracker))) {
            MainThreadHandler.postToMainThread(new PostedRunnable() {
                @Override
                public final void execute() {
                    WebViewTracker.access$4000(AaClosure3.this.tracker, list);
                }		
        	}); 
        } 
        else {
            WebViewTracker.access$4000(tracker, list);
        }
    }
}
