/*
 * Defines a transform that takes a type string and JSON data and returns JSON.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonProcessor {

    JSONObject process(String type, JSONObject data);

}
