package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts: an Intent sent here reaches, on the main thread, the receivers registered here whose
 * filter matches it. IaClosure is its Handler.
 */
public final class BroadcastManager {
    private static BroadcastManager instance;
    private final Context context;
    private final IaClosure handler;
    private final List<Object[]> receivers = new ArrayList<>();
    private final List<Intent> pending = new ArrayList<>();

    private BroadcastManager(Context context) {
        this.context = context;
        this.handler = new IaClosure(this, Looper.getMainLooper());
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    static void access$2000(BroadcastManager manager) {
        manager.deliver();
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(new Object[]{receiver, filter});
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            for (int i = receivers.size() - 1; i >= 0; i--) {
                if (receivers.get(i)[0] == receiver) {
                    receivers.remove(i);
                }
            }
        }
    }

    // The SDK's start: what was sent before it goes out now.
    public final void start() {
        synchronized (receivers) {
            if (!pending.isEmpty() && !handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    public final void send(Intent intent) {
        synchronized (receivers) {
            pending.add(intent);
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    private void deliver() {
        List<Intent> intents;
        List<Object[]> targets;
        synchronized (receivers) {
            intents = new ArrayList<>(pending);
            pending.clear();
            targets = new ArrayList<>(receivers);
        }
        for (Intent intent : intents) {
            for (Object[] target : targets) {
                if (((IntentFilter) target[1]).match(context.getContentResolver(), intent, false, "BroadcastManager") >= 0) {
                    ((BroadcastReceiver) target[0]).onReceive(context, intent);
                }
            }
        }
    }
}
