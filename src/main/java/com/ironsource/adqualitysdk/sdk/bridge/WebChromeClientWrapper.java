package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * The WebChromeClient counterpart of WebViewClientWrapper: the SDK's client (base) sees each callback first, then the
 * app's client (wrapped), whose answer the WebView gets.
 */
public class WebChromeClientWrapper extends WebChromeClient implements WebChromeClientHolder {
    private static final String TAG = "WebChromeClientWrapper";
    private WebChromeClient wrappedClient;
    private WebChromeClient baseClient;

    public WebChromeClientWrapper(WebChromeClient wrappedClient, WebChromeClient baseClient) {
        this.wrappedClient = wrappedClient;
        this.baseClient = baseClient;
    }

    @Override
    public final WebChromeClient getWebChromeClient() {
        return wrappedClient;
    }

    private static void report(String method, Throwable e) {
        ErrorReporter.report(TAG, method + " failed", e, false);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            baseClient.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            report("onProgressChanged", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onProgressChanged(view, newProgress);
        } else super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            baseClient.onReceivedTitle(view, title);
        } catch (Throwable e) {
            report("onReceivedTitle", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedTitle(view, title);
        } else super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            baseClient.onReceivedIcon(view, icon);
        } catch (Throwable e) {
            report("onReceivedIcon", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedIcon(view, icon);
        } else super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            baseClient.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable e) {
            report("onReceivedTouchIconUrl", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedTouchIconUrl(view, url, precomposed);
        } else super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            baseClient.onShowCustomView(view, callback);
        } catch (Throwable e) {
            report("onShowCustomView", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onShowCustomView(view, callback);
        } else super.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        try {
            baseClient.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable e) {
            report("onShowCustomView", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onShowCustomView(view, requestedOrientation, callback);
        } else super.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        try {
            baseClient.onHideCustomView();
        } catch (Throwable e) {
            report("onHideCustomView", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onHideCustomView();
        } else super.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            baseClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable e) {
            report("onCreateWindow", e);
        }
        return wrappedClient != null ? wrappedClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg) : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        try {
            baseClient.onRequestFocus(view);
        } catch (Throwable e) {
            report("onRequestFocus", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onRequestFocus(view);
        } else super.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        try {
            baseClient.onCloseWindow(window);
        } catch (Throwable e) {
            report("onCloseWindow", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onCloseWindow(window);
        } else super.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            baseClient.onJsAlert(view, url, message, result);
        } catch (Throwable e) {
            report("onJsAlert", e);
        }
        return wrappedClient != null ? wrappedClient.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            baseClient.onJsConfirm(view, url, message, result);
        } catch (Throwable e) {
            report("onJsConfirm", e);
        }
        return wrappedClient != null ? wrappedClient.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            baseClient.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            report("onJsPrompt", e);
        }
        return wrappedClient != null ? wrappedClient.onJsPrompt(view, url, message, defaultValue, result) : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            baseClient.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable e) {
            report("onJsBeforeUnload", e);
        }
        return wrappedClient != null ? wrappedClient.onJsBeforeUnload(view, url, message, result) : super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            baseClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } catch (Throwable e) {
            report("onExceededDatabaseQuota", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            baseClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable e) {
            report("onGeolocationPermissionsShowPrompt", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            baseClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable e) {
            report("onGeolocationPermissionsHidePrompt", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onGeolocationPermissionsHidePrompt();
        } else super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        try {
            baseClient.onPermissionRequest(request);
        } catch (Throwable e) {
            report("onPermissionRequest", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onPermissionRequest(request);
        } else super.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            baseClient.onPermissionRequestCanceled(request);
        } catch (Throwable e) {
            report("onPermissionRequestCanceled", e);
        }
        if (wrappedClient != null) {
            wrappedClient.onPermissionRequestCanceled(request);
        } else super.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            baseClient.onConsoleMessage(consoleMessage);
        } catch (Throwable e) {
            report("onConsoleMessage", e);
        }
        return wrappedClient != null ? wrappedClient.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return wrappedClient != null ? wrappedClient.getDefaultVideoPoster() : super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return wrappedClient != null ? wrappedClient.getVideoLoadingProgressView() : super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (wrappedClient != null) {
            wrappedClient.getVisitedHistory(callback);
        } else super.getVisitedHistory(callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            baseClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable e) {
            report("onShowFileChooser", e);
        }
        return wrappedClient != null ? wrappedClient.onShowFileChooser(webView, filePathCallback, fileChooserParams) : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
