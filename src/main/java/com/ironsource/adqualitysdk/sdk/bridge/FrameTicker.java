/*
 * Calls every registered Event once per display frame on the main thread while frames are wanted.
 * Every public method posts its work to a main-looper handler, so the events set, the running
 * flag, the chain counter and the activity callbacks are only touched on the main thread. start()
 * registers activity callbacks: a resume restarts the frame loop and a pause clears running so the
 * loop ends on its next tick. Each loop is a chain, driven by Choreographer from API 16 and by 50
 * ms delays before that.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FrameTicker {
    /**
     * Synchronized so two threads asking first get the same single instance.
     */
    public static synchronized FrameTicker getInstance() {
        if (instance == null) {
            instance = new FrameTicker();
        }
        return instance;
    }

    private static FrameTicker instance;
    Set<Event> events = new HashSet();
    Handler handler = new Handler(Looper.getMainLooper());
    ActivityCallbacks callbacks;
    Choreographer.FrameCallback frameCallback;

    /**
     * True while a chain is live; clearing it makes that chain stop at its next tick.
     */
    boolean running;
    /**
     * Generation number of the newest chain; a chain that sees a different number stops.
     */
    int chains;

    private FrameTicker() {
    }

    public final void start() {
        this.handler.post(new PostedRunnable() {
            @Override
            public final void execute() {
                // A repeated start() does nothing while callbacks are registered, so they are not
                // registered twice.
                if (null != callbacks) {
                    return;
                }
                callbacks = new ActivityCallbacks() {
                    @Override
                    public final void onActivityResumed(Activity activity) {
                        scheduleIfNeeded();
                    }

                    @Override
                    public final void onActivityPaused(Activity activity) {
                        // Only stops the chain; the callbacks stay registered, so the next resume
                        // restarts it.
                        running = false;
                    }
                };
                ActivityTracker.getInstance().register(callbacks);
                // Starts ticking at once if events are already queued, without waiting for a
                // resume.
                scheduleIfNeeded();
            }
        });
    }

    // Undoes start(): no more frames until the next start.
    public final void stop() {
        this.handler.post(new PostedRunnable() {
            @Override
            public final void execute() {
                if (null != callbacks) {
                    ActivityTracker.getInstance().unregister(callbacks);
                    callbacks = null;
                }
                running = false;
            }
        });
    }

    public final void addEvent(final Event event) {
        handler.post(new PostedRunnable() {
            @Override
            public final void execute() {
                events.add(event);
                // Adding an event starts a chain only if none is running; otherwise the running
                // chain picks it up on its next tick.
                scheduleIfNeeded();
            }
        });
    }

    public final void removeEvent(final Event event) {
        handler.post(new PostedRunnable() {
            @Override
            public final void execute() {
                // Removing the last event does not clear running, so the chain keeps ticking with
                // an empty set until a pause or stop.
                events.remove(event);
            }
        });
    }

    private void scheduleIfNeeded() {
        if (!running && !new HashSet(events).isEmpty()) {
            running = true;
            final int chain = ++chains; // a chain still waiting for its frame from before a pause ends there
            // Cleared so the new chain builds its own frame callback around its own runnable
            // instead of reusing the old chain's.
            frameCallback = null;
            handler.post(new PostedRunnable() {
                @Override
                public final void execute() {
                    // Example: a pause sets running false, a resume follows and bumps chains from
                    // 1 to 2; the old chain's pending tick then sees 1 against 2 and ends, leaving
                    // only one chain.
                    if (!running || chain != chains) {
                        frameCallback = null;
                        return;
                    }
                    Iterator iterator = (new HashSet(events)).iterator();
                    while (iterator.hasNext()) {
                        Event event = (Event) iterator.next();
                        event.onFrame();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        if (null == frameCallback) {
                            // Built once per chain and reused each frame; doFrame re-enters this
                            // runnable through its run(), keeping the same chain number.
                            frameCallback = new Choreographer.FrameCallback() {
                                @Override
                                public final void doFrame(long frameTimeNanos) {
                                    run();
                                }
                            };
                        }

                        // Frame callbacks fire once per post, so every tick posts again for the
                        // next frame.
                        Choreographer.getInstance().postFrameCallback(frameCallback);
                    } else {
                        // Re-posts this same runnable, giving at most about 20 ticks per second on
                        // older versions.
                        handler.postDelayed(this, 50L);
                    }
                }
            });
        }
    }
}
