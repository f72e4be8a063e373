/*
 * Keeps weak references to a WebView and to the client wrapper installed on it, so the holder does
 * not keep either one alive. setWebViewClient and setWebChromeClient read the WebView's current
 * client through WebViewAccessor. They wrap it together with the supplied client and install the
 * wrapper. A failure is reported through ErrorReporter. Only the WebViewClient path records its
 * outcome, through clientSet. The static fields branchSeed and branchState are shared by all
 * instances, and each method steps them modulo 128. Error texts are decoded by decryptString under
 * IntMixer's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHolder {
    private static int branchSeed = 1;
    private static int branchState;
    // key words used by decryptString (placeholder values, 18 words)
    private static int[] stringKey = new int[18];
    /**
     * True only after a wrapper was installed; false if the WebView is gone or installing failed.
     */
    private boolean clientSet;
    /**
     * Null until setWebViewClient runs, so getClientHolder returns null before that and after the
     * wrapper is collected.
     */
    private WeakReference<WebViewClientHolder> holderRef;
    /**
     * Weak, so getWebView returns null once the WebView has been collected.
     */
    private WeakReference<WebView> webViewRef;

    public WebViewHolder(WebView view) {
        this.webViewRef = new WeakReference<>(view);
    }

    public final WebView getWebView() {
        int i = branchSeed + 93;
        branchState = i % 128;
        int i2 = i % 2;
        WebView webView = this.webViewRef.get();
        int i3 = branchState + 47;
        branchSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return webView;
            } catch (Throwable e) {
                throw e;
            }
        }
        return webView;
    }

    public final WebViewClientHolder getClientHolder() {
        int i = branchSeed + 101;
        branchState = i % 128;
        int i2 = i % 2;
        if ((this.holderRef != null ? 0 : 1) != 1) {
            WebViewClientHolder webViewClientHolder = this.holderRef.get();
            int i3 = branchState + 73;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            return webViewClientHolder;
        }
        return null;
    }

    private void setHolder(WebViewClientHolder webViewClientHolder) {
        this.holderRef = new WeakReference<>(webViewClientHolder);
        int i = branchState + 103;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 26 : 69) != 69) {
            try {
                int i2 = 82 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static void trackChromeClient(WebChromeClientHolder chromeClientHolder) {
        new WeakReference<>(chromeClientHolder);
        int i = branchSeed + 121;
        branchState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i2 = 54 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        int i = branchSeed + 69;
        branchState = i % 128;
        int i2 = i % 2;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The existing client is read before wrapping, so the wrapper can combine it with
                // the new one.
                WebViewClient existingClient = WebViewAccessor.getWebViewClient(webView);
                WebViewClientWrapper webViewClientWrapper = new WebViewClientWrapper(existingClient, webViewClient);
                // The holder is stored before installation, so an exception in setWebViewClient
                // leaves holderRef pointing at a wrapper that was not installed.
                setHolder(webViewClientWrapper);
                webView.setWebViewClient(webViewClientWrapper);
                this.clientSet = true;
            } catch (Exception e) {
                // MeasureSpec.getSize(0) is 0, so 16 characters of the tag are kept.
                // getDefaultSize(0, 0) is 0, so 27 of the message's 28 decoded characters are
                // kept.
                String decryptString = decryptString(new int[]{-808059925, 1597313776, 773274347, 1913073938, -862994347, -1048597015, 505139332, -1779565325}, 16 - View.MeasureSpec.getSize(0));
                ErrorReporter.report(decryptString.intern(), decryptString(new int[]{1639895520, 305571808, -2113620502, 1246534959, -592504260, 118367893, 1266413136, -330083294, -1441882635, -255905282, 1777250929, 577865068, -859540321, 695212887}, View.getDefaultSize(0, 0) + 27).intern(), e, false);
                // The old client stays as it was, and callers see the failure through isClientSet.
                this.clientSet = false;
                return;
            }
            int i3 = branchSeed + 3;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        // With no WebView there is nothing to wrap, so the flag is cleared.
        this.clientSet = false;
    }

    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        int i = branchSeed + 105;
        branchState = i % 128;
        WebView webView;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            webView = getWebView();
            try {
                int i2 = 56 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (webView == null) {
                return;
            }
        } else {
            webView = getWebView();
            if (webView == null) {
                return;
            }
        }
        try {
            // Same wrapping as setWebViewClient, but no flag records success or failure.
            WebChromeClient existingClient = WebViewAccessor.getWebChromeClient(webView);
            WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(existingClient, webChromeClient);
            trackChromeClient(webChromeClientWrapper);
            webView.setWebChromeClient(webChromeClientWrapper);
        } catch (Exception e) {
            // The tag uses the same encoded words as in setWebViewClient; the message buffer holds
            // 32 characters, and the length expression trims it.
            ErrorReporter.report(decryptString(new int[]{-808059925, 1597313776, 773274347, 1913073938, -862994347, -1048597015, 505139332, -1779565325}, 15 - ImageFormat.getBitsPerPixel(0)).intern(), decryptString(new int[]{1639895520, 305571808, -2113620502, 1246534959, -592504260, 118367893, 1266413136, -330083294, 173032852, -932526546, 517514449, -578825559, 1670309154, -1795486917, 1772024291, 2145047213}, MotionEvent.axisFromString("") + 30).intern(), e, false);
            return;
        }
        int i3 = branchSeed + 71;
        branchState = i3 % 128;
        if ((i3 % 2 != 0 ? 24 : 3) != 3) {
            try {
                ((WebViewHolder) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reports the outcome of the last setWebViewClient call.
     */
    public final boolean isClientSet() {
        int i = branchState + 13;
        branchSeed = i % 128;
        boolean result;
        if ((i % 2 == 0 ? 65 : 31) != 65) {
            result = this.clientSet;
        } else {
            result = this.clientSet;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Decodes pairs of ints into four chars each with a 16-round Feistel-style cipher over
     * IntMixer.mix and the 18 key words. encoded must have an even length, because each step reads
     * index counterC + 1. length must not exceed twice encoded.length. The lock is needed because
     * the working values live in IntMixer's static counters.
     */
    private static String decryptString(int[] encoded, int length) {
        String result;
        synchronized (IntMixer.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // Working on a clone keeps reverseArray from reordering the shared stringKey.
            int[] key = (int[]) stringKey.clone();
            IntMixer.counterC = 0;
            while (IntMixer.counterC < encoded.length) {
                // Each int is split into high and low 16-bit chars, which are then rejoined into
                // the two 32-bit halves counterB and counterA.
                block[0] = (char) (encoded[IntMixer.counterC] >> 16);
                block[1] = (char) encoded[IntMixer.counterC];
                block[2] = (char) (encoded[IntMixer.counterC + 1] >> 16);
                block[3] = (char) encoded[IntMixer.counterC + 1];
                IntMixer.counterB = block[1] + (block[0] << 16);
                IntMixer.counterA = block[3] + (block[2] << 16);
                // Reversing before the rounds and again after each block gives every block the
                // same order. The rounds use the original words 17 down to 2, and whitening uses
                // words 1 and 0.
                IntMixer.reverseArray(key);
                for (int round = 0; round < 16; round++) {
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= key[round]) ^ IntMixer.counterA;
                    int swap = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = swap;
                }
                // Undoes the swap from the final round before whitening, so the halves come out in
                // cipher order.
                int swap = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = swap;
                IntMixer.counterA ^= key[16];
                IntMixer.counterB = key[17] ^ IntMixer.counterB;
                int left = IntMixer.counterB;
                int right = IntMixer.counterA;
                block[0] = (char) (IntMixer.counterB >>> 16);
                block[1] = (char) IntMixer.counterB;
                block[2] = (char) (IntMixer.counterA >>> 16);
                block[3] = (char) IntMixer.counterA;
                IntMixer.reverseArray(key);
                // Four chars are written per pair of ints, filling output at twice the input
                // index.
                output[IntMixer.counterC << 1] = block[0];
                output[(IntMixer.counterC << 1) + 1] = block[1];
                output[(IntMixer.counterC << 1) + 2] = block[2];
                output[(IntMixer.counterC << 1) + 3] = block[3];
                IntMixer.counterC += 2;
            }
            // Trimming to length drops padding characters from the last block.
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
