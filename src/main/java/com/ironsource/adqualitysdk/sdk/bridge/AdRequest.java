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

    Method findMethodOn(Object object, MethodSpec methodNameMatcher);

    List<Method> findMethods(Object object, MethodSpec methodNameMatcher);

    List<Method> findMethodsOf(Class aClass, MethodSpec nameMatcher);

    Method findMethodOf(Class aClass, MethodSpec nameMatcher);

    List<Field> findFields(Class aClass, FieldFilter fieldFilter);

    @Deprecated
    <T> Field findFieldByType(Class aClass, Class<T> rClass);

    @Deprecated
    <T> Field findFieldByClass(Class objectClass, Class<T> rClass);

    @Deprecated
    <T> Field findFieldOnObject(Object object, Class<T> rClass);

    Field findFieldByName(Class aClass, String fieldName);

    <T> Field findFieldWithFilter(Class aClass, FieldFilter fieldFilter);

    String findFieldValue(Class aClass, String value);

    FieldFilter.Builder getFilterResult();

    <T> T invokeWithFilter(Class aClass, Object object, FieldFilter fieldFilter, T defaultValue) throws Exception;

    String readStringField(Object object, String methodName);

    int getIntValue(String key, String defaultValue);

    String joinWith(String a, String b);

    String buildArrayString(Object item, JSONArray filter);

    String joinArray(String filter, JSONArray jsonArray);

    String buildJsonString(JSONObject jsonObject, JSONArray jsonArray);

    List<String> listFromArray(String filterName, JSONArray array);

    List<String> listMatches(String filterName, String filter);

    String formatArray(String filterName, JSONArray array);

    String fetchText(String label, String path, StringCallback callback);

    boolean containsValue(String filterName, JSONArray array);

    List<String> selectStrings(Object item, List<String> strings, int multiInvite);

    boolean isVisible(View protocolMessage);

    String trimValue(String value);

    JSONObject createJson();

    JSONObject cloneJson(JSONObject jsonObject);

    boolean isEmptyJson(JSONObject jsonObject);

    void mergeJson(JSONObject targetJson, JSONObject httpProtocol);

    void mergeJsonWithFlag(JSONObject targetJson, JSONObject httpProtocol, boolean isVertical);

    JSONObject sanitizeJson(JSONObject targetJson);

    JSONObject withFlag(JSONObject targetJson, boolean accepted);

    void dispatchEvent(Event event);

    Handler getHandler();

    View.OnTouchListener getTouchListener(View graphView);

    View.OnClickListener getClickListener(View graphView);

    MediaPlayer getMediaPlayer(VideoView view);

    WebView createWebView(Activity activity, int size, String encodedHtml);

    <E extends View> E findViewOfType(View view, Class<E> eClass, boolean skipChecks);

    ViewState getViewState();

    List<String> splitString(String value, String delimiter);

    long getTimestamp();

    @Deprecated
    Activity getActivity();

    void logError(String sentFrom, String key, String transmitType, Throwable throwable, JSONObject message, boolean responseProtocol);

    MethodSpec.Builder getSettings();

    void logWarning(String message, String filter, String filterResult, Throwable error);

    Field[] getDeclaredFields(Object object, boolean checkRequirements);

    void notifyEvent(Event event);

}
