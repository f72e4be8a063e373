/*
 * Declares, on top of MediaViewFactory, the helpers one object offers to the bridge: reflective
 * lookup of methods and fields, string utilities driven by JSONArray arguments, JSONObject copy
 * and merge, access to views, listeners and media players, event registration, and error and
 * warning logging. Method lookups take a MethodSpec and field lookups a FieldFilter, and callers
 * build both through newMethodSpec and newFieldFilter on this same interface. No behavior lives
 * here, so every result depends on the implementing class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface AdRequest extends MediaViewFactory {

    /**
     * Lookups come in pairs: findMethodOn and findMethods start from an instance, while
     * findMethodsOf and findMethodOf start from a Class.
     */
    Method findMethodOn(Object object, MethodSpec methodNameMatcher);

    List<Method> findMethods(Object object, MethodSpec methodNameMatcher);

    List<Method> findMethodsOf(Class aClass, MethodSpec nameMatcher);

    Method findMethodOf(Class aClass, MethodSpec nameMatcher);

    List<Field> findFields(Class aClass, FieldFilter fieldFilter);

    /**
     * This is one of three deprecated lookups that take a Class for the field type.
     * findFieldByTypeName and findFieldWithFilter describe the field by a type name or by a
     * FieldFilter instead.
     */
    @Deprecated
    <T> Field findFieldByType(Class aClass, Class<T> rClass);

    @Deprecated
    <T> Field findFieldByClass(Class objectClass, Class<T> rClass);

    @Deprecated
    <T> Field findFieldOnObject(Object object, Class<T> rClass);

    Field findFieldByTypeName(Class aClass, String typeName);

    <T> Field findFieldWithFilter(Class aClass, FieldFilter fieldFilter);

    String findFieldValue(Class aClass, String value);

    /**
     * Returns the builder for the FieldFilter taken by findFields, findFieldWithFilter and
     * invokeWithFilter.
     */
    FieldFilter.Builder newFieldFilter();

    <T> T invokeWithFilter(Class aClass, Object object, FieldFilter fieldFilter, T defaultValue) throws Exception;

    String readStringField(Object object, String methodName);

    int indexOf(String text, String part);

    String findFirstMatch(String text, String pattern);

    String findFirstStringField(Object holder, JSONArray keys);

    String joinItems(String separator, JSONArray items);

    String findFirstKey(JSONObject json, JSONArray keys);

    List<String> splitAtEach(String text, JSONArray delimiters);

    List<String> listMatches(String filterName, String filter);

    String replacePairs(String text, JSONArray pairs);

    String fetchText(String label, String path, StringCallback callback);

    boolean matchesAny(String value, JSONArray patterns);

    List<String> selectStrings(Object holder, List<String> keys, int minCount);

    boolean isVisible(View view);

    String trimValue(String value);

    JSONObject createJson();

    JSONObject cloneJson(JSONObject jsonObject);

    boolean isEmptyJson(JSONObject jsonObject);

    void mergeJson(JSONObject target, JSONObject source);

    void mergeJsonWithFlag(JSONObject target, JSONObject source, boolean overwrite);

    JSONObject sanitizeJson(JSONObject targetJson);

    JSONObject copyJson(JSONObject json, boolean strip);

    /**
     * addEvent and removeEvent, at the end of the interface, are the registration pair for Event
     * objects.
     */
    void addEvent(Event event);

    Handler getHandler();

    View.OnTouchListener getTouchListener(View view);

    View.OnClickListener getClickListener(View view);

    MediaPlayer getMediaPlayer(VideoView view);

    WebView findWebView(Activity activity, int rootViewId, String rootViewClassName);

    <E extends View> E findViewOfType(View view, Class<E> eClass, boolean skipChecks);

    ErrorSender getErrorSender();

    List<String> splitString(String value, String delimiter);

    long getTimestamp();

    @Deprecated
    Activity getActivity();

    void logError(String sentFrom, String key, String transmitType, Throwable throwable, JSONObject message, boolean responseProtocol);

    /**
     * Returns the builder for the MethodSpec taken by the four method lookups above.
     */
    MethodSpec.Builder newMethodSpec();

    void logWarning(String message, String filter, String filterResult, Throwable error);

    Field[] getDeclaredFields(Object object, boolean includeStatic);

    void removeEvent(Event event);

}
