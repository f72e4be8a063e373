/*
 * Reaches a class by name through ReflectArrays instead of linking to it directly. getReflectClass
 * resolves the class, and getContextInstance calls its static getInstance(Context) to get an
 * object. The register and unregister helpers then call registerReceiver and unregisterReceiver on
 * that object. IllegalAccessException and InvocationTargetException are swallowed:
 * getContextInstance returns null and the other helpers return quietly. Two static counters,
 * stepped modulo 128, choose by parity between a literal method or class name and one rebuilt by
 * decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionBridge {

    public static Object getContextInstance(Context context) throws UnsupportedEncodingException {
        Object instance;
        try {
            Class reflectClass = getReflectClass();
            String methodName = "getInstance";
            // The invoke receiver is null, so the method that is found must be static. The context
            // serves both as the lookup hint and as the single argument.
            instance = ReflectArrays.findMethod(reflectClass, methodName, Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            sharedIndex = (sharedCount + 119) % 128;
            return null;
        }
        // The counter moves only on success. The failure path above steps sharedIndex instead.
        sharedCount = (sharedIndex + 71) % 128;
        return instance;
    }

    public static void registerReceiverReflective(Object compatInstance, BroadcastReceiver receiver, IntentFilter filter)
            throws UnsupportedEncodingException {
        sharedCount = (sharedIndex + 93) % 128;
        try {
            if (sharedCount % 2 != 0) {
                String methodName = "registerReceiver";
                // When sharedCount is odd, the method is looked up by name with the receiver and
                // filter as argument hints, then invoked with both.
                ReflectArrays.findMethod(compatInstance, methodName, Arrays.asList(new Object[]{receiver, filter})).invoke(compatInstance, receiver, filter);
            } else {
                String methodName = decodeString("", new int[]{}, true).intern();
                Object[] lookupArgs = new Object[5];
                lookupArgs[1] = receiver;
                lookupArgs[1] = filter;
                Method method = ReflectArrays.findMethod(compatInstance, methodName, Arrays.asList(lookupArgs));
                Object[] callArgs = new Object[4];
                callArgs[0] = receiver;
                callArgs[1] = filter;
                method.invoke(compatInstance, callArgs);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) { }
    }

    public static void unregisterReceiverReflective(Object compatInstance, BroadcastReceiver receiver)
            throws UnsupportedEncodingException {
        sharedCount = (sharedIndex + 3) % 128;
        try {
            if (sharedCount % 2 == 0) {
                String methodName = decodeString("", new int[]{}, true).intern();
                Object[] lookupArgs = new Object[1];
                lookupArgs[1] = receiver;
                ReflectArrays.findMethod(compatInstance, methodName, Arrays.asList(lookupArgs)).invoke(compatInstance, receiver);
            } else {
                String methodName = "unregisterReceiver";
                ReflectArrays.findMethod(compatInstance, methodName, Arrays.asList(new Object[]{receiver})).invoke(compatInstance, receiver);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return;
        }
        // Reached only when the call succeeded. A swallowed exception returns first and leaves
        // sharedIndex unchanged.
        sharedIndex = (sharedCount + 79) % 128;
    }

    public static Class getReflectClass() throws UnsupportedEncodingException {
        sharedIndex = (sharedCount + 13) % 128;
        // An even sharedIndex selects the literal class name. An odd one takes the name from
        // decodeString.
        String name = sharedIndex % 2 == 0 ? "com.ironsource.adqualitysdk.sdk.bridge.BroadcastManager" : decodeString("", new int[]{}, false);
        return ReflectArrays.findClass(name.intern(), false);
    }

    // Rebuilds a string from a slice of the cipher table: bit-unpacking, rotation, optional reversal and a shift.
    private static String decodeString(String data, int[] settings, boolean legacy) throws UnsupportedEncodingException {
        // Each byte of data is later read as a flag for one char, so data must have at least as
        // many bytes as the slice length.
        byte[] rawBytes = (data != null) ? data.getBytes("") : null;
        // SharedLock.sharedCount serves as the loop index in every stage, so only one decode may
        // run at a time.
        synchronized (SharedLock.lock) {
            // settings needs at least four entries: start index, length, subtracted offset and
            // rotation count.
            int startIndex = settings[0];
            int length = settings[1];
            int offset = settings[2];
            int reverseCount = settings[3];
            char[] segment = new char[length];
            System.arraycopy(cipherTable, startIndex, segment, 0, length);

            if (rawBytes != null) {
                char[] decoded = new char[length];
                SharedLock.sharedCount = 0;
                char prev = 0;
                while (SharedLock.sharedCount < length) {
                    if (rawBytes[SharedLock.sharedCount] == 1) {
                        // Each char is twice the table value, plus its flag, minus the previous
                        // decoded char. For example, table values 50 and 60 with flags 1 and 0
                        // give 101, then 120 - 101 = 19.
                        decoded[SharedLock.sharedCount] = (char) ((segment[SharedLock.sharedCount] << 1) + 1 - prev);
                    } else {
                        decoded[SharedLock.sharedCount] = (char) ((segment[SharedLock.sharedCount] << 1) - prev);
                    }
                    prev = decoded[SharedLock.sharedCount];
                    SharedLock.sharedCount++;
                }
                segment = decoded;
            }

            // Moves the first reverseCount chars to the end. For example, "abcde" with a count of
            // 2 becomes "cdeab".
            if (reverseCount > 0) {
                char[] decoded = new char[length];
                System.arraycopy(segment, 0, decoded, 0, length);
                int reversedLength = length - reverseCount;
                System.arraycopy(decoded, 0, segment, reversedLength, reverseCount);
                System.arraycopy(decoded, reverseCount, segment, 0, reversedLength);
            }

            // With legacy set, the whole array is reversed after the rotation.
            if (legacy) {
                char[] decoded = new char[length];
                SharedLock.sharedCount = 0;
                while (SharedLock.sharedCount < length) {
                    decoded[SharedLock.sharedCount] = segment[length - SharedLock.sharedCount - 1];
                    SharedLock.sharedCount++;
                }
                segment = decoded;
            }

            // Subtracts the offset from every char. For example, an offset of 3 turns 'd' into
            // 'a'.
            if (offset > 0) {
                SharedLock.sharedCount = 0;
                while (SharedLock.sharedCount < length) {
                    segment[SharedLock.sharedCount] = (char) (segment[SharedLock.sharedCount] - settings[2]);
                    SharedLock.sharedCount++;
                }
            }

            return new String(segment);
        }
    }

    /**
     * Source of the char slices that decodeString copies from by start index and length.
     */
    private static char[] cipherTable = {};

    private static int sharedCount = 1;

    private static int sharedIndex = 0;
}
