package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkFacade implements AdRequest, AdQualityManager.Listener {

    private static long cipherKey = 2621696890169086706L;
    // Counters that drive the branch conditions in every method
    private static int callCounter;
    private static int lastState = 1;
    private Handler handler;
    private ErrorSender errorSender;
    private AdConfig config;
    private ReflectHolder fieldCache;
    private MethodLookup methodCache;

    public SdkFacade(Context context, AdConfig config, EventController eventController) {
        HandlerThread thread = new HandlerThread("AdQualityHandler");
        thread.start();
        handler = new Handler(thread.getLooper());
        errorSender = new ErrorSender(context, handler, eventController);
        ErrorReporter.attach(errorSender);
        this.config = config;
        fieldCache = new ReflectHolder();
        methodCache = new MethodLookup();
    }

    @Override
    public final ErrorSender getErrorSender() {
        int step = callCounter + 113;
        lastState = step % 128;
        ErrorSender sender = errorSender;
        int step2 = lastState + 73;
        callCounter = step2 % 128;
        if (step2 % 2 == 0) {
            return sender;
        }
        ((SdkFacade) null).superHashCode();
        return sender;
    }

    @Override
    public final void addEvent(Event event) {
        int step = callCounter + 83;
        lastState = step % 128;
        if (step % 2 == 0) {
            FrameTicker.getInstance().addEvent(event);
            int marker = 69 / 0;
        } else {
            FrameTicker.getInstance().addEvent(event);
        }
        int step2 = lastState + 107;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((SdkFacade) null).superHashCode();
        }
    }

    @Override
    public final void removeEvent(Event event) {
        int step = callCounter + 3;
        lastState = step % 128;
        if (step % 2 == 0) {
            FrameTicker.getInstance().removeEvent(event);
            ((SdkFacade) null).superHashCode();
        } else {
            FrameTicker.getInstance().removeEvent(event);
        }
    }

    @Override
    @Deprecated
    public final Activity getActivity() {
        int step = lastState + 25;
        callCounter = step % 128;
        Activity current;
        if (step % 2 != 0) {
            current = ActivityTracker.getInstance().getCurrentActivity();
            ((SdkFacade) null).superHashCode();
        } else {
            current = ActivityTracker.getInstance().getCurrentActivity();
        }
        int step2 = callCounter + 35;
        lastState = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
            return current;
        }
        return current;
    }

    @Override
    public final WebView findWebView(Activity activity, int index, String key) {
        List<WebView> views = new ArrayList<>();
        ViewFinder.findViewsInActivity(activity, WebView.class, index, key, true, false, null, views);
        View view;
        if (views.size() > 0) {
            view = views.get(0);
        } else {
            view = null;
            int step = callCounter + 35;
            lastState = step % 128;
        }
        WebView webView = (WebView) view;
        int step2 = callCounter + 97;
        lastState = step2 % 128;
        return webView;
    }

    @Override
    public final JSONObject sanitizeJson(JSONObject json) {
        int step = callCounter + 33;
        lastState = step % 128;
        JSONObject copy = JsonUtils.copyJson(json, false);
        int step2 = callCounter + 97;
        lastState = step2 % 128;
        if (step2 % 2 == 0) {
            int marker = 18 / 0;
            return copy;
        }
        return copy;
    }

    @Override
    public final JSONObject copyJson(JSONObject json, boolean flag) {
        int step = lastState + 49;
        callCounter = step % 128;
        boolean odd = step % 2 != 0;
        JSONObject copy = JsonUtils.copyJson(json, flag);
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int step2 = lastState + 25;
        callCounter = step2 % 128;
        return copy;
    }

    @Override
    public final void mergeJson(JSONObject target, JSONObject source) {
        int step = callCounter + 79;
        lastState = step % 128;
        JsonUtils.putAll(target, source, step % 2 == 0);
        int step2 = callCounter + 99;
        lastState = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void mergeJsonWithFlag(JSONObject target, JSONObject source, boolean overwrite) {
        int step = lastState + 117;
        callCounter = step % 128;
        boolean odd = step % 2 != 0;
        JsonUtils.putAll(target, source, overwrite);
        if (odd) {
            ((SdkFacade) null).superHashCode();
        }
        int step2 = lastState + 87;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((SdkFacade) null).superHashCode();
        }
    }

    @Override
    public final Field[] getDeclaredFields(Object clazz, boolean includeStatic) {
        int step = lastState + 59;
        callCounter = step % 128;
        Field[] fields;
        if (step % 2 == 0) {
            fieldCache.getFinder();
            fields = FieldFinder.getAllFields(clazz.getClass(), includeStatic, -1, null);
        } else {
            fieldCache.getFinder();
            fields = FieldFinder.getAllFields(clazz.getClass(), includeStatic, -1, null);
            ((SdkFacade) null).superHashCode();
        }
        int step2 = callCounter + 13;
        lastState = step2 % 128;
        return fields;
    }

    @Override
    public final String trimValue(String value) {
        int step = callCounter + 91;
        lastState = step % 128;
        String trimTo;
        if (step % 2 == 0) {
            trimTo = TimeUtils.trimTo(value, AdQualityManager.getInstance().getSettings().getMaxValueLength());
            int length = ((Object[]) null).length;
        } else {
            trimTo = TimeUtils.trimTo(value, AdQualityManager.getInstance().getSettings().getMaxValueLength());
        }
        int step2 = lastState + 9;
        callCounter = step2 % 128;
        return trimTo;
    }

    @Override
    public final String readStringField(Object field, String name) {
        int step = callCounter + 109;
        lastState = step % 128;
        fieldCache.getFinder();
        String findString = FieldFinder.findString(field, name);
        int step2 = lastState + 21;
        callCounter = step2 % 128;
        return findString;
    }

    @Override
    public final String findFieldValue(Class owners, String name) {
        int step = callCounter + 121;
        lastState = step % 128;
        fieldCache.getFinder();
        String findStaticString = FieldFinder.findStaticString(owners, name);
        int step2 = lastState + 69;
        callCounter = step2 % 128;
        return findStaticString;
    }

    @Override
    public final Field findFieldByTypeName(Class holder, String type) {
        int step = callCounter + 107;
        lastState = step % 128;
        Field findFieldByTypeName;
        if (step % 2 != 0) {
            findFieldByTypeName = fieldCache.getFinder().findFieldByTypeName(holder, type);
        } else {
            findFieldByTypeName = fieldCache.getFinder().findFieldByTypeName(holder, type);
            ((SdkFacade) null).superHashCode();
        }
        return findFieldByTypeName;
    }

    @Override
    public final <T> Field findFieldOnObject(Object target, Class<T> type) {
        int step = callCounter + 111;
        lastState = step % 128;
        boolean even = step % 2 == 0;
        Field field = findFieldInternal(target.getClass(), type);
        if (even) {
            int marker = 79 / 0;
        }
        return field;
    }

    @Override
    public final <T> Field findFieldByType(Class holder, Class<T> filter) {
        int step = lastState + 49;
        callCounter = step % 128;
        Field findFieldInternal = findFieldInternal(holder, filter);
        int step2 = callCounter + 53;
        lastState = step2 % 128;
        return findFieldInternal;
    }

    private <T> Field findFieldInternal(Class holder, Class<T> type) {
        int step = callCounter + 111;
        lastState = step % 128;
        FieldFinder finder;
        boolean strict;
        int mode;
        if (step % 2 != 0) {
            finder = fieldCache.getFinder();
            strict = true;
            mode = 0;
        } else {
            finder = fieldCache.getFinder();
            strict = false;
            mode = 1;
        }
        return finder.findFieldByType(holder, type, strict, 0, mode);
    }

    @Override
    public final <T> Field findFieldByClass(Class holder, Class<T> type) {
        int step = callCounter + 87;
        lastState = step % 128;
        Field findFieldByType = fieldCache.getFinder().findFieldByType(holder, type, true, 25, 0);
        int step2 = lastState + 87;
        callCounter = step2 % 128;
        return findFieldByType;
    }

    @Override
    public final <T> Field findFieldWithFilter(Class target, FieldFilter filter) {
        int step = lastState + 49;
        callCounter = step % 128;
        Field findFirstField = fieldCache.getFinder().findFirstField(target, filter);
        int step2 = lastState + 81;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
            return findFirstField;
        }
        return findFirstField;
    }

    @Override
    public final List<Field> findFields(Class target, FieldFilter filter) {
        int step = lastState + 121;
        callCounter = step % 128;
        List<Field> listFields = fieldCache.getFinder().listFields(target, filter);
        int step2 = lastState + 115;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
            return listFields;
        }
        return listFields;
    }

    @Override
    public final FieldFilter.Builder newFieldFilter() {
        fieldCache.getFinder();
        FieldFilter.Builder builder = new FieldFilter.Builder();
        int step = lastState + 47;
        callCounter = step % 128;
        return builder;
    }

    @Override
    public final long getTimestamp() {
        int step = callCounter + 53;
        lastState = step % 128;
        long now;
        if (step % 2 == 0) {
            now = TimeUtils.getTimestamp();
            ((SdkFacade) null).superHashCode();
        } else {
            now = TimeUtils.getTimestamp();
        }
        int step2 = callCounter + 85;
        lastState = step2 % 128;
        return now;
    }

    @Override
    public final synchronized JSONObject createJson() {
        int step = callCounter + 33;
        lastState = step % 128;
        JSONObject createReport;
        if (step % 2 == 0) {
            ClickData lastTouch = ViewClickTracker.getInstance().getLastTouch();
            createReport = JsonUtils.createReport(
                    lastTouch.getX(), lastTouch.getY(), lastTouch.getTime(), lastTouch.getElapsedTime());
            int marker = 20 / 0;
        } else {
            ClickData lastTouch = ViewClickTracker.getInstance().getLastTouch();
            createReport = JsonUtils.createReport(
                    lastTouch.getX(), lastTouch.getY(), lastTouch.getTime(), lastTouch.getElapsedTime());
        }
        int step2 = callCounter + 121;
        lastState = step2 % 128;
        return createReport;
    }

    @Override
    public final String findFirstMatch(String a, String b) {
        int step = callCounter + 45;
        lastState = step % 128;
        String join = TimeUtils.findFirstMatch(a, b);
        int step2 = lastState + 99;
        callCounter = step2 % 128;
        return join;
    }

    @Override
    public final List<String> listMatches(String text, String pattern) {
        int step = callCounter + 117;
        lastState = step % 128;
        List<String> matches = TimeUtils.matches(text, pattern);
        int step2 = callCounter + 99;
        lastState = step2 % 128;
        return matches;
    }

    @Override
    public final int indexOf(String a, String b) {
        int step = lastState + 47;
        callCounter = step % 128;
        int integer = TimeUtils.indexOf(a, b);
        int step2 = lastState + 47;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int marker = 15 / 0;
            return integer;
        }
        return integer;
    }

    @Override
    public final <T> FieldValue<T> createResult(Object target, SearchOptions rule) {
        int step = callCounter + 67;
        lastState = step % 128;
        FieldValue<T> createResult;
        if (step % 2 != 0) {
            createResult = fieldCache.getResolver().createResult(target, rule);
        } else {
            createResult = fieldCache.getResolver().createResult(target, rule);
            int marker = 11 / 0;
        }
        return createResult;
    }

    @Override
    public final boolean isVisible(View view) {
        int step = callCounter + 61;
        lastState = step % 128;
        boolean isVisibleOnScreen;
        if (step % 2 == 0) {
            isVisibleOnScreen = fieldCache.getFinder().isVisibleOnScreen(view);
            int length = ((Object[]) null).length;
        } else {
            isVisibleOnScreen = fieldCache.getFinder().isVisibleOnScreen(view);
        }
        int step2 = lastState + 45;
        callCounter = step2 % 128;
        return isVisibleOnScreen;
    }

    @Override
    public final View.OnClickListener getClickListener(View view) {
        int step = lastState + 23;
        callCounter = step % 128;
        boolean odd = step % 2 != 0;
        View.OnClickListener clickListener = ViewCollector.getClickListener(view);
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int step2 = callCounter + 109;
        lastState = step2 % 128;
        return clickListener;
    }

    @Override
    public final View.OnTouchListener getTouchListener(View view) {
        int step = callCounter + 101;
        lastState = step % 128;
        boolean even = step % 2 == 0;
        View.OnTouchListener touchListener = ViewCollector.getTouchListener(view);
        if (even) {
            ((SdkFacade) null).superHashCode();
        }
        return touchListener;
    }

    @Override
    public final void setClickCallback(View view, ClickListenerWrapper.ClickCallback listener) {
        int step = lastState + 19;
        callCounter = step % 128;
        fieldCache.getFinder();
        View.OnClickListener clickListener = ViewCollector.getClickListener(view);
        if (!(clickListener instanceof ClickListenerWrapper)) {
            view.setOnClickListener(new ClickListenerWrapper(clickListener, listener));
        }
        int step2 = callCounter + 57;
        lastState = step2 % 128;
        if (step2 % 2 == 0) {
            int marker = 5 / 0;
        }
    }

    @Override
    public final void setTouchCallback(View view, TouchListenerWrapper.TouchCallback callback) {
        int step = lastState + 117;
        callCounter = step % 128;
        fieldCache.getFinder();
        ViewCollector.setTouchCallback(view, callback);
        int step2 = lastState + 59;
        callCounter = step2 % 128;
    }

    @Override
    public final MediaPlayer getMediaPlayer(VideoView view) {
        int step = callCounter + 109;
        lastState = step % 128;
        boolean even = step % 2 == 0;
        MediaPlayer mediaPlayer = ViewCollector.getMediaPlayer(view);
        if (even) {
            int marker = 79 / 0;
        }
        return mediaPlayer;
    }

    @Override
    public final void logWarning(String source, String level, String detail, Throwable cause) {
        int step = callCounter + 109;
        lastState = step % 128;
        logError(source, level, detail, cause, null, false);
        int step2 = lastState + 63;
        callCounter = step2 % 128;
    }

    @Override
    public final void logError(String module, String version, String message, Throwable error, JSONObject meta, boolean isFatal) {
        int step = lastState + 105;
        callCounter = step % 128;
        ErrorReporter.report(module, version, message, error, meta, isFatal);
        int step2 = callCounter + 99;
        lastState = step2 % 128;
        if (step2 % 2 == 0) {
            int marker = 61 / 0;
        }
    }

    @Override
    public final String fetchText(String label, String path, StringCallback callback) {
        int step = callCounter + 19;
        lastState = step % 128;
        String text = config.fetchText(label, path, callback);
        int step2 = lastState + 27;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((SdkFacade) null).superHashCode();
            return text;
        }
        return text;
    }

    @Override
    public final JSONObject cloneJson(JSONObject original) {
        int step = lastState + 81;
        callCounter = step % 128;
        JSONObject copy = JsonUtils.copyJson(original, false);
        int step2 = callCounter + 21;
        lastState = step2 % 128;
        return copy;
    }

    @Override
    public final boolean isEmptyJson(JSONObject json) {
        int step = lastState + 115;
        callCounter = step % 128;
        boolean isEmpty = TimeUtils.isEmpty(json);
        int step2 = lastState + 97;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int marker = 87 / 0;
            return isEmpty;
        }
        return isEmpty;
    }

    @Override
    public final Handler getHandler() {
        int step = callCounter + 69;
        lastState = step % 128;
        Handler handler2 = handler;
        int step2 = callCounter + 101;
        lastState = step2 % 128;
        return handler2;
    }

    @Override
    public final <T> T invokeWithFilter(Class clazz, Object target, FieldFilter filter, T defaultValue) throws Exception {
        Field field = findFieldWithFilter(clazz, filter);
        if (field != null) {
            int step = callCounter + 103;
            lastState = step % 128;
            return (T) field.get(target);
        }
        int step = lastState + 73;
        callCounter = step % 128;
        return defaultValue;
    }

    @Override
    public final List<String> selectStrings(Object holder, List<String> keys, int minCount) {
        int step = lastState + 15;
        callCounter = step % 128;
        List<String> selectStrings = fieldCache.getResolver().selectStrings(holder, keys, minCount);
        int step2 = lastState + 65;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
            return selectStrings;
        }
        return selectStrings;
    }

    @Override
    public final List<String> splitString(String text, String delimiter) {
        int step = callCounter + 113;
        lastState = step % 128;
        List<String> split = TimeUtils.split(text, delimiter);
        int step2 = lastState + 7;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
            return split;
        }
        return split;
    }

    @Override
    public final String replacePairs(String defaultValue, JSONArray array) {
        int step = callCounter + 95;
        lastState = step % 128;
        String format = TimeUtils.replacePairs(defaultValue, array);
        int step2 = lastState + 101;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((SdkFacade) null).superHashCode();
            return format;
        }
        return format;
    }

    @Override
    public final boolean matchesAny(String value, JSONArray array) {
        int step = lastState + 61;
        callCounter = step % 128;
        boolean matchesAny = JsonUtils.matchesAny(value, array);
        int step2 = lastState + 27;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
            return matchesAny;
        }
        return matchesAny;
    }

    @Override
    public final String findFirstStringField(Object holder, JSONArray keys) {
        int step = callCounter + 63;
        lastState = step % 128;
        if (step % 2 == 0) {
            fieldCache.getFinder();
            int marker = 5 / 0;
            if (keys == null) return null;
        } else {
            fieldCache.getFinder();
            if (keys == null) return null;
        }

        int step2 = callCounter + 7;
        lastState = step2 % 128;

        for (int index = 0; index < keys.length(); index++) {
            int step4 = lastState + 97;
            callCounter = step4 % 128;

            String findString;
            if (step4 % 2 != 0) {
                findString = FieldFinder.findString(holder, keys.optString(index));
                ((SdkFacade) null).superHashCode();
                if (findString != null) {
                    return findString;
                }
            } else {
                findString = FieldFinder.findString(holder, keys.optString(index));
                if (findString != null) {
                    return findString;
                }
            }
        }
        return null;
    }

    @Override
    public final String findFirstKey(JSONObject json, JSONArray keys) {
        int step = callCounter + 85;
        lastState = step % 128;
        boolean even = step % 2 == 0;
        String findFirstKey = JsonUtils.findFirstKey(json, keys);
        if (even) {
            int length = ((Object[]) null).length;
        }
        int step2 = callCounter + 11;
        lastState = step2 % 128;
        if (step2 % 2 == 0) {
            int marker = 29 / 0;
            return findFirstKey;
        }
        return findFirstKey;
    }

    @Override
    public final List<String> splitAtEach(String json, JSONArray array) {
        int step = callCounter + 123;
        lastState = step % 128;
        List<String> listOf = TimeUtils.splitAtEach(json, array);
        int step2 = callCounter + 21;
        lastState = step2 % 128;
        return listOf;
    }

    @Override
    public final String joinItems(String defaultValue, JSONArray array) {
        int step = callCounter + 75;
        lastState = step % 128;
        String join = TimeUtils.joinItems(defaultValue, array);
        int step2 = lastState + 83;
        callCounter = step2 % 128;
        return join;
    }

    @Override
    public final Method findMethodOn(Object clazz, MethodSpec spec) {
        int step = callCounter + 105;
        lastState = step % 128;
        boolean even = step % 2 == 0;
        Method findMethod = findMethodOf(clazz.getClass(), spec);
        if (even) {
            int marker = 93 / 0;
        }
        return findMethod;
    }

    @Override
    public final Method findMethodOf(Class clazz, MethodSpec spec) {
        int step = lastState + 47;
        callCounter = step % 128;
        Method findMethod;
        if (step % 2 == 0) {
            findMethod = methodCache.findMethod(clazz, spec);
        } else {
            findMethod = methodCache.findMethod(clazz, spec);
            int length = ((Object[]) null).length;
        }
        return findMethod;
    }

    @Override
    public final List<Method> findMethods(Object target, MethodSpec spec) {
        int step = callCounter + 39;
        lastState = step % 128;
        boolean even = step % 2 == 0;
        List<Method> findMethodsOf = findMethodsOf(target.getClass(), spec);
        if (even) {
            ((SdkFacade) null).superHashCode();
        }
        return findMethodsOf;
    }

    @Override
    public final List<Method> findMethodsOf(Class clazz, MethodSpec spec) {
        int step = lastState + 61;
        callCounter = step % 128;
        List<Method> findMethods;
        if (step % 2 == 0) {
            findMethods = methodCache.findMethods(clazz, spec);
        } else {
            findMethods = methodCache.findMethods(clazz, spec);
            ((SdkFacade) null).superHashCode();
        }
        return findMethods;
    }

    @Override
    public final void setSeekCompleteCallback(MediaPlayer player, SeekCompleteListenerWrapper.SeekCompleteCallback callback) {
        int step = lastState + 97;
        callCounter = step % 128;
        boolean odd = step % 2 != 0;
        ViewCollector.setSeekCompleteCallback(player, callback);
        if (odd) {
            ((SdkFacade) null).superHashCode();
        }
        int step2 = callCounter + 103;
        lastState = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void setCompletionCallback(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        int step = callCounter + 87;
        lastState = step % 128;
        ViewCollector.setCompletionCallback(player, callback);
        int step2 = lastState + 95;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void setPreparedCallback(MediaPlayer player, PreparedListenerWrapper.PreparedCallback callback) {
        int step = lastState + 61;
        callCounter = step % 128;
        ViewCollector.setPreparedCallback(player, callback);
        int step2 = lastState + 15;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int marker = 47 / 0;
        }
    }

    @Override
    public final void setInfoInterceptor(MediaPlayer player, InfoListenerWrapper.Interceptor interceptor) {
        int step = lastState + 111;
        callCounter = step % 128;
        boolean odd = step % 2 != 0;
        ViewCollector.setInfoInterceptor(player, interceptor);
        if (odd) {
            int marker = 7 / 0;
        }
        int step2 = lastState + 121;
        callCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((SdkFacade) null).superHashCode();
        }
    }

    @Override
    public final String fetchConnector(NetworkConfig.ConnectorSpec rules, StringCallback callback) {
        int step = callCounter + 21;
        lastState = step % 128;
        String targetName;
        if (step % 2 != 0) {
            targetName = config.fetchConnector(rules, callback);
        } else {
            targetName = config.fetchConnector(rules, callback);
            ((SdkFacade) null).superHashCode();
        }
        int step2 = lastState + 11;
        callCounter = step2 % 128;
        return targetName;
    }

    @Override
    public final <E extends View> E findViewOfType(View view, Class<E> type, boolean includeHidden) {
        List<E> views = new ArrayList<>();
        ViewFinder.findViewsInTree(view, type, true, includeHidden, null, views);
        boolean isEmpty = views.isEmpty();
        if (!isEmpty) {
            int step = lastState + 47;
            callCounter = step % 128;
            View view2 = views.get(0);
            int step2 = callCounter + 43;
            lastState = step2 % 128;
            return (E) view2;
        }
        return null;
    }

    @Override
    public final MethodSpec.Builder newMethodSpec() {
        MethodSpec.Builder builder = new MethodSpec.Builder();
        int step = callCounter + 125;
        lastState = step % 128;
        return builder;
    }

    @Override
    public final View getContentView(Activity activity) {
        int step = lastState + 49;
        callCounter = step % 128;
        boolean odd = step % 2 != 0;
        View findViewById = activity.findViewById(android.R.id.content);
        if (odd) {
            int marker = 21 / 0;
        }
        return findViewById;
    }

    // The config's activity modes reach the touch capture.
    @Override
    public final void onConfigUpdated(JSONObject config) {
        ActivityFilter.getInstance().setConfig(config.optJSONObject("activities"));
    }

    // Decodes an obfuscated string literal
    private static String decryptLiteral(String input, int offset) {
        char[] array = null;
        if (input != null) {
            array = input.toCharArray();
        }
        synchronized (CharShuffler.lock) {
            final long key = cipherKey;
            array = CharShuffler.shuffleChars(key, array, offset);
            CharShuffler.scratchIndex = 4;
            while (CharShuffler.scratchIndex < array.length) {
                CharShuffler.shuffleCounter = CharShuffler.scratchIndex - 4;
                array[CharShuffler.scratchIndex] = (char)(array[CharShuffler.scratchIndex] ^ (char)array[CharShuffler.scratchIndex % 4] ^ CharShuffler.shuffleCounter * cipherKey);
                CharShuffler.scratchIndex++;
            }
            return new String(array, 4, array.length - 4);
        }
    }

    // Called on a null receiver to raise a NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }
}
