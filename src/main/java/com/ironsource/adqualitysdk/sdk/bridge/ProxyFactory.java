/*
 * Wraps an object in a dynamic proxy that implements a caller-given interface plus the Supplier
 * marker. Each call on the proxy goes first to an InvocationListener and is then forwarded to the
 * wrapped target by reflection. One method name, matched by hash and then by string, is answered
 * by the handler itself and returns the wrapped target. Listener failures are sent to
 * ErrorReporter and do not stop the forwarding. isProxy identifies the proxies made here by
 * requiring both a JDK proxy class and the Supplier marker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    /**
     * A listener that hears each method call on a proxy.
     */
    public interface InvocationListener {

        /**
         * Called for each method call.
         *
         * @param proxy  the proxy
         * @param method the method called
         * @param args   its arguments
         */
        void onInvoke(Object proxy, Method method, Object[] args);
    }

    /**
     * Marks the proxies ProxyFactory makes (see {@link #isProxy}).
     */
    public interface Supplier {
    }

    /**
     * clazz must be an interface for Proxy.newProxyInstance, and the thread's context class loader
     * must be able to see both clazz and Supplier, otherwise an IllegalArgumentException is
     * thrown.
     */
    public static Object newProxy(Class<?> clazz, Object target, InvocationListener listener) {
        return Proxy.newProxyInstance(
                Thread.currentThread().getContextClassLoader(),
                new Class[]{clazz, Supplier.class},
                new ProxyHandler(target, listener));
    }

    /**
     * Whether the object is a proxy ProxyFactory made.
     *
     * @param object the object to check
     * @return true if it is such a proxy, else false
     */
    public static boolean isProxy(Object object) {
        if (object == null) {
            return false;
        }

        Class<?> clz = object.getClass();
        // Both checks are needed: an ordinary class that implements Supplier is not a proxy class,
        // and a proxy made elsewhere lacks the Supplier marker.
        return (Proxy.isProxyClass(clz) && object instanceof Supplier);
    }

    static final class ProxyHandler implements InvocationHandler {
        private static char[] encodedChars = {};

        /**
         * May be null; forwarded calls then return null, which the proxy machinery turns into a
         * NullPointerException for methods with a primitive return type.
         */
        private Object target;

        private InvocationListener listener;

        ProxyHandler(Object target, InvocationListener listener) {
            this.target = target;
            this.listener = listener;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {
            // The special method neither reaches the listener nor is forwarded; a failure while
            // answering it is reported and yields null.
            if (shouldHandle(method)) {
                try {
                    return resolveResult(method);
                } catch (Throwable tr) {
                    ErrorReporter.report(decode("", new int[]{}, false).intern(),
                            decode("", new int[]{}, false).intern() + method.getName(), tr, true);
                }
                return null;
            }

            // The listener runs before the target, so it sees the call even if the target then
            // throws.
            try {
                listener.onInvoke(proxy, method, args);
            } catch (Throwable tr) {
                ErrorReporter.report(decode("", new int[]{}, false).intern(),
                        decode("", new int[]{}, true).intern()
                                + ((target != null) ? target.toString() : decode("", new int[]{}, false).intern())
                                + decode("", new int[]{}, false).intern() + method.getName(), tr, true);
            }

            if (target != null) {
                // An exception from the target reaches the proxy caller wrapped in
                // InvocationTargetException, which Proxy rewraps as UndeclaredThrowableException
                // unless the interface method declares it.
                return method.invoke(target, args);
            }
            return null;
        }

        // True for the one method the handler answers itself instead of forwarding it.
        private static boolean shouldHandle(Method method) {
            String name = method.getName();
            // The integer hash comparison is a quick filter; equals is still needed because
            // different names can share a hash.
            return name.hashCode() == 1622498214
                    && name.equals(decode("", new int[]{}, true).intern());
        }

        /**
         * Repeats the name test so that it returns the target only for the special method and null
         * for anything else, including a null method.
         */
        private Object resolveResult(Method method) {
            if (method == null) {
                return null;
            }

            String name = method.getName();
            if (name.hashCode() == 1622498214
                    && name.equals(decode("", new int[]{}, true).intern())) {
                return getTarget();
            }
            return null;
        }

        private Object getTarget() {
            return target;
        }

        /**
         * spec holds start, length, shift and rotation in that order. The steps run in a fixed
         * order: copy length chars from start; if a mask is given, rebuild each char as (c << 1) +
         * mask bit - previous rebuilt char; rotate left; optionally reverse; subtract shift. For
         * rotation 2 on "abcde", copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2],
         * giving "cdeab".
         */
        private static String decode(String maskSource, int[] spec, boolean reverse) {
            try {
                byte[] mask = maskSource != null ? maskSource.getBytes("") : null;
                String result;
                synchronized (CryptoState.lock) {
                    int start = spec[0];
                    int length = spec[1];
                    int shift = spec[2];
                    int rotation = spec[3];
                    char[] chars = new char[length];
                    System.arraycopy(encodedChars, start, chars, 0, length);
                    if (mask != null) {
                        char[] unmasked = new char[length];
                        CryptoState.intState = 0;
                        char previous = '\0';
                        while (CryptoState.intState < length) {
                            if (mask[CryptoState.intState] == 1) {
                                unmasked[CryptoState.intState] = (char) ((chars[CryptoState.intState] << 1) + 1 - previous);
                            } else {
                                unmasked[CryptoState.intState] = (char) ((chars[CryptoState.intState] << 1) - previous);
                            }
                            previous = unmasked[CryptoState.intState];
                            CryptoState.intState++;
                        }
                        chars = unmasked;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        CryptoState.intState = 0;
                        while (CryptoState.intState < length) {
                            reversed[CryptoState.intState] = chars[length - CryptoState.intState - 1];
                            CryptoState.intState++;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        CryptoState.intState = 0;
                        while (CryptoState.intState < length) {
                            chars[CryptoState.intState] = (char) (chars[CryptoState.intState] - spec[2]);
                            CryptoState.intState++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
