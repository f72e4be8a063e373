/*
 * Records the screen position and time of touches made in an app's views and keeps the latest
 * valid one. register() subscribes a listener to ViewTracker. Each added view group is narrowed
 * with findTopChild to a group under the activity's content view and passed to attachTo. attachTo
 * either inserts an invisible overlay view or, through attachRecursively, puts a touch callback on
 * every view below the group plus a layout listener that repeats attachTo when layout changes.
 * Callback touches reach handleTouch, which validates them and stores a ClickData that
 * getLastTouch returns. State is guarded by the singleton's own lock, and view changes are posted
 * to the main looper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One shared tracker: the constructor is private, so getInstance is the only way to obtain it.
 */
public final class ViewClickTracker {
    /**
     * Created lazily by getInstance under the class lock and never replaced once set.
     */
    private static ViewClickTracker instance;
    /**
     * Stays null until register runs; a non-null value is what makes further register calls return
     * early.
     */
    private ViewListener viewObserver;
    /**
     * Guarded by this object's lock; notifyListeners iterates it while holding that lock.
     */
    private Set<ClickNotifier.ClickCallback> listeners = new HashSet<>();
    /**
     * Used as a weak set of inserted overlays: WeakHashMap holds its keys weakly, so an entry can
     * disappear once its overlay view is otherwise unreachable. The values are placeholders.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * Until the first valid touch is stored, getLastTouch returns this value, with -1 in all four
     * fields.
     */
    private ClickData lastTouch = new ClickData(-1, -1, -1L, -1L);

    static int counterB = 1;
    static int counterA = 0;

    private static char[] charTable = {};

    /**
     * Static bridge for code outside this class; returns the listener that createLayoutListener
     * builds for the group.
     */
    static View.OnLayoutChangeListener access$2000(ViewClickTracker tracker, ViewGroup group) {
        int step = counterB + 53;
        counterA = step % 128;
        int parity = step % 2;
        View.OnLayoutChangeListener listener = tracker.createLayoutListener(group);
        int step2 = counterA + 119;
        counterB = step2 % 128;
        int parity2 = step2 % 2;
        return listener;
    }

    /**
     * Static bridge to attachRecursively for the given group and layout listener.
     */
    static void access$2600(ViewClickTracker tracker, ViewGroup group, View.OnLayoutChangeListener listener) {
        int step = counterA + 63;
        counterB = step % 128;
        int flag = step % 2 == 0 ? 0 : 1;
        tracker.attachRecursively(group, listener);
        if (flag == 0) {
            try {
                int ignored = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Static bridge to findTopChild, returning its result unchanged.
     */
    static ViewGroup access$3300(ViewGroup target, ViewGroup current) {
        int step = counterB + 97;
        counterA = step % 128;
        int parity = step % 2;
        ViewGroup result = findTopChild(target, current);
        int step2 = counterB + 5;
        counterA = step2 % 128;
        if ((step2 % 2 != 0 ? 99 : 24) != 24) {
            try {
                ((ViewClickTracker) null).hashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Static bridge that passes a touch event to handleTouch.
     */
    static void access$3800(ViewClickTracker tracker, MotionEvent event) {
        int step = counterB + 53;
        counterA = step % 128;
        int flag = step % 2 != 0 ? 1 : 0;
        tracker.handleTouch(event);
        if (flag != 0) {
            try {
                int ignored = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Static bridge to setTouchListener for a single view.
     */
    static void access$3900(View view, TouchListenerWrapper.TouchCallback callback) {
        int step = counterA + 123;
        counterB = step % 128;
        int flag = step % 2 == 0 ? 1 : 0;
        setTouchListener(view, callback);
        if (flag == 1) {
            try {
                int ignored = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Static bridge to attachTo for the given group and layout listener.
     */
    static void access$4000(ViewClickTracker tracker, ViewGroup group, View.OnLayoutChangeListener listener) {
        int step = counterB + 51;
        counterA = step % 128;
        int parity = step % 2;
        tracker.attachTo(group, listener);
        int step2 = counterB + 47;
        counterA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int ignored = 83 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private ViewClickTracker() {
    }

    /**
     * Being static and synchronized, this locks the class, so concurrent first calls still create
     * only one instance.
     */
    public static synchronized ViewClickTracker getInstance() {
        int step = counterA + 45;
        counterB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            ViewClickTracker current = instance;
            try {
                ((ViewClickTracker) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (current != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        instance = new ViewClickTracker();
        int step2 = counterB + 47;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
        }
        return instance;
    }

    /**
     * Synchronized on this tracker so that two threads cannot both find viewObserver null and
     * subscribe twice.
     */
    public final synchronized void register() {
        int step = counterA + 33;
        counterB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            ViewListener current = this.viewObserver;
            try {
                int ignored = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (current != null) {
                int step2 = counterB + 51;
                counterA = step2 % 128;
                int parity = step2 % 2;
                return;
            }
        } else if (this.viewObserver != null) {
            int step2 = counterB + 51;
            counterA = step2 % 128;
            int parity = step2 % 2;
            return;
        }
        // Field is assigned before addListener runs, so a later register call sees it and returns.
        this.viewObserver = new ViewListener() {
            @Override
            public final void onViewRemoved(View view) {
            }

            @Override
            public final void onViewAdded(View view) {
                // Plain views are ignored here; only groups are walked for children.
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    // If the context is not an Activity, the added group itself is used without
                    // narrowing.
                    if (group.getContext() instanceof Activity) {
                        group = ViewClickTracker.findTopChild(group,
                                (ViewGroup) ((Activity) group.getContext()).findViewById(android.R.id.content));
                    }
                    // A new layout listener is built for each added group, and the same instance
                    // is then reused for that group's re-attachments.
                    ViewClickTracker.this.attachTo(group, ViewClickTracker.this.createLayoutListener(group));
                }
            }
        };
        // From here on, ViewTracker calls onViewAdded for newly added views.
        ViewTracker.getInstance().addListener(this.viewObserver);
        int step2 = counterB + 51;
        counterA = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Synchronized with setLastTouch, so a reader on another thread sees the most recently stored
     * ClickData reference.
     */
    public final synchronized ClickData getLastTouch() {
        int step = counterB + 117;
        counterA = step % 128;
        int parity = step % 2;
        ClickData clickData = lastTouch;
        int step2 = counterB + 49;
        counterA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return clickData;
        }
        try {
            int ignored = 76 / 0;
            return clickData;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only the reference is replaced; the earlier ClickData object is left as it was.
     */
    private synchronized void setLastTouch(ClickData clickData) {
        int step = counterA + 55;
        counterB = step % 128;
        if ((step % 2 == 0 ? 63 : 78) != 78) {
            this.lastTouch = clickData;
            try {
                ((ViewClickTracker) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.lastTouch = clickData;
        }
    }

    /**
     * Walks up from the given view group and returns the group one level below the child of {@code target} that
     * contains it (that child itself when it is the given group),
     * or the topmost view group reached when {@code target} is not an ancestor.
     */
    private static ViewGroup findTopChild(ViewGroup target, ViewGroup current) {
        int step = counterB + 41;
        counterA = step % 128;
        int parity = step % 2;
        // A null starting group returns target unchanged.
        if ((current == null ? 0 : 1) != 0) {
            // child trails current by one level, so when current's parent is target, child is the
            // level below current.
            ViewGroup child = current;
            ViewGroup next;
            for (; current != null; current = next) {
                int step2 = counterB + 19;
                counterA = step2 % 128;
                int parity2 = step2 % 2;
                ViewParent parent = current.getParent();
                // Worked case for target T over chain T > A > B > C, called with C: the walk goes
                // C, B, then A, whose parent is T; child is then B, so B is returned. Called with
                // A, the first step matches and returns A. If target is null, a chain whose top
                // has a null parent also matches here.
                if ((parent == target ? 58 : 77) == 58) {
                    if ((child == current ? 51 : 63) != 63) {
                        return current;
                    }
                    return child;
                }
                // A parent that is not a ViewGroup (including null) ends the walk, and the topmost
                // group reached is returned.
                if ((parent instanceof ViewGroup ? 91 : 52) == 52) {
                    break;
                }
                next = (ViewGroup) parent;
                child = current;
            }
            return current;
        }
        return target;
    }

    /**
     * The listener ignores the view passed to onLayoutChange and re-runs attachTo on the captured
     * group, passing itself so the same instance is reused.
     */
    private View.OnLayoutChangeListener createLayoutListener(ViewGroup viewGroup) {
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {

            private static int counterB = 1;
            private static int counterA;
            private static char[] charTable = {};

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int step = counterA + 53;
                counterB = step % 128;
                int parity = step % 2;
                int flag = 1;
                try {
                    // Called on every layout pass; attachTo's overlay-id check and
                    // attachRecursively's remove-then-add keep repeats from stacking hooks.
                    ViewClickTracker.this.attachTo(viewGroup, this);
                } catch (Throwable e) {
                    // A failure is reported and swallowed, so it does not propagate out of the
                    // layout callback.
                    ErrorReporter.report(decode("",
                            new int[]{}, true).intern(),
                            decode("",
                            new int[]{}, false).intern(), e, false);
                    return;
                }
                int step2 = counterB + 53;
                counterA = step2 % 128;
                if ((step2 % 2 == 0 ? 0 : flag) != 0) {
                    try {
                        int ignored = 76 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            // Same steps as the outer decode, but reads this listener class's own charTable.
            private static String decode(String encoded, int[] params, boolean reverse) {
                try {
                    byte[] bytes = encoded != null ? encoded.getBytes("") : null;
                    String result;
                    synchronized (DecodeState.lock) {
                        int offset = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] table = charTable;
                        char[] chars = new char[length];
                        System.arraycopy(table, offset, chars, 0, length);
                        if (bytes != null) {
                            char[] mixed = new char[length];
                            DecodeState.index = 0;
                            char previous = '\0';
                            while (DecodeState.index < length) {
                                if (bytes[DecodeState.index] == 1) {
                                    mixed[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                                } else {
                                    mixed[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                                }
                                previous = mixed[DecodeState.index];
                                DecodeState.index++;
                            }
                            chars = mixed;
                        }
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            DecodeState.index = 0;
                            while (DecodeState.index < length) {
                                reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                                DecodeState.index++;
                            }
                            chars = reversed;
                        }
                        if (shift > 0) {
                            DecodeState.index = 0;
                            while (DecodeState.index < length) {
                                chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                                DecodeState.index++;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw ViewClickTracker.sneakyThrow(thrown);
                }
            }
        };
        int step = counterB + 77;
        counterA = step % 128;
        if ((step % 2 != 0 ? 58 : 79) != 58) {
            return listener;
        }
        try {
            ((ViewClickTracker) null).hashCode();
            return listener;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Holding the lock keeps other synchronized methods of this tracker from changing the set
     * during iteration.
     */
    private synchronized void notifyListeners() {
        int step = counterA + 17;
        counterB = step % 128;
        int parity = step % 2;
        Iterator<ClickNotifier.ClickCallback> iterator = this.listeners.iterator();
        int step2 = counterB + 17;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
        while ((iterator.hasNext() ? 1 : 0) == 1) {
            iterator.next();
        }
    }

    /**
     * Callers may be on any thread; view changes happen later in tasks posted to the main looper.
     */
    private void attachTo(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        int zero = 0;
        // A null group is silently ignored.
        if ((viewGroup != null ? 1 : 0) == 1) {
            int step = counterA + 59;
            counterB = step % 128;
            int parity = step % 2;
            // Groups whose children are all TextViews are skipped.
            if (!isTextOnly(viewGroup)) {
                Activity activity = ViewFinder.getActivity(viewGroup);
                // Overlay mode takes priority; touch-callback mode is used only when overlays are
                // not wanted and ActivityFilter allows touch tracking.
                if (ActivityFilter.getInstance().shouldUseOverlay(activity)) {
                    // findViewById searches the group and its descendants, so a group that already
                    // holds an overlay with this id gets no second one when the layout listener
                    // fires again.
                    if ((viewGroup.findViewById(160766228) != null ? 1 : zero) != 1) {
                        insertOverlay(viewGroup, onLayoutChangeListener);
                        return;
                    }
                } else if ((!ActivityFilter.getInstance().shouldTrackTouches(activity) ? 1 : zero) == 0) {
                    int step2 = counterA + 5;
                    counterB = step2 % 128;
                    int parity2 = step2 % 2;
                    attachRecursively(viewGroup, onLayoutChangeListener);
                    if (parity2 == 0) {
                        try {
                            ((ViewClickTracker) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Not synchronized as a whole; only the map update below takes the lock.
     */
    private void insertOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        TransparentView transparentView = new TransparentView(this, viewGroup.getContext());
        // Alpha 0 makes the overlay fully transparent.
        transparentView.setAlpha(0.0f);
        synchronized (this) {
            // The lock is needed because WeakHashMap is not thread-safe and overlays is guarded by
            // this tracker.
            this.overlays.put(transparentView, new Object());
        }
        // The same id that attachTo looks up to detect an existing overlay.
        transparentView.setId(160766228);
        // Inserting the overlay and hooking the layout listener are done by AttachListenerTask on
        // the main thread, after this method returns.
        new Handler(Looper.getMainLooper()).post(new AttachListenerTask(viewGroup, transparentView, onLayoutChangeListener));
    }

    /**
     * Every call builds a new callback that forwards each event to handleTouch and reports true to
     * the wrapper.
     */
    private void attachRecursively(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchListenerWrapper.TouchCallback callback = new TouchListenerWrapper.TouchCallback() {
            @Override
            public final boolean notifyTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent) {
                ViewClickTracker.this.handleTouch(motionEvent);
                return true;
            }
        };
        // Posted because views must be changed on the main thread. Each nested group posts its own
        // task, so deeper levels are hooked in later main-thread turns.
        new Handler(Looper.getMainLooper()).post(new PostedRunnable() {
            @Override
            public final void execute() {
                ViewClickTracker.setTouchListener(viewGroup, callback);
                // Child groups recurse with the same layout listener, so a layout change in any
                // descendant re-runs attachTo for the group that listener was built for.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof ViewGroup) {
                        ViewClickTracker.this.attachRecursively((ViewGroup) childAt, onLayoutChangeListener);
                    } else {
                        ViewClickTracker.setTouchListener(childAt, callback);
                    }
                }
                // Removing before adding keeps one registration of this listener on the group,
                // however many times the walk repeats.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        int step = counterB + 13;
        counterA = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                int ignored = 55 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Delegates to ViewCollector, which installs the callback on the view.
     */
    private static void setTouchListener(View view, TouchListenerWrapper.TouchCallback viewCallback) {
        int step = counterA + 43;
        counterB = step % 128;
        int flag = step % 2 == 0 ? 82 : 79;
        ViewCollector.setTouchCallback(view, viewCallback);
        if (flag != 79) {
            try {
                int ignored = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = counterA + 9;
        counterB = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Called from the touch callbacks, often on the main thread; every failure is caught so touch
     * handling continues.
     */
    final void handleTouch(MotionEvent motionEvent) {
        int step = counterB + 101;
        counterA = step % 128;
        int parity = step % 2;
        int zero = 0;
        int flag = parity != 0 ? 1 : 0;
        handled: {
            try {
                int x;
                int y;
                rejected: {
                    if (flag != 1) {
                        // getRawX and getRawY give screen coordinates as floats; Math.round rounds
                        // half up, so 10.5 becomes 11 and 10.4 becomes 10.
                        x = Math.round(motionEvent.getRawX());
                        y = Math.round(motionEvent.getRawY());
                        // A touch that AppLifecycle rejects jumps to the debug log below and
                        // leaves lastTouch unchanged.
                        if (!AppLifecycle.isValidTouch(x, y)) {
                            break rejected;
                        }
                    } else {
                        x = Math.round(motionEvent.getRawX());
                        y = Math.round(motionEvent.getRawY());
                        boolean valid = AppLifecycle.isValidTouch(x, y);
                        ((ViewClickTracker) null).hashCode();
                        if (!valid) {
                            break rejected;
                        }
                    }
                    // Stored before notifying, so a callback that calls getLastTouch sees this
                    // touch. The ClickData holds x, y, a timestamp and an elapsed time.
                    setLastTouch(new ClickData(x, y, TimeUtils.getTimestamp(), TimeUtils.getElapsedTime()));
                    notifyListeners();
                    break handled;
                }
                // Only rejected touches reach this point; valid ones leave through the handled
                // label above.
                Logger.debug("ViewClickTracker",
                        new StringBuilder()
                        .append("invalid touch ignored: x=").append(x)
                        .append(", y=").append(y).toString());
                return;
            } catch (Throwable e) {
                // Any throwable, including a null event, is reported and the touch is dropped.
                ErrorReporter.report(decode("",
                        new int[]{}, false).intern(),
                        decode("",
                        new int[]{}, false).intern(), e, false);
                return;
            }
        }
        int step2 = counterA + 19;
        counterB = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 1) {
            try {
                int ignored = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Android's Button and EditText extend TextView, so a group made only of them also counts as
     * text-only.
     */
    private static boolean isTextOnly(ViewGroup viewGroup) {
        try {
            // An empty group returns false, so it is still tracked.
            if ((viewGroup.getChildCount() == 0 ? 0 : 1) != 1) {
                return false;
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                int step = counterB + 119;
                counterA = step % 128;
                int parity = step % 2;
                // The first child that is not a TextView ends the scan with false.
                if (!(viewGroup.getChildAt(i) instanceof TextView)) {
                    int step2 = counterA + 103;
                    counterB = step2 % 128;
                    int parity2 = step2 % 2;
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            // If reading the children throws, the error is logged and the group is treated as not
            // text-only.
            Logger.errorUnchecked(decode("",
                    new int[]{}, false).intern(),
                    decode("",
                    new int[]{}, true).intern(), e);
            return false;
        }
    }

    /** Decodes an obfuscated string from the character table. */
    private static String decode(String encoded, int[] params, boolean reverse) {
        // Steps: copy length chars of the table from offset, optionally mix them with the bytes of
        // encoded, rotate left by rotation places, optionally reverse, then subtract shift from
        // each char.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            String result;
            // DecodeState.index is shared static state used as the loop counter by this decode and
            // the listener's decode, so both take the same lock.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] mixed = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    // Each output char is the input char doubled, plus 1 when the matching byte is
                    // 1, minus the previous output. With inputs 3 and 5 and bytes 1 and 0, the
                    // outputs are 3*2+1-0 = 7, then 5*2-7 = 3.
                    while (DecodeState.index < length) {
                        if (bytes[DecodeState.index] == 1) {
                            mixed[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            mixed[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = mixed[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = mixed;
                }
                // Left rotation: with length 5 and rotation 2, abcde becomes cdeab, since the
                // first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // The shift is subtracted only when it is positive; zero or negative leaves the
                // chars unchanged.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions, is rethrown unchanged without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
