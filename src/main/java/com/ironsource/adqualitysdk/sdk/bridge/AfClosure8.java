/*
 * Reacts to a count by rescheduling a single AfClosure8$3 on the owner's handler. Pending work is
 * cleared first. The delay is zero when access$5100 accepts the count or forceSend is set;
 * otherwise it is the owner's access$4400 value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AfClosure8 implements ReportSender.CountCallback
{
    private boolean forceSend;
    final EventController owner;
    
    AfClosure8(final EventController owner, final boolean forceSend) {
        this.owner = owner;
        this.forceSend = forceSend;
    }
    
    @Override
    public final void onCount(final int n) {
        // removeCallbacksAndMessages(null) drops every pending item on that handler, so only the
        // newest run stays queued.
        EventController.access$4300(this.owner).removeCallbacksAndMessages(null);
        EventController.access$4300(this.owner).postDelayed(new AfClosure8$3(this), EventController.access$5100(this.owner, n) ? 0 : (this.forceSend ? 0 : EventController.access$4400(this.owner)));
    }
}
