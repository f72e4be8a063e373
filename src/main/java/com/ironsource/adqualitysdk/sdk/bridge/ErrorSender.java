package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the SDK's error reports need to reach the server (ErrorReporter.attach): each report goes out, from the
 * SDK's background handler, as an "error" event of the event pipeline.
 */
public final class ErrorSender {
    private final Handler handler;
    private final EventController eventController;

    public ErrorSender(Context context, Handler handler, EventController eventController) {
        this.handler = handler;
        this.eventController = eventController;
    }

    final void sendError(final String tag, final String message, final String id, final Throwable error, final JSONObject meta, final boolean fatal) {
        handler.post(new PostedRunnable() {
            @Override
            public final void execute() throws JSONException {
                JSONObject report = new JSONObject();
                report.put("tag", tag);
                report.put("message", message);
                report.put("id", id);
                report.put("stack", Log.getStackTraceString(error));
                report.put("meta", meta);
                report.put("fatal", fatal);
                // Before the SDK's start has its EventController, the one it has by now.
                (eventController != null ? eventController : SdkController.getInstance().getEventController()).send("error", report);
            }
        });
    }
}
