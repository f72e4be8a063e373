/*
 * Layout that passes every touch event it sees during interception to its ViewClickTracker. It
 * then keeps the layout's default interception decision, so its children still receive touches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TransparentView extends RelativeLayout {
    private ViewClickTracker owner;

    TransparentView(ViewClickTracker parent, Context context) {
        super(context);
        this.owner = parent;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        ViewClickTracker.access$3800(this.owner, event);
        return super.onInterceptTouchEvent(event);
    }
}
