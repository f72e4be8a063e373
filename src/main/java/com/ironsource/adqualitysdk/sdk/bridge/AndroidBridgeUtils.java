/*
 * Exposes Android context, broadcast-receiver and Pair operations as static functions that each
 * take one positional argument list and read their inputs by index and type through the inherited
 * getArg. The receiver functions pass the context through ReflectionBridge.getContextInstance
 * before registering or unregistering. They return null because they produce no value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.util.List;

public final class AndroidBridgeUtils extends ArgumentReader {
    public static Object getContextInfo(final List<Object> list) throws UnsupportedEncodingException {
        return ReflectionBridge.getContextInstance(getArg(list, 0, Context.class));
    }

    /**
     * Expects the list as context, receiver and filter at indexes 0, 1 and 2. unregisterReceiver
     * reads the same first two positions.
     */
    public static Object registerReceiver(final List<Object> list) throws UnsupportedEncodingException {
        final Context context = getArg(list, 0, Context.class);
        final BroadcastReceiver receiver = getArg(list, 1, BroadcastReceiver.class);
        final IntentFilter filter = getArg(list, 2, IntentFilter.class);
        ReflectionBridge.registerReceiverReflective(ReflectionBridge.getContextInstance(context), receiver, filter);
        return null;
    }

    public static Object unregisterReceiver(final List<Object> list) throws UnsupportedEncodingException {
        final Context context = getArg(list, 0, Context.class);
        final BroadcastReceiver receiver = getArg(list, 1, BroadcastReceiver.class);
        ReflectionBridge.unregisterReceiverReflective(ReflectionBridge.getContextInstance(context), receiver);
        return null;
    }

    /**
     * Reads an android.util.Pair from index 0 and returns its first element. getPairSecond does
     * the same for the second element.
     */
    public static Object getPairFirst(final List<Object> list) {
        final Pair pair = getArg(list, 0, Pair.class);
        return pair.first;
    }

    public static Object getPairSecond(final List<Object> list) {
        final Pair pair = getArg(list, 0, Pair.class);
        return pair.second;
    }
}
