package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// SClosure4's config listener: on each config update the app's install and update report, with its version, goes out.
final class SClosure4x2 implements AdQualityManager.Listener {
    final SClosure4 this$0;
    private final String appVersion;

    SClosure4x2(SClosure4 sClosure4, String appVersion) {
        this.this$0 = sClosure4;
        this.appVersion = appVersion;
    }

    @Override
    public final void onConfigUpdated(JSONObject config) {
        SdkController controller = this.this$0.outer;
        JSONObject report = ReportJsonBuilder.buildReport("config", controller.getLoader(),
                new PackageInfoProvider(controller.getContext()), controller.getContext(), false, SdkController.access$5100(controller));
        try {
            report.put("appVersion", appVersion);
        } catch (JSONException e) {
            Logger.error("SdkController", "report not built", e);
        }
        controller.getEventController().send("appReport", report);
    }
}
