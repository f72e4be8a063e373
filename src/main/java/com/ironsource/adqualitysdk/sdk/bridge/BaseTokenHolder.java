/*
 * Holds a token string and a list of listeners for a bridge built on an application context and an
 * AdRequest config. requestToken stores the token passed in, then the text that config.fetchText
 * returns at once, and later the text its callback delivers, after which every listener hears
 * onTokenChanged. Blank tokens never replace a stored one. close detaches and destroys each
 * listener, then clears the list on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseTokenHolder implements JsBridge {

	private List<Listener> listeners;
	private Context appContext;
	private AdRequest config;
	private String token;

	public BaseTokenHolder(Context context, AdRequest config) {
		// Only the application context is kept, so the holder does not hold on to the caller's own
		// context.
		appContext = context.getApplicationContext();
		this.config = config;
		listeners = new ArrayList<>();
		new JSONObject();
	}

	public final Context getAppContext() {
		return appContext;
	}

	public final AdRequest getConfig() {
		return config;
	}

	public final void addListener(final Listener listener) {
		listeners.add(listener);
	}

	public final void setToken(final String token) {
		storeToken(token);
	}

	public final void requestToken(String token, String label, final String url) {
		storeToken(token);
		final BaseTokenHolder self = this;
		// The value returned by fetchText is stored at once. The callback stores its own result
		// before notifying listeners, so a listener that reads the token sees the new value.
		storeToken(config.fetchText(label, url, new StringCallback() {
			@Override
			public final void onResult(final String params) {
				self.storeToken(params);
				for (final Listener listener : self.listeners) {
					listener.onTokenChanged();
				}
			}
		}));
	}

	protected final synchronized String getToken() {
		return token;
	}

	@Override
	public final void close() {
		for (final Listener listener : listeners) {
			listener.detach();
			listener.destroy();
		}

		// The list is cleared in a posted task on the main thread, after the loop above has
		// detached and destroyed every listener.
		MainThreadHandler.runOnMainThread(new PostedRunnable() {
			@Override
			public final void execute() {
				listeners.clear();
			}
		});
	}

	public String getId() {
		return getPackageName();
	}

	/**
	 * Null or empty input is ignored. For example, setToken("") after "abc" leaves "abc" stored.
	 * This method locks on the same monitor as getToken.
	 */
	private synchronized void storeToken(final String token) {
		if (!TextUtils.isEmpty(token)) {
			this.token = token;
		}
	}

	/**
	 * Hands back a new list, so a caller can iterate it while listeners are added or cleared. A
	 * null list yields an empty one.
	 */
	protected final synchronized List<Listener> getListenersCopy() {
		if (null != listeners) {
			return new ArrayList<>(listeners);
		}
		return new ArrayList<>();
	}
}
