package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

import java.lang.reflect.Proxy;

// The AdRequest the adapters and the loader get. The SDK's own (SdkFacade) is not in the build yet: this one hands
// the calls they make to the classes SdkFacade hands them to.
final class TestRequests {

    static AdRequest create(final AdConfig config, final Handler scripts) {
        return (AdRequest) Proxy.newProxyInstance(AdRequest.class.getClassLoader(), new Class[]{AdRequest.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getTargetName":
                            return config.getTargetName((NetworkConfig.InMobiConfig) args[0], (StringCallback) args[1]);
                        case "findFieldValue":
                            return FieldFinder.findStaticString((Class) args[0], (String) args[1]);
                        case "getHandler":
                            return scripts;
                        case "getView":
                            return ((android.app.Activity) args[0]).findViewById(android.R.id.content);
                        case "createResult":
                            return new ReflectionResolver().createResult(args[0], (ViewOptions) args[1]);
                        case "getActivity":
                            return ActivityTracker.getInstance().getCurrentActivity();
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
