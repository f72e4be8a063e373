/*
 * Tracks whether the device has network connectivity and fires registered triggers when a
 * connection appears. The constructor registers the receiver for connectivity-change broadcasts on
 * the application context, and unregister() undoes that. Each broadcast is checked on a background
 * thread, then the connected flag is updated and triggers are fired back on the main thread. The
 * trigger set and the flag are guarded by the instance monitor, and triggers are copied to a
 * snapshot before each pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {
    static String tag;
    /**
     * Holds the application context rather than the caller's, so that registration does not keep
     * an activity alive and unregister() uses the same context that registered.
     */
    private Context context;

    /**
     * Guarded by this instance's monitor; as a HashSet, adding a trigger that is already present
     * leaves one copy.
     */
    private Set<Trigger> triggers = new HashSet();
    /**
     * Starts false until a broadcast reports a live connection; written only from main-thread
     * runnables and read from any thread through isConnected().
     */
    private boolean connected = false;

    static {
        // Runs before tag is assigned, so initTables must not read tag.
        initTables();
        tag = "ConnectivityReceiver";
    }

    public ConnectivityReceiver(Context context) {
        this.context = context.getApplicationContext();
        Logger.debugUnchecked(tag, "listening to connectivity changes");
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.context.registerReceiver(this, filter);
    }

    /**
     * Android throws IllegalArgumentException if this receiver is not registered, so call this
     * once per constructed instance.
     */
    public final void unregister() {
        this.context.unregisterReceiver(this);
    }

    public final synchronized void addTrigger(Trigger trigger) {
        this.triggers.add(trigger);
    }

    public final synchronized void removeTrigger(Trigger trigger) {
        this.triggers.remove(trigger);
    }

    /**
     * Copies under the lock so callers iterate outside it, and a trigger that adds or removes
     * triggers while being fired changes the live set without a ConcurrentModificationException or
     * any effect on the current pass.
     */
    private synchronized Set<Trigger> copyTriggers() {
        return new HashSet(this.triggers);
    }

    /**
     * Triggers stay in the set after firing, so each one fires again on every later reconnect.
     */
    public final void fireAll() {
        Iterator<Trigger> iterator = this.copyTriggers().iterator();

        while (iterator.hasNext()) {
            Trigger trigger = iterator.next();
            trigger.fire();
        }

    }

    public final void drainTriggers() {
        Iterator<Trigger> iterator = this.copyTriggers().iterator();

        while (iterator.hasNext()) {
            iterator.next();
        }

    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // onReceive runs on the main thread; the intent checks and the network query move to the
        // background, and each outcome posts back to the main thread so flag changes and firing
        // happen there.
        MainThreadHandler.postToBackground(new PostedRunnable() {
            @Override
            public final void execute() {
                try {
                    // A null action throws here and lands in the catch below, which reports it and
                    // drops the broadcast.
                    if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                        return;
                    }

                    Logger.verbose(tag, "connectivity changed");
                    // When the broadcast itself says there is no connectivity, the active network
                    // is not queried.
                    if (intent.getBooleanExtra("noConnectivity", false)) {
                        Logger.verbose(tag, "no connectivity");
                        MainThreadHandler.runOnMainThread(new PostedRunnable() {
                            @Override
                            public final void execute() {
                                drainTriggers();
                                setConnected(false);
                            }
                        });
                    } else if (checkConnectivity(context)) {
                        MainThreadHandler.runOnMainThread(new PostedRunnable() {
                            @Override
                            public final void execute() {
                                // The flag is set before firing so a trigger that calls
                                // isConnected() already sees true.
                                setConnected(true);
                                fireAll();
                            }
                        });
                    } else {
                        MainThreadHandler.runOnMainThread(new PostedRunnable() {
                            @Override
                            public final void execute() {
                                setConnected(false);
                                drainTriggers();
                            }
                        });
                    }
                } catch (Exception e) {
                    ErrorReporter.report(tag, "failed to read the connectivity change", e, false);
                }

            }
        });
    }

    public final synchronized boolean isConnected() {
        return this.connected;
    }

    final synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Returns true only when there is an active network and it reports connected; a null context
     * or no active network gives false.
     */
    private static boolean checkConnectivity(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return false;
        } else if (info.isConnected()) {
            Logger.verbose(tag, "connected through " + info.getTypeName());
            return true;
        } else {
            return false;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        } else {
            // Uses the string value of Context.CONNECTIVITY_SERVICE; getActiveNetworkInfo returns
            // null when there is no default network.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
            return manager.getActiveNetworkInfo();
        }
    }

    /**
     * Called once from the static initializer, so these fields are set before any instance exists.
     */
    static void initTables() {
        CHARS = true;
        ARR = true;
        SUB = 143;
        BYTES = new char[]{};
    }

    // Maps each encoded unit, read back to front, through the lookup table.
    private static String decodeChars(String chars, int offset, int[] codes, String bytes) {
        byte[] encodedBytes;
        try {
            encodedBytes = bytes != null ? bytes.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] encodedChars = chars != null ? chars.toCharArray() : null;
        String result;
        synchronized (PairLock.lock) {
            char[] table = BYTES;
            int subtrahend = SUB;
            int length;
            if (ARR) {
                length = encodedBytes.length;
                PairLock.first = length;
                char[] decoded = new char[length];
                PairLock.second = 0;

                while (PairLock.second < PairLock.first) {
                    decoded[PairLock.second] = (char) (table[encodedBytes[PairLock.first - 1 - PairLock.second] + offset] - subtrahend);
                    ++PairLock.second;
                }

                result = new String(decoded);
            } else if (CHARS) {
                length = encodedChars.length;
                PairLock.first = length;
                char[] decoded = new char[length];
                PairLock.second = 0;

                while (PairLock.second < PairLock.first) {
                    decoded[PairLock.second] = (char) (table[encodedChars[PairLock.first - 1 - PairLock.second] - offset] - subtrahend);
                    ++PairLock.second;
                }

                result = new String(decoded);
            } else {
                length = codes.length;
                PairLock.first = length;
                char[] decoded = new char[length];
                PairLock.second = 0;

                while (PairLock.second < PairLock.first) {
                    decoded[PairLock.second] = (char) (table[codes[PairLock.first - 1 - PairLock.second] - offset] - subtrahend);
                    ++PairLock.second;
                }

                result = new String(decoded);
            }
        }

        return result;
    }

    private static long SEED = -1189459337009657129L;

    private static String decodeName(String str, int length) {
        char[] encodedCharArray = str != null ? str.toCharArray() : null;

        synchronized (CharShuffler.lock) {
            char[] decodedStrCharArr = CharShuffler.shuffleChars(SEED, encodedCharArray, length);
            for (CharShuffler.scratchIndex = 4; CharShuffler.scratchIndex < decodedStrCharArr.length; ++CharShuffler.scratchIndex) {
                CharShuffler.shuffleCounter = CharShuffler.scratchIndex - 4;
                decodedStrCharArr[CharShuffler.scratchIndex] = (char) (decodedStrCharArr[CharShuffler.scratchIndex] ^ decodedStrCharArr[CharShuffler.scratchIndex % 4] ^ CharShuffler.shuffleCounter * SEED);
            }
            return new String(decodedStrCharArr, 4, decodedStrCharArr.length - 4);
        }
    }

    /**
     * Because of erasure the cast does nothing at run time, so the checked exception is rethrown
     * as is without being declared; the RuntimeException return type lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    private static boolean CHARS;
    private static int SUB;
    private static char[] BYTES;
    private static boolean ARR;
}
