/*
 * Generic base that gets or creates a WebViewInjector for a target of type T. It configures the
 * injector from Options, finds the target's WebViews and attaches them, then reports through the
 * superclass's reportTouch. With perInstance set, each target gets its own injector, kept in a
 * WeakHashMap keyed by that target. Otherwise a single injector is shared. sendTrackerState,
 * attachWebViews and getKey all look up the same injector and expect processResult to have created
 * it already. With async set, attaching and reporting are posted to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewBridgeAdapter<T>
extends AbstractEventReporter {
    /**
     * Weak keys let the map drop an entry once its target is no longer strongly reachable.
     */
    private Map<T, WebViewInjector> trackers = new WeakHashMap<T, WebViewInjector>();
    private WebViewInjector tracker;
    Options options;

    public WebViewBridgeAdapter() {
        this.options = new Options();
    }

    abstract View getTargetView(T var1);

    abstract WebViewInjector createTracker();

    @Override
    public final void reportFocus(JSONObject result, Object webView, Object target) {
        // The WebView cast is checked here, but the cast to T is unchecked because of erasure.
        super.reportFocus(result, (WebView) webView, (T) target);
    }

    final void setOptions(Options options) {
        this.options = options;
    }

    void reportEvent(T target, String host) {
        this.processResult(new JSONObject(), target, host);
    }

    final void processResult(JSONObject result, T target, String host) {
        // Tagging is enabled only when the option is set and the tag is non-empty.
        boolean useTag = this.options.useTag && !TextUtils.isEmpty(this.options.tag);
        WebViewInjector injector;
        if (this.options.perInstance) {
            injector = this.trackers.get(target);
        } else {
            injector = this.tracker;
        }
        // A new injector is stored and given its view provider only once; later calls reuse it.
        if (injector == null) {
            injector = this.createTracker();
            if (this.options.perInstance) {
                this.trackers.put(target, injector);
            } else {
                this.tracker = injector;
            }
            injector.setDelegate(this.createViewProvider());
        }
        // Runs on every call, so the release happens before the injector is reconfigured with the
        // current options and host.
        injector.release();
        injector.configure(this.options.tag, this.options.prefixes, useTag, this.options.trackLoads, this.options.cacheEnabled);
        injector.setHostName(host);
        if (!this.options.attachViews) {
            super.reportTouch(result, null, target);
            return;
        }
        List<WebView> webViews = new ArrayList<WebView>();
        this.collectWebViews(target, webViews);
        // When no WebView is found yet, or alwaysAttach is set, a layout listener is added to the
        // target view so it can be checked again later.
        if (webViews.size() == 0 || this.options.alwaysAttach) {
            View targetView = this.getTargetView(target);
            if (targetView != null) {
                targetView.addOnLayoutChangeListener(new AdClosure4(this, target));
            }
            if (webViews.size() == 0) {
                super.reportTouch(result, null, target);
                return;
            }
        }
        if (!this.options.async) {
            this.attachWebViews(target, webViews);
            // Attaching happens before the report, and the first WebView found is passed on as the
            // view.
            super.reportTouch(result, webViews.get(0), target);
            return;
        }
        MainThreadHandler.getMainHandler().post(new AdClosure2(this, target, webViews, result));
    }

    void sendTrackerState(T targetContext) {
        // The injector must already exist for this target, or in shared mode at all.
        reportDetach(new JSONObject(), (this.options.perInstance ? this.trackers.get(targetContext) : this.tracker).getWebView(), targetContext);
    }

    final void attachWebViews(T target, List<WebView> webViews) {
        (this.options.perInstance ? this.trackers.get(target) : this.tracker).trackViews(webViews);
        if (this.options.recordHash) {
            (this.options.perInstance ? this.trackers.get(target) : this.tracker).setHostName(Integer.toHexString(webViews.get(0).hashCode()));
        }
    }

    abstract void collectWebViews(T var1, List<WebView> var2);

    abstract WebViewListener<WebView, T> createViewProvider();

    @Override
    protected final String getKey(Object view) {
        // In per-instance mode the view itself is the map key, so it must be the same object that
        // was used as the target.
        return (this.options.perInstance ? this.trackers.get(view) : this.tracker).getKey(view);
    }

    /**
     * Every flag starts false and tag and prefixes start null; each setter returns this so calls
     * can be chained.
     */
    public class Options {
        private boolean cacheEnabled;
        private boolean async;
        private boolean perInstance;
        private boolean attachViews;
        boolean alwaysAttach;
        private boolean recordHash;
        private boolean useTag;
        private String tag;
        private boolean trackLoads;
        private List<String> prefixes;

        public final Options setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public final Options setPrefixes(List<String> list) {
            prefixes = list;
            return this;
        }

        public final Options setRecordHash(boolean enabled) {
            recordHash = enabled;
            return this;
        }

        public final Options setTrackLoads(boolean enabled) {
            trackLoads = enabled;
            return this;
        }

        public final Options setUseTag(boolean enabled) {
            useTag = enabled;
            return this;
        }

        public final Options setAlwaysAttach(boolean enabled) {
            alwaysAttach = enabled;
            return this;
        }

        public final Options setAttachViews(boolean enabled) {
            attachViews = enabled;
            return this;
        }

        public final Options setCacheEnabled(boolean enabled) {
            cacheEnabled = enabled;
            return this;
        }

        public final Options setPerInstance(boolean enabled) {
            perInstance = enabled;
            return this;
        }

        public final Options setAsync(boolean enabled) {
            async = enabled;
            return this;
        }
    }
}
