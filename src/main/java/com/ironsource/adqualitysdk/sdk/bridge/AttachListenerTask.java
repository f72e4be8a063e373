/*
 * Adds an overlay to a container so it fills the container, then registers a layout-change
 * listener on that container.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AttachListenerTask extends PostedRunnable {
    private ViewGroup container;
    private RelativeLayout overlay;
    private View.OnLayoutChangeListener layoutListener;

    AttachListenerTask(ViewGroup container, RelativeLayout overlay, View.OnLayoutChangeListener layoutListener) {
        this.container = container;
        this.overlay = overlay;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void execute() {
        // MATCH_PARENT in both directions makes the overlay cover the whole container.
        this.container.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing the listener before adding it keeps it from being registered twice if this task
        // runs more than once.
        this.container.removeOnLayoutChangeListener(this.layoutListener);
        this.container.addOnLayoutChangeListener(this.layoutListener);
    }
}
