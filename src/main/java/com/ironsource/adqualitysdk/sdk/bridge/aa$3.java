package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class aa$3 extends ik {
    final aa this$0;
    private Activity val$ｋ;
    private View val$ﾒ;

    aa$3(aa aa1, Activity activity, View view) {
        super();
        this.this$0 = aa1;
        this.val$ｋ = activity;
        this.val$ﾒ = view;
    }

    @Override
    public final void ﾒ() {
        aa.access$3900(this.this$0).clear();
        aa.access$3800(this.val$ｋ, this.val$ﾒ, aa.access$4100(this.this$0), aa.e.access$4700(aa.access$2600(this.this$0)), aa.e.access$4500(aa.access$2600(this.this$0)), aa.access$3900(this.this$0));
        if (jz.ﻐ(this.val$ﾒ, aa.access$4100(this.this$0), null, aa.e.access$4500(aa.access$2600(this.this$0)))) {
            aa.access$3900(this.this$0).add(this.val$ﾒ);
        }
        final List listX = new ArrayList(aa.access$3900(this.this$0));

        if (aa.e.access$4300(aa.access$2600(this.this$0))) {
            q.ﻐ(new ik() {

                @Override
                public final void ﾒ() {
                    aa.access$4000(this$0, listX);
                }
            });
        } else {
            aa.access$4000(this.this$0, listX);
        }

    }
}
