package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The connector loader (bb). Its loading comes with the networks-and-loader work; here is what the install and
 * update report (ReportJsonBuilder) reads of it: the JSON of its loaded pages and of its extras.
 */
public final class AdQualityLoader {
    private final JSONObject pages = new JSONObject();
    private final JSONObject extras = new JSONObject();

    public final JSONObject getPages() {
        return pages;
    }

    public final JSONObject getExtras() {
        return extras;
    }
}
