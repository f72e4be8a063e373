package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A creative type in a creative report (CreativeReport): the code a script gives, as the report's JSON carries it.
 */
public final class CodeType {
    private final int value;

    private CodeType(int value) {
        this.value = value;
    }

    public static CodeType fromCode(int code) {
        return new CodeType(code);
    }

    public final int getValue() {
        return value;
    }
}
