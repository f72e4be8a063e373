/*
 * Collects details about the host app (package name, installer, version code and name, display
 * label) into a JSONObject, checks runtime permissions, reads the version name and identifies the
 * runtime engine by probing for engine classes. Each lookup that can fail is caught and logged, so
 * one failure does not stop later ones. Log texts come from two private routines that transform
 * character arrays while holding a lock, because their loop indexes live in shared static fields.
 * Every public method also advances the static counters rotator and shuffleCounter, each computed
 * from the other.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Compute information about the app.
 */
public final class AppInfoUtils {

  /**
   * Check at runtime if the permission was granted.
   */
  public static boolean hasPermission(Context context, String permission) {
    rotator = (shuffleCounter + 57) % 128;
    // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
    if (context.checkCallingOrSelfPermission(permission) !=
                     PackageManager.PERMISSION_GRANTED) {
      return false;
    }
    shuffleCounter = (rotator + 91) % 128;
    return true;
  }

  /**
   * Extract and add the AppInfo.
   */
  public static void addAppInfo(Context context, JSONObject data) {
    rotator = (shuffleCounter + 111) % 128;
    final String TAG = "AppInfoUtils";

    // Read once and reused both as a stored value and as the key for the PackageManager lookups
    // below.
    String packageName = context.getPackageName();

    // Each field has its own try block, so a JSONException here is logged and the installer,
    // version and name are still attempted.
    try {
      data.put("package",
               packageName);
      shuffleCounter = (rotator + 11) % 128;
    } catch (JSONException e) {
      long uptimeMillis = SystemClock.uptimeMillis();
      // The seed is the sign of the uptime: negative gives -1, zero gives 0, positive (for example
      // 5000 ms) gives 1.
      Logger.errorUnchecked(TAG, decryptChars("",
          uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)).intern(), e);
    }

    PackageManager packageManager = context.getPackageManager();

    // Store the name of installer application.
    try {
      // The installer name can be null, and org.json's put with a null value removes the mapping,
      // so the key is then absent rather than null.
      data.put("installer",
               packageManager.getInstallerPackageName(packageName));
    } catch (JSONException e) {
      Logger.debugUnchecked(TAG, decryptXor("",
          ExpandableListView.getPackedPositionChild(0L) + 64634).intern() + e.getLocalizedMessage());
    }

    // Store the versionCode and versionName from package info.
    try {
      // Flags 0 requests no extra package data; versionCode is stored as text, e.g. 42 becomes
      // "42".
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
      data.put("versionCode",
               Integer.toString(packageInfo.versionCode));
      data.put("versionName",
               packageInfo.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // If the package lookup fails, neither version key is written; the package name is included
      // in the log message.
      Logger.debugUnchecked(TAG, decryptChars("", -(byte) KeyEvent.getModifierMetaStateMask()).intern() + packageName +
                                  decryptChars("", -MotionEvent.axisFromString("")).intern() + e.getLocalizedMessage());
    } catch (JSONException e) {
      Logger.debugUnchecked(TAG, decryptChars("",
          (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern() + e.getLocalizedMessage());
    }

    // Store the app name.
    try {
      ApplicationInfo applicationInfo = packageManager
                                           .getApplicationInfo(packageName, 0);
      // getApplicationLabel returns a CharSequence, converted to a String for the JSON value.
      data.put("appName",
        packageManager.getApplicationLabel(applicationInfo).toString());
    } catch (PackageManager.NameNotFoundException e) {
      Logger.debugUnchecked(TAG, decryptChars("",
          (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern() + packageName
          + decryptChars("", -ImageFormat.getBitsPerPixel(0)).intern() + e.getLocalizedMessage());
    } catch (JSONException e) {
      Logger.debugUnchecked(TAG, decryptXor("",
          TextUtils.lastIndexOf("", '0', 0) + 10628).intern() + e.getLocalizedMessage());
    }
  }

  /**
   * This method will extract the app version name.
   *
   * @param context The context of the app.
   * @return The version name of the app, or null if the package can't be found.
   */
  public static String getVersionName(Context context) {
    rotator = (shuffleCounter + 91) % 128;
    // The returned versionName comes straight from PackageInfo, so it can still be null when the
    // lookup succeeds.
    PackageManager manager = context.getPackageManager();
    String packageName = context.getPackageName();
    String version;
    try {
      PackageInfo info = manager.getPackageInfo(packageName, 0);
      version = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Logger.debugUnchecked(
          decryptChars("", 1 - KeyEvent.keyCodeFromString("")).intern(),
          decryptChars("", TextUtils.getOffsetBefore("", 0) + 1).intern() + packageName
              + decryptChars("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern()
              + e.getLocalizedMessage());

      return null;
    }

    // Example: rotator 1 gives next 66 and shuffleCounter 66.
    int next = rotator + 65;
    shuffleCounter = next % 128;
    if (next % 2 != 0) {
      // Throws a NullPointerException when the counter is odd.
      int length = ((Object[]) null).length;
    }
    return version;
  }

  /**
   * Determine in which platform the SDK is running.
   */
  public static String detectPlatform() {
    shuffleCounter = (rotator + 19) % 128;
    String platform;
    try {
      // Each platform is recognized by a class that only it ships.
      Class.forName("com.unity3d.player.UnityPlayer");
      platform = "unity";
    } catch (ClassNotFoundException e) {
      try {
        Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
        // This branch and the "android" one return directly, skipping the rotator update below.
        return "cocos2dx";
      } catch (ClassNotFoundException e2) {
        return "android";
      }
    }
    rotator = (shuffleCounter + 47) % 128;
    return platform;
  }

  // Bookkeeping counters updated on each call.
  private static int shuffleCounter;
  /**
   * Passed to CharShuffler.shuffleChars and mixed into every kept character in decryptChars.
   */
  private static long keyB = 6994808210432486329L;

  /**
   * Holds CharShuffler.lock because scratchIndex and shuffleCounter there are shared static
   * fields. The first four shuffled characters only serve as mixing keys and are dropped, e.g. ten
   * shuffled characters give a six-character result; fewer than four would make the String
   * constructor throw.
   */
  private static String decryptChars(String ciphertext, int seed) {
    char[] input = ciphertext == null ? null : ciphertext.toCharArray();
    synchronized (CharShuffler.lock) {
      char[] shuffled = CharShuffler.shuffleChars(keyB, input, seed);
      // Chars after the first four are XORed with the first four and the running index.
      CharShuffler.scratchIndex = 4;
      while (CharShuffler.scratchIndex < shuffled.length) {
        // The multiplier starts at zero, so character 4 is XORed only with character 0 and keyB
        // times zero.
        CharShuffler.shuffleCounter = CharShuffler.scratchIndex - 4;
        shuffled[CharShuffler.scratchIndex] =
            (char) (shuffled[CharShuffler.scratchIndex] ^ shuffled[CharShuffler.scratchIndex
                                                                      % 4] ^
                        CharShuffler.shuffleCounter * keyB);
        CharShuffler.scratchIndex++;
      }
      return new String(shuffled, 4, shuffled.length - 4);
    }
  }


  /**
   * Starts at 1; each public method derives it from shuffleCounter or the reverse.
   */
  private static int rotator = 1;
  private static long keyA = -2809725673476590874L;

  /**
   * Output character i is input i XORed with i times the seed and with keyA; the char cast keeps
   * only the low 16 bits. At index 0 only keyA applies, and output length equals input length.
   */
  private static String decryptXor(String ciphertext, int seed) {
    char[] input = ciphertext == null ? null : ciphertext.toCharArray();
    synchronized (SharedState2.lock) {
      // The seed and loop index are static fields shared by all callers, so they are set and used
      // only while holding SharedState2.lock.
      SharedState2.sequence = seed;
      char[] output = new char[input.length];
      SharedState2.activeCount = 0;
      while (SharedState2.activeCount < input.length) {
        output[SharedState2.activeCount] =
            (char) (input[SharedState2.activeCount] ^ SharedState2.activeCount *
                                                        SharedState2.sequence ^
                        keyA);
        SharedState2.activeCount++;
      }
      return new String(output);
    }
  }
}
