/*
 * Runs the SDK start-up sequence for an SdkController as a PostedRunnable. The constructor only
 * captures its arguments, and nothing runs until execute. execute sets up logging, debug output
 * and lifecycle tracking, then builds the components that rest on the context and wires listeners
 * between them before handing the app key to the controller. The steps run strictly in order, and
 * any throwable skips the rest and becomes an EXCEPTION_ON_INIT error. decodeString rebuilds a
 * string from a slice of the static encodedChars table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.io.UnsupportedEncodingException;

final class SClosure4 extends PostedRunnable
{
	private static char[] encodedChars = {};
	final SdkController outer;
	private String appKey;
	private ISAdQualityLogLevel logLevel;
	private String userId;
	private Application application;
	private boolean debug;
	private Activity activity;
	private boolean forceReload;

	/**
	 * Copies length chars from encodedChars, starting at offset. It then applies four optional
	 * steps in this order: a running combine with the bytes of paramString, a left rotation by
	 * rotate, a reversal, and a subtraction of shift from every char. The four parameters come
	 * from paramArray indices 0 to 3.
	 */
	private static String decodeString(int[] paramArray, String paramString, boolean reverse) throws UnsupportedEncodingException
	{
		final byte[] data = paramString != null ? paramString.getBytes("") : null;
		String result;
		// The loop index lives in the static SharedLock.sharedCount, so the whole transform is
		// held under SharedLock.lock. This keeps concurrent callers from overwriting each other's
		// index.
		synchronized (SharedLock.lock) {
			final int offset = paramArray[0];
			final int length = paramArray[1];
			final int shift = paramArray[2];
			final int rotate = paramArray[3];
			final char[] chars = encodedChars;
			char[] message = new char[length];
			System.arraycopy(chars, offset, message, 0, length);
			if (data != null) {
				final char[] message2 = new char[length];
				SharedLock.sharedCount = 0;
				char lastChar = '\0';
				while (SharedLock.sharedCount < length) {
					if (data[SharedLock.sharedCount] == 1) {
						// Each output char is twice the input char, plus one when the byte is 1,
						// minus the previous output char. For example, input 5, byte 1 and
						// previous 3 give 10 + 1 - 3 = 8. The first char uses a previous value of
						// 0.
						message2[SharedLock.sharedCount] = (char)((message[SharedLock.sharedCount] << 1) + 1 - lastChar);
					} else {
						message2[SharedLock.sharedCount] = (char)((message[SharedLock.sharedCount] << 1) - lastChar);
					}
					lastChar = message2[SharedLock.sharedCount];
					SharedLock.sharedCount++;
				}
				message = message2;
			}
			if (rotate > 0) {
				final char[] message3 = new char[length];
				System.arraycopy(message, 0, message3, 0, length);
				// Rotation moves the first rotate chars to the end, so with length 5 and rotate 2,
				// abcde becomes cdeab.
				System.arraycopy(message3, 0, message, length - rotate, rotate);
				System.arraycopy(message3, rotate, message, 0, length - rotate);
			}
			if (reverse) {
				final char[] message4 = new char[length];
				SharedLock.sharedCount = 0;
				while (SharedLock.sharedCount < length) {
					message4[SharedLock.sharedCount] = message[length - SharedLock.sharedCount - 1];
					SharedLock.sharedCount++;
				}
				message = message4;
			}
			if (shift > 0) {
				SharedLock.sharedCount = 0;
				while (SharedLock.sharedCount < length) {
					message[SharedLock.sharedCount] = (char)(message[SharedLock.sharedCount] - paramArray[2]);
					SharedLock.sharedCount++;
				}
			}
			result = new String(message);
		}
		return result;
	}

	SClosure4(final SdkController outer, String appKey, ISAdQualityLogLevel logLevel, String userId, Application application, boolean debug, Activity activity, boolean forceReload)
	{
		super();
		this.outer = outer;
		this.appKey = appKey;
		this.logLevel = logLevel;
		this.userId = userId;
		this.application = application;
		this.debug = debug;
		this.activity = activity;
		this.forceReload = forceReload;
	}

	@Override
	public final void execute() throws UnsupportedEncodingException
	{
		try {
			// key starts as the caller's app key and is replaced only when forceReload is set.
			String key = appKey;
			SdkController.access$5200(outer, logLevel);
			Logger.info("SdkController", new StringBuilder().append("init, user id: ").append(userId).toString());
			BroadcastManager.getInstance(application.getApplicationContext()).start();
			SdkController.access$6000(outer, debug);
			if (debug) {
				Logger.error("SdkController", "test mode: every log is printed");
			}
			try {
				Class.forName(decodeString(new int[] {}, "", true).intern());
			} catch (final Throwable e) {
				// the class is optional
			}
			// Lifecycle tracking starts from the given activity when there is one, and from the
			// application otherwise.
			if (activity != null) {
				AppLifecycle.trackActivity(activity);
			} else {
				AppLifecycle.trackApplication(application);
			}
			SdkController.access$5100(outer).setUserId(userId);
			// Every component below is built on the application context, not on the activity.
			final Context context = application.getApplicationContext();
			SdkController.access$5000(outer, context);
			SdkController.access$6100(outer, new EventDispatcher(context));
			SdkController.access$6200(outer).start();
			SdkController.access$4600(outer, new KeyValueStore(context, SdkController.access$5400(outer).getStoreName(), new String(new char[] {})));
			AdQualityManager.getInstance().initialize(context, SdkController.access$5900(outer), SdkController.access$5400(outer), new SClosure4x3(this), SdkController.access$6200(outer));
			SdkController.access$4500(outer, new AdConfig(context, SdkController.access$5900(outer), SdkController.access$5400(outer).getTextKeyPrefix()));
			final String appVer = AppInfoUtils.getVersionName(context);
			AdQualityManager.getInstance().addListener(new SClosure4x2(this, appVer));
			AdQualityManager.getInstance().addListener(SdkController.access$4300(outer));
			SdkController.access$4800(outer, context);
			SdkController.access$5700(outer, new EventController(context, SdkController.access$5100(outer), SdkController.access$5400(outer), activity != null, appVer));
			if (forceReload) {
				SdkController.access$5100(outer).setForceReload(forceReload);
				key = SdkController.access$4200(outer).getAppKey();
			}
			// The ready listener is added only when the controller reports debug mode, while the
			// update listener below is always added.
			if (outer.isDebugMode()) {
				SdkController.access$4200(outer).addReadyListener(new SClosure4x5(this));
			}
			SdkController.access$4200(outer).addUpdateListener(new SClosure4x1(this));
			final SessionManager sessionManager = new SessionManager();
			SdkController.access$5800(outer, new AdQualityLoader(context, SdkController.access$4300(outer), SdkController.access$4200(outer), appVer, sessionManager, new SClosure4x4(this)));
			SdkController.access$2600(outer).addListener(new SClosure4x8(this));
			Logger.verbose("SdkController", new StringBuilder().append("started: ").append(SdkController.access$5400(outer).getDescription()).toString());
			// The activity is passed when present, otherwise the application context, together
			// with a flag saying which of the two it is.
			SdkController.access$5600(outer, (activity != null) ? activity : context, key, activity != null);
			SdkController.access$5500(outer, context);
			SdkController.access$3800(outer);
			SdkController.access$2000(outer);
		} catch (final Throwable error) {
			final String errorMsg = "init failed: " + error;
			ErrorReporter.report("SdkController", errorMsg, error, true, false, true);
			SdkController.access$4900(outer, ISAdQualityInitError.EXCEPTION_ON_INIT, errorMsg);
		}
	}

}
