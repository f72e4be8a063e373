package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's static helpers for time, strings and JSON.
 */
public final class TimeUtils {

    // Orders strings alphabetically, nulls first.
    public static int compareStrings(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    }

    // Wall-clock time in milliseconds.
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    // Milliseconds since boot, sleep included.
    public static long getElapsedTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    // Runs an EventDispatcher request on the SDK's background thread.
    public static void schedule(final DispatchTask task, final RecordListener listener, final EventDispatcher.ResultSource source) {
        MainThreadHandler.postToBackground(new PostedRunnable() {
            @Override
            public final void execute() {
                task.send(listener, source);
            }
        });
    }

    // The first match of the pattern in the text (its first group if it has one), null when none.
    public static String findFirstMatch(String text, String pattern) {
        List<String> found = matches(text, pattern);
        return found.isEmpty() ? null : found.get(0);
    }

    // Every match of the pattern in the text (each one's first group if it has one).
    public static List<String> matches(String text, String pattern) {
        List<String> found = new ArrayList<>();
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        while (matcher.find()) {
            found.add(matcher.group(matcher.groupCount() > 0 ? 1 : 0));
        }
        return found;
    }

    // Where the part first stands in the text, -1 when it does not.
    public static int indexOf(String text, String part) {
        return text.indexOf(part);
    }

    public static List<String> split(String text, String delimiter) {
        return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(delimiter))));
    }

    // Splits the text at each of the delimiters.
    public static List<String> splitAtEach(String text, JSONArray delimiters) {
        List<String> parts = new ArrayList<>();
        parts.add(text);
        for (int i = 0; i < delimiters.length(); i++) {
            List<String> next = new ArrayList<>();
            for (String part : parts) {
                next.addAll(split(part, delimiters.optString(i)));
            }
            parts = next;
        }
        return parts;
    }

    // Replaces in the text each pair's first string with its second.
    public static String replacePairs(String text, JSONArray pairs) {
        for (int i = 0; i < pairs.length(); i++) {
            JSONArray pair = pairs.optJSONArray(i);
            text = text.replace(pair.optString(0), pair.optString(1));
        }
        return text;
    }

    // The items joined with the separator.
    public static String joinItems(String separator, JSONArray items) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < items.length(); i++) {
            joined.append(i > 0 ? separator : "").append(items.opt(i));
        }
        return joined.toString();
    }

    // The value cut to the given length.
    public static String trimTo(String value, int length) {
        return value != null && value.length() > length ? value.substring(0, length) : value;
    }

    public static boolean isEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }
}
