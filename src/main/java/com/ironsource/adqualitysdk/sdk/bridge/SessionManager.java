/*
 * Maps each network name to a Session, reports whether all sessions are idle and reads one
 * session's value by name. The nested controller keeps a settings chain and checks the shared
 * FrameTicker singleton.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SessionManager {
    public interface SessionObserver extends WebViewListener {
    }

    Map<String, Session> sessions = new HashMap();

    public SessionManager () {
        new Handler(Looper.getMainLooper());
    }

    final void addSession(String network) {
        // Adding a name that is already present replaces its Session with a fresh one.
        sessions.put(network, new Session(network));
    }

    /**
     * Scans a copy of the values and returns false at the first active session; an empty map gives
     * true.
     */
    public final synchronized boolean isAllIdle() {
        Iterator iterator = (new ArrayList(this.sessions.values())).iterator();

        Session session;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            session = (Session)iterator.next();
        } while(!session.isActive());

        return false;
    }

    final String getSessionValue(String network) {
        // An unknown network makes get return null, so getValue then throws NullPointerException.
        return this.sessions.get(network).getValue();
    }

    static Session access$2600(SessionManager manager, String name) {
        // Returns null for an unknown name.
        return manager.sessions.get(name);
    }

    // The sessions' frame ticking: SessionStateTask starts it while the settings' config is enabled, else stops it.
    public static final class SessionController {
        private final ChainBuilder settings;

        SessionController(ChainBuilder settings) {
            this.settings = settings;
        }

        public final ChainBuilder getSettings() {
            return settings;
        }

        public final boolean isStarted() {
            // True while the singleton's callbacks field is non-null, whichever controller asks.
            return FrameTicker.getInstance().callbacks != null;
        }

        static FrameTicker access$4100(SessionController controller) {
            // Ignores its argument and returns the singleton.
            return FrameTicker.getInstance();
        }
    }
}
