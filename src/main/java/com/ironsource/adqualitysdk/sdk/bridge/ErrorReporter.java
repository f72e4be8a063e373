package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The SDK's static error sink.
 */
public final class ErrorReporter {

    // The SDK start's report: the start's failure is fatal to the SDK, not to the app.
    public static void report(String tag, String message, Throwable error, boolean isFatal, boolean isCrash, boolean isInit) {
        report(tag, message, error, isFatal);
    }

    public static void report(String tag, String message, Throwable error, boolean isFatal) {
        report(tag, message, Integer.toHexString(String.valueOf(message).hashCode()), error, null, isFatal);
    }

    public static void report(String tag, String message, String id, Throwable error, JSONObject meta, boolean isFatal) {
        Logger.logWithThrowable(tag, new StringBuilder().append(message).append(" (").append(id).append(")").toString(), error, true);
        ErrorSender sender = errorSender;
        if (sender != null) {
            sender.sendError(tag, message, id, error, meta, isFatal);
        }
    }

    // A crash (AfClosure4).
    public static void report(String tag, String message, String id, Throwable error) {
        report(tag, message, id, error, null, true);
    }

    private static ErrorSender errorSender;

    // Once attached (SdkFacade), reports are also sent to the server.
    public static void attach(ErrorSender sender) {
        errorSender = sender;
    }

    // An error the ad's page script reports through the WebView bridge (AcClosure): its stack comes as text.
    public static void report(String tag, String message, String id, String stack) {
        report(tag, new StringBuilder().append(message).append('\n').append(stack).toString(), id, null, null, false);
    }
}
