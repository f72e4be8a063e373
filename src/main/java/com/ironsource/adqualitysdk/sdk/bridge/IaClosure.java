/*
 * Handles messages on the given looper for a BroadcastManager. Message code 1 calls the manager's
 * access$2000 method, and any other code falls through to the default Handler handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class IaClosure extends Handler {
    IaClosure(BroadcastManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
        } else {
            BroadcastManager.access$2000(manager);
        }
    }
    private BroadcastManager manager;
}
