package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Reads up to count stored entries back, oldest first, and hands them to the callback on the main thread.
final class IrClosure extends PostedRunnable {
    final ReportSender.ListCallback callback;
    private ReportSender sender;
    private int count;

    IrClosure(ReportSender sender, int count, ReportSender.ListCallback callback) {
        this.sender = sender;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        List<ReportEntry> entries = new ArrayList<>();
        try {
            for (String stored : ReportSender.access$3900(sender).readAll(ReportSender.access$3300(sender, "%"), count)) {
                JSONObject json = new JSONObject(stored);
                entries.add(new ReportEntry(json.getJSONObject("jsonData"), json.getString("uuid")));
            }
        } catch (JSONException e) {
            Logger.errorUnchecked(ReportSender.access$3800(sender), "stored entries unreadable", e);
            MainThreadHandler.runOnMainThread(new IrClosure1x3(this));
            return;
        }
        MainThreadHandler.runOnMainThread(new IrClosure1x4(this, entries));
    }
}
