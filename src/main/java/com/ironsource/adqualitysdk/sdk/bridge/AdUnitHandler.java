package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.List;

public final class AdUnitHandler extends BaseTokenHolder {
    private AdSession session;
    private BaseAdapter adapter;
    private EventSink eventSink;
    private static int[] derivedStrings = {};

    public AdUnitHandler(Context context, AdSession session, AdQualityHelper helper, EventSink eventSink, BaseAdapter adapter) {
        super(context, helper);
        this.session = session;
        this.eventSink = eventSink;
        this.adapter = adapter;
    }

    @Override
    public final String getDeviceId() {
        String packageId = getPackageName();
        if (!TextUtils.isEmpty(packageId)
                && !integerDerivation(new int[]{}, TextUtils.indexOf("", '0') + 8).intern().equals(packageId)
                && !integerDerivation(new int[]{}, KeyEvent.normalizeMetaState(0) + 8).intern().equals(packageId)) {
            return session.resolveDevice(getPackageName());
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
        return session.getAdUnitId();
    }

    @Override
    public final String getSessionId() {
        return session.getSessionId();
    }

    @Override
    public final String getCurrentUrl() {
        return session.getUrl();
    }

    private ScopeChain buildEntry(NetworkConfig networkConfig) {
        if (networkConfig == null) {
            return null;
        }
        return new ScopeChain(networkConfig, buildEntry((NetworkConfig)this.session.getNetworks().get(networkConfig.getId())));
    }

    @Override
    public final void onPageLoaded() {
        ConfigPayload payload = this.session.getConfigPayload();
        boolean hasPayload = payload != null;
        if (hasPayload) {
            if (TextUtils.isEmpty(payload.getKind())) {
                requestToken(null, payload.getLabel(), payload.getUrl());
            }
            else {
                setToken(payload.getKind());
            }
        }
        for (String name : session.getNetworks().keySet()) {
            NetworkConfig config = session.getNetworks().get(name);
            boolean condition = !config.isEnabled();

            if (condition) {
                ScopeChain chain = buildEntry(config);
                ScriptContext scriptContext = new ScriptContext(this, eventSink, adapter, chain, session.getJsBridge());
                addListener(scriptContext);
            }
        }
    }

    @Override
    public final void callFunction(String name, List<Object> params) {
        for (Listener listener : getListenersCopy()) {
            listener.onCall(name, params);
        }
    }

    // Decodes an obfuscated string constant with the block cipher keyed by derivedStrings.
    private static String integerDerivation(int[] idxArray, int length) {
        String result;
        synchronized (CipherState.lock) {
            char[] staticChars = new char[4];
            char[] temporary = new char[idxArray.length << 1];
            int[] heapValue = (int[]) derivedStrings.clone();
            for (CipherState.index = 0; CipherState.index < idxArray.length; CipherState.index += 2) {
                staticChars[0] = (char) (idxArray[CipherState.index] >> 16);
                staticChars[1] = (char) idxArray[CipherState.index];
                staticChars[2] = (char) (idxArray[CipherState.index + 1] >> 16);
                staticChars[3] = (char) idxArray[CipherState.index + 1];
                CipherState.left = (staticChars[0] << 16) + staticChars[1];
                CipherState.right = (staticChars[2] << 16) + staticChars[3];

                CipherState.permuteKeys(heapValue);
                for (int q = 0; q < 16; ++q) {
                    CipherState.right = CipherState.round(CipherState.left ^= heapValue[q]) ^ CipherState.right;
                    int w = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = w;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ heapValue[16];
                CipherState.left ^= heapValue[17];
                staticChars[0] = (char) (CipherState.left >>> 16);
                staticChars[1] = (char) CipherState.left;
                staticChars[2] = (char) (CipherState.right >>> 16);
                staticChars[3] = (char) CipherState.right;

                CipherState.permuteKeys(heapValue);
                temporary[(CipherState.index << 1)] = staticChars[0];
                temporary[(CipherState.index << 1) + 1] = staticChars[1];
                temporary[(CipherState.index << 1) + 2] = staticChars[2];
                temporary[(CipherState.index << 1) + 3] = staticChars[3];
            }
            result = new String(temporary, 0, length);
        }
        return result;
    }
}
