/*
 * Adapts untyped listener calls to typed hooks: each report method casts the layout to View and
 * the target to Activity, then passes the event and any trigger to the matching on hook. Every
 * hook is empty, so a subclass overrides only the events it needs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Implements the raw interface type, so the generic types are not checked at compile time and the
 * casts below are where wrong types show up.
 */
public class ViewActivityReporter implements WebViewListener {

    public void onTouch(JSONObject event, View layout, Activity targetView) {
    }

    public void onFocus(JSONObject event, View layout, Activity targetView) {
    }

    public void onScroll(JSONObject event, View layout, Object trigger, Activity targetView) {
    }

    public void onResize(JSONObject event, View layout, Object trigger, Activity targetView) {
    }

    public void onLoad(JSONObject event, View layout, Object trigger, Activity targetView) {
    }

    public void onAttach(JSONObject event, View layout, Activity targetView) {
    }

    public void onDetach(JSONObject event, View layout, Activity targetView) {
    }

    public void onClick(JSONObject event, View layout, Activity targetView) {
    }

    public void reportTouch(JSONObject event, Object layout, Object targetView) {
        // Throws ClassCastException before onTouch runs if layout is not a View or targetView is
        // not an Activity; null passes the cast and reaches the hook as null.
        onTouch(event, (View) layout, (Activity) targetView);
    }

    public void reportFocus(JSONObject event, Object layout, Object targetView) {
        onFocus(event, (View) layout, (Activity) targetView);
    }

    /**
     * trigger is passed on without a cast, so the hook may receive any object.
     */
    public void reportScroll(JSONObject event, Object layout, Object trigger, Object targetView) {
        onScroll(event, (View) layout, trigger, (Activity) targetView);
    }

    public void reportResize(JSONObject event, Object layout, Object trigger, Object targetView) {
        onResize(event, (View) layout, trigger, (Activity) targetView);
    }

    public void reportLoad(JSONObject event, Object layout, Object trigger, Object targetView) {
        onLoad(event, (View) layout, trigger, (Activity) targetView);
    }

    public void reportAttach(JSONObject event, Object layout, Object targetView) {
        onAttach(event, (View) layout, (Activity) targetView);
    }

    public void reportDetach(JSONObject event, Object layout, Object targetView) {
        onDetach(event, (View) layout, (Activity) targetView);
    }

    public void reportClick(JSONObject event, Object layout, Object targetView) {
        onClick(event, (View) layout, (Activity) targetView);
    }
}
