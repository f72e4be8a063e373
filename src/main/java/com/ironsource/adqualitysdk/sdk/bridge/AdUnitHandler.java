/*
 * Exposes session and adapter data through the token-holder getters, and turns the session's
 * network configurations into script listeners. The constructor stores the session, adapter and
 * event sink, and onPageLoaded passes them into every ScriptContext it registers. onPageLoaded
 * first settles the token from the session's config payload, then adds one listener per
 * non-library network, each carrying a chain of that network's configuration and its parents.
 * callFunction then fans each named call out to the registered listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.List;

public final class AdUnitHandler extends BaseTokenHolder {
    private AdSession session;
    private BaseAdapter adapter;
    private EventController eventSink;
    /**
     * Key table read by integerDerivation; every call works on its own clone, so the reversals
     * done there never touch this shared array.
     */
    private static int[] derivedStrings = {};

    public AdUnitHandler(Context context, AdSession session, AdRequest helper, EventController eventSink, BaseAdapter adapter) {
        super(context, helper);
        this.session = session;
        this.eventSink = eventSink;
        this.adapter = adapter;
    }

    @Override
    public final String getDeviceId() {
        String packageId = getPackageName();
        // An id is returned only when the package name is non-empty and differs from two decoded
        // constants; otherwise the result is null. TextUtils.indexOf("", '0') is -1 and
        // normalizeMetaState(0) is 0, so the constants are decoded with lengths 7 and 8.
        if (!TextUtils.isEmpty(packageId)
                && !integerDerivation(new int[]{}, TextUtils.indexOf("", '0') + 8).intern().equals(packageId)
                && !integerDerivation(new int[]{}, KeyEvent.normalizeMetaState(0) + 8).intern().equals(packageId)) {
            return session.getIdFor(getPackageName());
        }
        return null;
    }

    @Override
    public final String getAppVersion() {
        String appVersion = session.getAppVersion();
        return appVersion;
    }

    @Override
    public final String getLocale() {
        return session.getLocale();
    }

    @Override
    public final String getId() {
        return adapter.getId();
    }

    @Override
    public final String getPackageName() {
        return adapter.getPackageName();
    }

    @Override
    public final String getAdUnitId() {
        // The token-holder getters are filled from session fields: app key as ad unit id, user id
        // as session id, network as current URL.
        return session.getAppKey();
    }

    @Override
    public final String getSessionId() {
        return session.getUserId();
    }

    @Override
    public final String getCurrentUrl() {
        return session.getNetwork();
    }

    /**
     * Builds a ScopeChain by following parent names through session.getNetworks() until a lookup
     * finds nothing. For example, A with parent B, where B's parent is absent, yields
     * ScopeChain(A, ScopeChain(B, null)).
     */
    private ScopeChain buildEntry(NetworkConfig networkConfig) {
        if (networkConfig == null) {
            return null;
        }
        NetworkConfig parent = this.session.getNetworks().get(networkConfig.getParent());
        // A config whose parent is itself ends the chain here instead of recursing forever.
        return new ScopeChain(networkConfig, buildEntry(parent != networkConfig ? parent : null));
    }

    @Override
    public final void onPageLoaded() {
        ConfigPayload payload = this.session.getConfigPayload();
        boolean hasPayload = payload != null;
        if (hasPayload) {
            // With an empty kind the token is requested from the payload's label and URL;
            // otherwise the kind is used directly as the token.
            if (TextUtils.isEmpty(payload.getKind())) {
                requestToken(null, payload.getLabel(), payload.getUrl());
            }
            else {
                setToken(payload.getKind());
            }
        }
        for (String name : session.getNetworks().keySet()) {
            NetworkConfig config = session.getNetworks().get(name);
            // Library configs get no listener of their own; they are reached only as parents
            // inside other networks' chains. Every call registers a fresh set of contexts, and
            // this method removes none.
            boolean condition = !config.isLibrary();

            if (condition) {
                ScopeChain chain = buildEntry(config);
                ScriptContext scriptContext = new ScriptContext(this, eventSink, adapter, chain);
                addListener(scriptContext);
            }
        }
    }

    @Override
    public final void callFunction(String name, List<Object> params) {
        // Each listener receives the same name and params list, in the order getListenersCopy
        // returns them.
        for (Listener listener : getListenersCopy()) {
            listener.onCall(name, params);
        }
    }

    // Decodes an obfuscated string constant with the block cipher keyed by derivedStrings.
    private static String integerDerivation(int[] idxArray, int length) {
        String result;
        // The lock is held for the whole decode because IntMixer's counters are static fields
        // shared by all callers. Each pair of input ints is split into four 16-bit chars, rebuilt
        // as two 32-bit halves, passed through 16 swap-and-mix rounds keyed by entries 0 to 15,
        // then XORed with entries 16 and 17, and written out as four chars.
        synchronized (IntMixer.lock) {
            char[] staticChars = new char[4];
            char[] temporary = new char[idxArray.length << 1];
            int[] heapValue = (int[]) derivedStrings.clone();
            for (IntMixer.counterC = 0; IntMixer.counterC < idxArray.length; IntMixer.counterC += 2) {
                staticChars[0] = (char) (idxArray[IntMixer.counterC] >> 16);
                staticChars[1] = (char) idxArray[IntMixer.counterC];
                staticChars[2] = (char) (idxArray[IntMixer.counterC + 1] >> 16);
                staticChars[3] = (char) idxArray[IntMixer.counterC + 1];
                IntMixer.counterB = (staticChars[0] << 16) + staticChars[1];
                IntMixer.counterA = (staticChars[2] << 16) + staticChars[3];

                // reverseArray runs once before the rounds and once after, on the local clone
                // only.
                IntMixer.reverseArray(heapValue);
                for (int q = 0; q < 16; ++q) {
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= heapValue[q]) ^ IntMixer.counterA;
                    int w = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = w;
                }
                int swap = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = swap;
                IntMixer.counterA = swap ^ heapValue[16];
                IntMixer.counterB ^= heapValue[17];
                staticChars[0] = (char) (IntMixer.counterB >>> 16);
                staticChars[1] = (char) IntMixer.counterB;
                staticChars[2] = (char) (IntMixer.counterA >>> 16);
                staticChars[3] = (char) IntMixer.counterA;

                IntMixer.reverseArray(heapValue);
                temporary[(IntMixer.counterC << 1)] = staticChars[0];
                temporary[(IntMixer.counterC << 1) + 1] = staticChars[1];
                temporary[(IntMixer.counterC << 1) + 2] = staticChars[2];
                temporary[(IntMixer.counterC << 1) + 3] = staticChars[3];
            }
            // Two ints give four chars, so length must not exceed twice idxArray.length; any extra
            // chars from the final block are dropped.
            result = new String(temporary, 0, length);
        }
        return result;
    }

    public final AdSession getSession() {
        return session;
    }
}
