package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class aa$3 extends PostedRunnable {
    final WebViewTracker this$0;
    private Activity val$ｋ;
    private View val$ﾒ;

    aa$3(WebViewTracker aa1, Activity activity, View view) {
        super();
        this.this$0 = aa1;
        this.val$ｋ = activity;
        this.val$ﾒ = view;
    }

    @Override
    public final void execute() {
        WebViewTracker.access$3900(this.this$0).clear();
        WebViewTracker.access$3800(this.val$ｋ, this.val$ﾒ, WebViewTracker.access$4100(this.this$0), WebViewTracker.TrackingConfig.access$4700(WebViewTracker.access$2600(this.this$0)), WebViewTracker.TrackingConfig.access$4500(WebViewTracker.access$2600(this.this$0)), WebViewTracker.access$3900(this.this$0));
        if (ViewFinder.matchesView(this.val$ﾒ, WebViewTracker.access$4100(this.this$0), null, WebViewTracker.TrackingConfig.access$4500(WebViewTracker.access$2600(this.this$0)))) {
            WebViewTracker.access$3900(this.this$0).add(this.val$ﾒ);
        }
        final List listX = new ArrayList(WebViewTracker.access$3900(this.this$0));

        if (WebViewTracker.TrackingConfig.access$4300(WebViewTracker.access$2600(this.this$0))) {
            MainThreadHandler.postToMainThread(new PostedRunnable() {

                @Override
                public final void execute() {
                    WebViewTracker.access$4000(this$0, listX);
                }
            });
        } else {
            WebViewTracker.access$4000(this.this$0, listX);
        }

    }
}
