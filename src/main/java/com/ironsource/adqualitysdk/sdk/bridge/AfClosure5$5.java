package com.ironsource.adqualitysdk.sdk.bridge;

final class AfClosure5$5 extends PostedRunnable
{
    private AfClosure5 parent;
    
    AfClosure5$5(final AfClosure5 parent) {
        this.parent = parent;
    }
    
    @Override
    public final void execute() {
        EventController.access$5000(this.parent.owner);
    }
}
