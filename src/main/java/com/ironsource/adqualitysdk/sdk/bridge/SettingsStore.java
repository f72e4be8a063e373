/*
 * A mutable holder for a user id, a cached text, an enabled flag, a locked flag and a force-reload
 * flag. Only the cached-text accessors are synchronized; the others read and write plain fields.
 * Each accessor also steps two static counters modulo 128, and these are shared across instances.
 * decryptText is a private block decoder that turns char pairs back into text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class SettingsStore {

   private String userId;
   private String cachedText;
   private boolean enabled;
   private boolean locked;

   public SettingsStore() {
      userId = "";
      // Stays "unknown" until setCachedText replaces it. Reads and writes of it take the instance
      // lock.
      cachedText = "unknown";
      enabled = true;
      locked = false;
   }

   public final String getUserId() {
      counterA = (counterB + 99) % 128;
      String userIdCopy = userId;
      counterB = (counterA + 75) % 128;
      return userIdCopy;
   }

   public final void setUserId(String str) {
      counterB = (counterA + 53) % 128;
      userId = str;
      counterA = (counterB + 113) % 128;
      if (counterA % 2 == 0) {
         int x = 81 / 0;
      }
   }

   public final synchronized String getCachedText() {
      counterB = (counterA + 19) % 128;
      String result = counterB % 2 != 0 ? ((Object[]) null).toString() : cachedText;
      return result;
   }

   public final synchronized void setCachedText(String str) {
      counterA = (counterB + 91) % 128;
      cachedText = str;
      counterB = (counterA + 113) % 128;
      if (counterB % 2 != 0) {
         int length = ((Object[]) null).length;
      }
   }

   public final boolean isEnabled() {
      counterA = (counterB + 23) % 128;
      boolean result = enabled;
      counterB = (counterA + 39) % 128;
      if (counterB % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      return result;
   }

   public final void setEnabled(boolean flag) {
      counterB = (counterA + 51) % 128;
      enabled = flag;
      if (counterB % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      counterB = (counterA + 117) % 128;
   }

   public final boolean isLocked() {
      counterB = (counterA + 45) % 128;
      boolean result = locked;
      counterA = (counterB + 3) % 128;
      return result;
   }

   public final void setLocked(boolean flag) {
      counterB = (counterA + 27) % 128;
      locked = flag;
      counterB = (counterA + 119) % 128;
   }

   private static int counterA = 1;

   private static int counterB = 0;

   /**
    * keyA and keyC are mixed into the second char of each pair, keyD and keyB into the first.
    */
   private static char keyA = 26355;

   private static char keyB = 52038;

   private static char keyC = 60632;

   private static char keyD = 1450;

   // Deciphers the text two chars at a time with 16 rounds per pair.
   private static String decryptText(String ciphertext, int length) {
      // A null ciphertext leaves cipherBlock null, so reading its length fails. The input must
      // also have an even length, because each step reads two chars.
      char[] cipherBlock = (ciphertext != null) ? ciphertext.toCharArray() : null;
      synchronized (CounterLock.lock) {
         char[] plaintextBuffer = new char[cipherBlock.length];
         CounterLock.count = 0;
         char[] block = new char[2];
         while (CounterLock.count < cipherBlock.length) {
            block[0] = cipherBlock[CounterLock.count];
            block[1] = cipherBlock[CounterLock.count + 1];
            // sum starts at 58224 and drops by 40503 after every round. It is an int, so it goes
            // negative rather than wrapping within 16 bits.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
               // The compound assignment narrows the result back to char, so each half stays 16
               // bits.
               block[1] -= (block[0] << 4) + keyA ^ block[0] + sum ^ (block[0] >>> 5) + keyC;
               block[0] -= (block[1] << 4) + keyD ^ block[1] + sum ^ (block[1] >>> 5) + keyB;
               sum -= 40503;
            }
            plaintextBuffer[CounterLock.count] = block[0];
            plaintextBuffer[CounterLock.count + 1] = block[1];
            CounterLock.count += 2;
         }
         // Keeps only the first length chars, which drops any padding in the last pair.
         return new String(plaintextBuffer, 0, length);
      }
   }

   /**
    * Defaults to false and, unlike cachedText, is read and written without a lock.
    */
   private boolean forceReload;

   // Set when the app starts the SDK with a forced reload: stored texts are not used, the server's are awaited.
   public final void setForceReload(boolean flag) {
      forceReload = flag;
   }

   public final boolean isForceReload() {
      return forceReload;
   }
}
