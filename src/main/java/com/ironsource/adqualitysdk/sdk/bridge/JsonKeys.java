package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The keys of a creative report's JSON (CreativeReport.toJSONObject).
 */
public final class JsonKeys {
    public static final String FIRST_CODE = "creativeType";
    public static final String SECOND_CODE = "endCardCreativeType";
    public static final String FIRST_VALUES = "sourceUrls";
    public static final String SECOND_VALUE = "destUrl";
    public static final String SECOND_VALUES = "destUrls";
    public static final String THIRD_VALUE = "finalUrl";
    public static final String THIRD_VALUES = "finalUrls";
    public static final String FOURTH_VALUES = "imageUrls";
    public static final String FIFTH_VALUES = "endCardImageUrls";
    public static final String SIXTH_VALUES = "iconUrls";
    public static final String SEVENTH_VALUES = "videoUrls";
}
