/*
 * Forwards each WebViewClient callback to two clients in turn: first baseClient, inside a try
 * block that reports any Throwable through ErrorReporter, then wrappedClient, or the default
 * WebViewClient behaviour when no wrapped client is set. Results come from the wrapped client or
 * the default, except in the two shouldOverrideUrlLoading paths, where a true from baseClient
 * wins. In that case, wrappers nested inside wrappedClient are walked inward so that each inner
 * base also sees the URL. invoke gives a script layer access to either client by name. Two static
 * decoders build the report tag and message strings, using shared DecodeState and DecodeBuffer
 * fields under their locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

public class WebViewClientWrapper extends WebViewClient implements Invocable, WebViewClientHolder {
    /**
     * Read by decodeIndexed only when byteTable is null, with the same indexing and sign handling
     * as byteTable.
     */
    private static short[] shortTable;
    /**
     * Added by decodeIndexed to its length argument, and to a length read from a table entry.
     */
    private static int lengthOffset = 63;
    /**
     * key0 to key3 are mixed into every decode round: key0 and key1 adjust the second char of a
     * pair, and key2 and key3 adjust the first.
     */
    private static char key1 = '\u3d2b';
    /**
     * Added to every table index that decodeIndexed computes, so the start arguments are offsets
     * relative to this value.
     */
    private static int indexOffset = -51382473;
    /**
     * Added to decodeIndexed's firstChar argument to get the first output char, which is then
     * truncated to 16 bits.
     */
    private static int charOffset = -1750814887;
    private static char key0 = '\uaa75';
    private static char key3 = '\uc022';
    private static char key2 = '\u3cb3';
    /**
     * When non-null, decodeIndexed reads this table and ignores shortTable.
     */
    private static byte[] byteTable = {};
    /**
     * Receives every callback after baseClient and supplies the return values. It may be null, in
     * which case the default WebViewClient behaviour is used.
     */
    private WebViewClient wrappedClient;
    /**
     * Sees every callback first. Its exceptions are caught and reported, and its return values
     * only matter in the URL override paths.
     */
    private WebViewClient baseClient;
    /**
     * Both references are stored as given. Neither one is null-checked here; callbacks check
     * wrappedClient for null instead.
     */
    public WebViewClientWrapper(WebViewClient wrappedClient, WebViewClient baseClient) {
        this.wrappedClient = wrappedClient;
        this.baseClient = baseClient;
    }

    /**
     * Returns the wrapped client, not this wrapper, so callers that unwrap reach the inner client
     * directly.
     */
    @Override
    public final WebViewClient getWebViewClient() {
        return wrappedClient;
    }

    /**
     * Reachable from outside only through invoke.
     */
    private Object getBaseClient() { return baseClient; }

    /**
     * True only for a non-null client whose class is a subclass of WebViewClient. A plain
     * WebViewClient instance carries only default behaviour, so it is treated as absent and the
     * call falls through to super.
     */
    private boolean hasWrappedClient() {
        return !(wrappedClient == null || wrappedClient.getClass().equals(WebViewClient.class));
    }

    /**
     * Starts with callWrapped false, so baseClient alone decides whether this wrapper consumes the
     * URL.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean flag=false;
        return overrideUrl(view, url, flag);
    }

    // When the base client consumes the URL, nested wrappers are notified as well.
    private boolean overrideUrl(WebView view, String url, boolean callWrapped) {

        // baseClient is evaluated before callWrapped, so it sees the URL even on nested calls
        // where the result is already true.
        try {
            if(baseClient.shouldOverrideUrlLoading(view, url)||callWrapped) {
                // Each inner wrapper is called with callWrapped true. Its own base is notified, it
                // recurses further inward, and it returns true without asking its wrapped client.
                // The return value is ignored here.
                if (wrappedClient instanceof WebViewClientWrapper) {
                    ((WebViewClientWrapper)wrappedClient).overrideUrl(view, url, true);
                }
                return true;
            }
        } catch(Throwable e) {
            // After reporting, control falls through as if baseClient had returned false, so the
            // wrapped client or the default still decides.
            ErrorReporter.report("WebViewClientWrapper", "shouldOverrideUrlLoading failed", e, false);
        }

        // For example, if baseClient returns false and wrappedClient is a subclass, the subclass's
        // answer is returned. If wrappedClient is null or a plain WebViewClient, the default is
        // returned.
        if(hasWrappedClient()){
        	return wrappedClient.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view,url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean flag=false;
        return overrideRequest(view,request, flag);
    }

    /**
     * Same flow as overrideUrl, but for the request overload. The inner chain is also walked with
     * callWrapped true.
     */
    private boolean overrideRequest(WebView view, WebResourceRequest request, boolean callWrapped) {
        try {
            if(baseClient.shouldOverrideUrlLoading(view, request)||callWrapped) {
                if (wrappedClient instanceof WebViewClientWrapper) {
                    ((WebViewClientWrapper)wrappedClient).overrideRequest(view, request, true);
                }
                return true;
            }
        } catch(Throwable e) {
            String tag = "WebViewClientWrapper";
            ErrorReporter.report(tag, "shouldOverrideUrlLoading failed", e, false);
        }

            // Unlike overrideUrl, only null is checked here, so a wrapped plain WebViewClient
            // instance is called directly rather than through super.
            return wrappedClient == null ? super.shouldOverrideUrlLoading(view,request) : wrappedClient.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The notify-only callbacks from here on follow one order: baseClient inside a try, then
     * wrappedClient, or super when wrappedClient is null.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            baseClient.onPageStarted(view, url, favicon);
        } catch(Throwable e) {ErrorReporter.report(decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22).intern(), decode("", TextUtils.getTrimmedLength("") + 34).intern(), e, false);}

        // Runs even when baseClient threw, so a failing base client never stops the wrapped client
        // or the default from seeing the event.
        if (wrappedClient != null) {
            wrappedClient.onPageStarted(view, url, favicon);
        } else super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            baseClient.onPageFinished(view, url);
        } catch(Throwable e) {
            // The report tag and message are built by decode from computed lengths. Every catch
            // block in this class builds its strings this way, with decode or decodeIndexed.
            String tag = decode("", 21 - TextUtils.indexOf("", '0')).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag, decode("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34).intern(), e, false);
        }
        // A non-null wrappedClient fully replaces the super call, so the default runs only when
        // nothing is wrapped.
        if (wrappedClient != null) {
            wrappedClient.onPageFinished(view, url);
        } else super.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            // Any Throwable from baseClient is caught, including errors, so the callback below is
            // always reached.
            baseClient.onLoadResource(view, url);
        } catch(Throwable e) {ErrorReporter.report(decode("", 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),  decodeIndexed((short) (11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 1750814956 - TextUtils.getTrimmedLength(""), 51382526 - View.resolveSizeAndState(0, 0, 0), View.getDefaultSize(0, 0) - 28).intern(), e, false);}

        if (wrappedClient != null) {
            wrappedClient.onLoadResource(view, url);
        } else super.onLoadResource(view, url);
    }

    /**
     * baseClient is invoked so it can observe the request, but its response is discarded. Only the
     * wrapped client's response, or the default, reaches the WebView.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Overwritten on both branches below; the null initial value is never returned as such.
        WebResourceResponse ret = null;
        try {
            baseClient.shouldInterceptRequest(view, url);
        } catch(Throwable e) {ErrorReporter.report(decode("", Color.rgb(0, 0, 0) + 16777238).intern(), decode("", 43 - View.resolveSizeAndState(0, 0, 0)).intern(), e, false);}

        if (wrappedClient != null) {
            ret = wrappedClient.shouldInterceptRequest(view, url);
        } else ret = super.shouldInterceptRequest(view, url);

        return ret;
    }

    /**
     * Same as the String overload: baseClient's response is ignored, and the wrapped client or the
     * default supplies the result.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse ret = null;
        try {
            baseClient.shouldInterceptRequest(view, request);
        } catch(Throwable e) {ErrorReporter.report(decode("", View.combineMeasuredStates(0, 0) + 22).intern(), decode("", 43 - View.resolveSizeAndState(0, 0, 0)).intern(), e, false);}

        if (wrappedClient != null) {
            ret = wrappedClient.shouldInterceptRequest(view, request);
        } else ret = super.shouldInterceptRequest(view, request);

        return ret;
    }

    /**
     * cancelMsg and continueMsg are passed to both clients, so both baseClient and the next client
     * can act on them.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            baseClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch(Throwable e) {ErrorReporter.report(decode("", ExpandableListView.getPackedPositionChild(0L) + 23).intern(), decodeIndexed((short) (96 - View.getDefaultSize(0, 0)), (byte) Color.blue(0), (android.os.Process.myTid() >> 22) + 1750814956, 51382560 - Drawable.resolveOpacity(0, 0), -25 - TextUtils.indexOf("", '0', 0)).intern(), e, false);}

        if (wrappedClient != null) {
            wrappedClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    /**
     * This is the older error overload, with an int code and a description. The request-based
     * overload further down is forwarded separately.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            baseClient.onReceivedError(view, errorCode, description, failingUrl);
        }catch(Throwable e) {ErrorReporter.report(decode("", 22 - KeyEvent.getDeadChar(0, 0)).intern(), decode("", 36 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e, false);}

        if (wrappedClient != null) {
            wrappedClient.onReceivedError(view, errorCode, description, failingUrl);
        } else super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * dontResend and resend go to baseClient and then to the wrapped client or the default.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            baseClient.onFormResubmission(view, dontResend, resend);
        }catch(Throwable e) {ErrorReporter.report(decode("", TextUtils.indexOf("", "") + 22).intern(), decode("", (android.os.Process.myTid() >> 22) + 39).intern(), e, false);}

        if (wrappedClient != null) {
            wrappedClient.onFormResubmission(view, dontResend, resend);
        } else super.onFormResubmission(view, dontResend, resend);
    }

    /**
     * The locals in the catch block below only feed the decodeIndexed call that builds the report
     * message.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            baseClient.doUpdateVisitedHistory(view, url, isReload);
        }catch(Throwable e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decode("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22).intern();
            // delta, mask, firstChar and start are all computed arguments for decodeIndexed; their
            // roles are described at that method.
            short delta = (short) (19 - View.resolveSizeAndState(0, 0, 0));
            byte mask = (byte) (MotionEvent.axisFromString("") + 1);
            int firstChar = 1750814956 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag, decodeIndexed(delta, mask, firstChar, 51382598 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), -21 - TextUtils.lastIndexOf("", '0', 0)).intern(), e, false);
        }

        if (wrappedClient != null) {
            wrappedClient.doUpdateVisitedHistory(view, url, isReload);
        } else super.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * baseClient gets the same handler before the wrapped client or the default, so either one may
     * proceed or cancel the load.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            baseClient.onReceivedSslError(view, handler, error);
        }catch(Throwable e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decode("", 22 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), decode("", 87 - AndroidCharacter.getMirror('0')).intern(), e, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedSslError(view, handler, error);
        } else super.onReceivedSslError(view, handler, error);
    }

    /**
     * request is shared by baseClient and the next client in turn, in the same order as the other
     * callbacks.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            baseClient.onReceivedClientCertRequest(view, request);
        } catch(Throwable e) {ErrorReporter.report(decode("", android.os.Process.getGidForName("") + 23).intern(), decodeIndexed((short) (ImageFormat.getBitsPerPixel(0) + 111), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), KeyEvent.getDeadChar(0, 0) + 1750814956, KeyEvent.keyCodeFromString("") + 51382640, ImageFormat.getBitsPerPixel(0) - 14).intern(), e, false);}

        if (wrappedClient != null) {
            wrappedClient.onReceivedClientCertRequest(view, request);
        } else super.onReceivedClientCertRequest(view, request);
    }

    /**
     * handler goes to baseClient first, then to the wrapped client or the default, which can also
     * respond on it.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            baseClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        }catch(Throwable e) {
            String tag = decode("", TextUtils.lastIndexOf("", '0', 0) + 23).intern();
            short delta = (short) (Color.argb(0, 0, 0, 0) - 111);
            byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
            int firstChar = (byte) KeyEvent.getModifierMetaStateMask() + 1750814957;
            int start = 51382687 - (ViewConfiguration.getTouchSlop() >> 8);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag, decodeIndexed(delta, mask, firstChar, start, -16 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), e, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * baseClient's boolean is discarded. Only the wrapped client or the default decides whether
     * the key event is consumed.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            baseClient.shouldOverrideKeyEvent(view, event);
        }catch(Throwable e) {
            String tag = decode("", 22 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(tag, decode("", 43 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), e, false);
        }

        return wrappedClient != null ? wrappedClient.shouldOverrideKeyEvent(view, event) : super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Reached for key events the WebView did not consume. It is forwarded in the usual
     * base-then-wrapped order.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            baseClient.onUnhandledKeyEvent(view, event);
        }catch(Throwable e) {
            String tag = decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22).intern();
            short delta = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 74);
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag, decodeIndexed(delta, (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), View.combineMeasuredStates(0, 0) + 1750814956, 51382732 - View.MeasureSpec.getMode(0), Color.red(0) - 23).intern(), e, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onUnhandledKeyEvent(view, event);
        } else super.onUnhandledKeyEvent(view, event);
    }

    /**
     * oldScale and newScale are forwarded unchanged to both clients.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            baseClient.onScaleChanged(view, oldScale, newScale);
        }catch(Throwable e) {ErrorReporter.report(decode("", View.combineMeasuredStates(0, 0) + 22).intern(), decode("", 35 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), e, false);}

        if (wrappedClient != null) {
            wrappedClient.onScaleChanged(view, oldScale, newScale);
        } else super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * realm, account and args are passed through as given, and may be null when the platform
     * supplies null.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            baseClient.onReceivedLoginRequest(view, realm, account, args);
        }catch(Throwable e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decode("", 22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();
            short delta = (short) (-7 - KeyEvent.getDeadChar(0, 0));
            byte mask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
            int firstChar = 1750814956 - TextUtils.indexOf("", "");
            int start = 51382771 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag, decodeIndexed(delta, mask, firstChar, start, -21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), e, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedLoginRequest(view, realm, account, args);
        } else super.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * Same base-then-wrapped order as onPageFinished, with no return value.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            baseClient.onPageCommitVisible(view, url);
        }catch(Throwable e) {ErrorReporter.report(decode("", View.MeasureSpec.getSize(0) + 22).intern(), decode("", 34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), e, false);}

        if (wrappedClient != null) {
            wrappedClient.onPageCommitVisible(view, url);
        } else super.onPageCommitVisible(view, url);
    }

    /**
     * Request-based error overload. baseClient sees it first, then the wrapped client or the
     * default.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            baseClient.onReceivedError(view, request, error);
        }catch(Throwable e) {
            String tag = decode("", 22 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(tag, decode("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36).intern(), e, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedError(view, request, error);
        } else super.onReceivedError(view, request, error);
    }

    /**
     * errorResponse goes to both clients. Nothing is returned, so baseClient cannot suppress the
     * wrapped client's handling.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            baseClient.onReceivedHttpError(view, request, errorResponse);
        } catch(Throwable e) {
            String tag = decode("", TextUtils.getOffsetAfter("", 0) + 22).intern();
            short delta = (short) (TextUtils.indexOf("", "", 0) + 48);
            byte mask = (byte) (-1 - android.os.Process.getGidForName(""));
            int firstChar = TextUtils.lastIndexOf("", '0', 0, 0) + 1750814957;
            int start = Color.alpha(0) + 51382813;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag, decodeIndexed(delta, mask, firstChar, start, -24 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), e, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpError(view, request, errorResponse);
        } else super.onReceivedHttpError(view, request, errorResponse);
    }

    // Resolves the wrapped or the base client by an encoded method name.
    @Override
    public final Object invoke(String method, List<Object> arguments, ScriptContext ctx2, Scope touchEvent) {
        // The hash is compared first, so the name is only decoded when the hash matches. Names
        // that match neither branch return null, and the other parameters are not read.
        int hashCode = method.hashCode();
        if (hashCode == 381550901 && method.equals(decode("", (ViewConfiguration.getEdgeSlop() >> 16) + 23).intern())) {
            return getWebViewClient();
        }
        if (hashCode == 368095040 && method.equals(decode("", (ViewConfiguration.getPressedStateDuration() >> 16) + 18).intern())) {
            return getBaseClient();
        }

        return null;
    }

    // Decodes an encoded string literal, two chars per 16-round block.
    private static String decode(String s, int length) {
        // Characters are taken from s in pairs, and each pair is transformed on its own.
        char[] source = s != null ? s.toCharArray() : null;
        String result;
        // The lock is needed because DecodeState.index is a shared static cursor; concurrent calls
        // would otherwise move it under each other.
        synchronized (DecodeState.lock) {
            char[] output = new char[source.length];
            DecodeState.index = 0;
            char[] pair = new char[2];
            // Each pass reads index and index plus one, so the loop relies on the source having an
            // even number of chars.
            while (DecodeState.index < source.length) {
                pair[0] = source[DecodeState.index];
                pair[1] = source[DecodeState.index + 1];
                // sum begins at 58224 and drops by 40503 in each of the 16 rounds. Char and int
                // arithmetic here wraps modulo 65536 when stored back into the char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The second char is adjusted from the first, then the first from the updated
                    // second. Each term adds a shifted copy of the other char plus a key, combined
                    // by XOR with the sum term.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                    sum -= 40503;
                }
                output[DecodeState.index] = pair[0];
                output[DecodeState.index + 1] = pair[1];
                DecodeState.index += 2;
            }
            // Only the first length chars of the decoded output are kept, so length must not
            // exceed the source length.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Decodes a string from the static tables, each char relative to the previous one.
    private static String decodeIndexed(short delta, byte mask, int firstChar, int start, int length) {
        String result;
        // DecodeBuffer holds the cursor, the mask and the previous char as shared statics, so the
        // whole decode runs under its lock.
        synchronized (DecodeBuffer.lock) {
            StringBuilder builder = new StringBuilder();
            // A result of -1 is a marker meaning the real length is stored in the table entry at
            // indexOffset plus start.
            int count = length + lengthOffset;
            boolean readLength = count == -1;
            if (readLength) {
                if (byteTable != null) {
                    // The cast to byte, or to short in the other branch, keeps the stored length
                    // signed, just as the char steps below are.
                    count = (byte) (byteTable[indexOffset + start] + lengthOffset);
                } else {
                    count = (short) (shortTable[indexOffset + start] + lengthOffset);
                }
            }
            // A non-positive count skips the loop and yields an empty string.
            if (count > 0) {
                // Chars are read backwards from the end of the run. With count 5 and no stored
                // length, positions start+3 down to start (plus indexOffset) are read, giving 4
                // steps after the first char. With a stored length, the range shifts up by one to
                // skip that slot.
                DecodeBuffer.position = start + count - 2 + indexOffset + (readLength ? 1 : 0);
                DecodeBuffer.mask = mask;
                // The first char comes straight from the arguments; every later char is built from
                // the one before it.
                DecodeBuffer.current = (char) (firstChar + charOffset);
                builder.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.count = 1;
                while (DecodeBuffer.count < count) {
                    if (byteTable != null) {
                        byte value = byteTable[DecodeBuffer.position--];
                        // Each step adds ((value plus delta) XOR mask) to the previous char. For
                        // example, previous 97, value 3, delta 2 and mask 0 give 97 plus 5, which
                        // is 102.
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + delta) ^ DecodeBuffer.mask));
                    } else {
                        short value = shortTable[DecodeBuffer.position--];
                        // Same step using the short table. The sum wraps to a 16-bit value, then
                        // is XORed with the mask and added to the previous char.
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + delta) ^ DecodeBuffer.mask));
                    }
                    builder.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.count++;
                }
            }
            // The builder holds exactly count chars when count is positive, and is empty
            // otherwise.
            result = builder.toString();
        }
        return result;
    }
}
