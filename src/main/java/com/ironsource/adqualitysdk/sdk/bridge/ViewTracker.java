/*
 * A shared tracker polls the views that ViewCollector returns on each frame tick while listeners
 * exist. It compares them with the views it already knows and notifies every listener of each
 * addition and removal. addListener starts the polling and replays the known views to the new
 * listener on the main thread. removeListener stops the polling once no listeners remain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    /**
     * Views that have been reported as added and not yet as removed.
     */
    private List<View> attachedViews = new ArrayList<>();
    private List<ViewListener> listeners = new ArrayList<>();
    /**
     * Scratch list used inside onFrame; after the first loop it holds exactly the known views
     * missing from this frame.
     */
    private List<View> previousViews = new ArrayList<>();
    private Event scanListener;

    /**
     * Synchronized lazy creation, so concurrent first calls get the same instance.
     */
    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    private ViewTracker() {
        this.scanListener = new Event() {
            // Compares the currently collected views with the known ones and reports additions and removals.
            @Override
            public final void onFrame() {
                List<View> current = ViewCollector.collectViews();
                // Example: known [A, B] and current [B, C]. Copying and then removing each current
                // view leaves [A]. C is added and reported, and A is removed and reported.
                ViewTracker.this.previousViews.clear();
                ViewTracker.this.previousViews.addAll(ViewTracker.this.attachedViews);
                for (int i = 0; i < current.size(); i++) {
                    View view = current.get(i);
                    ViewTracker.this.previousViews.remove(view);
                    if (!ViewTracker.this.attachedViews.contains(view)) {
                        ViewTracker.this.attachedViews.add(view);
                        ViewTracker.this.onViewAdded(view);
                    }
                }
                for (int i2 = 0; i2 < ViewTracker.this.previousViews.size(); i2++) {
                    View view2 = ViewTracker.this.previousViews.get(i2);
                    ViewTracker.this.attachedViews.remove(view2);
                    ViewTracker.this.onViewRemoved(view2);
                }
                ViewTracker.this.previousViews.clear();
            }
        };
    }

    public final void addListener(ViewListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
        FrameTicker.getInstance().addEvent(this.scanListener);
        // The replay goes only to the new listener, so it learns of views that were attached
        // before it registered.
        MainThreadHandler.runOnMainThread(new PostedRunnable() {
            @Override
            public final void execute() {
                for (View view : ViewTracker.this.attachedViews) {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    public final synchronized void removeListener(ViewListener listener) {
        this.listeners.remove(listener);
        // Polling stops when the last listener leaves and resumes on the next addListener.
        if (this.listeners.size() == 0) {
            FrameTicker.getInstance().removeEvent(this.scanListener);
        }
    }

    /**
     * Synchronized like addListener and removeListener, so the listener list is not changed during
     * this loop.
     */
    private synchronized void onViewAdded(View view) {
        for (ViewListener viewListener : this.listeners) {
            viewListener.onViewAdded(view);
        }
    }

    private synchronized void onViewRemoved(View view) {
        for (ViewListener viewListener : this.listeners) {
            viewListener.onViewRemoved(view);
        }
    }
}
