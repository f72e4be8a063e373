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
    private Context context;

    private Set<ConnectionTrigger> triggers = new HashSet();
    private boolean connected = false;

    static {
        initTables();
        tag = decodeChars(null, Color.red(0) + 127, null, "").intern();
    }

    public ConnectivityReceiver(Context context) {
        this.context = context.getApplicationContext();
        Logger.debugSilent(tag, decodeChars(null, Long.signum(SystemClock.uptimeMillis()) + 126, null, "").intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decodeChars(null, 127 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), null, "").intern());
        this.context.registerReceiver(this, filter);
    }

    public final void unregister() {
        this.context.unregisterReceiver(this);
    }

    public final synchronized void addTrigger(ConnectionTrigger trigger) {
        this.triggers.add(trigger);
    }

    public final synchronized void removeTrigger(ConnectionTrigger trigger) {
        this.triggers.remove(trigger);
    }

    private synchronized Set<ConnectionTrigger> copyTriggers() {
        return new HashSet(this.triggers);
    }

    public final void fireAll() {
        Iterator<ConnectionTrigger> iterator = this.copyTriggers().iterator();

        while (iterator.hasNext()) {
            ConnectionTrigger trigger = iterator.next();
            trigger.fire();
        }

    }

    public final void drainTriggers() {
        Iterator<ConnectionTrigger> iterator = this.copyTriggers().iterator();

        while (iterator.hasNext()) {
            iterator.next();
        }

    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        MainThreadHandler.postToBackground(new PostedRunnable() {
            @Override
            public final void runSafely() {
                try {
                    if (!intent.getAction().equals(decodeName("", TextUtils.getTrimmedLength("") + 1).intern())) {
                        return;
                    }

                    Logger.verbose(tag, decodeName("", Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern());
                    if (intent.getBooleanExtra(decodeName("", (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern(), false)) {
                        Logger.verbose(tag, decodeName("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern());
                        MainThreadHandler.runOnMainThread(new PostedRunnable() {
                            @Override
                            public final void runSafely() {
                                drainTriggers();
                                setConnected(false);
                            }
                        });
                    } else if (checkConnectivity(context)) {
                        MainThreadHandler.runOnMainThread(new PostedRunnable() {
                            @Override
                            public final void runSafely() {
                                setConnected(true);
                                fireAll();
                            }
                        });
                    } else {
                        MainThreadHandler.runOnMainThread(new PostedRunnable() {
                            @Override
                            public final void runSafely() {
                                setConnected(false);
                                drainTriggers();
                            }
                        });
                    }
                } catch (Exception e) {
                    ErrorReporter2.reportError(tag, decodeName("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e, false);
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

    private static boolean checkConnectivity(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return false;
        } else if (info.isConnected()) {
            Logger.verbose(tag, decodeChars(null, 127 - TextUtils.indexOf("", ""), null, "").intern() + info.getTypeName() + decodeChars(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern());
            return true;
        } else {
            return false;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        } else {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(decodeChars(null, (ViewConfiguration.getTapTimeout() >> 16) + 127, null, "").intern());
            return manager.getActiveNetworkInfo();
        }
    }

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
                CharShuffler.scratchOffset = CharShuffler.scratchIndex - 4;
                decodedStrCharArr[CharShuffler.scratchIndex] = (char) (decodedStrCharArr[CharShuffler.scratchIndex] ^ decodedStrCharArr[CharShuffler.scratchIndex % 4] ^ CharShuffler.scratchOffset * SEED);
            }
            return new String(decodedStrCharArr, 4, decodedStrCharArr.length - 4);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    private static boolean CHARS;
    private static int SUB;
    private static char[] BYTES;
    private static boolean ARR;
}
