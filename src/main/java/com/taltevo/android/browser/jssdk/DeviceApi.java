/*
 * Builds a small JSON object from Build values on each call and returns its text to the page.
 */
package com.taltevo.android.browser.jssdk;

import android.os.Build;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.support.json.JSONObject;

/**
 * The "android.api.device" feature of the JS bridge: what device the page runs on.
 */
public class DeviceApi extends Feature {

    public DeviceApi(FeatureProxy proxy) {
        super(proxy);
    }

    /** @return {"os":"android","osVersion":…,"model":…,"brand":…} */
    @JsInterface
    public String getDeviceInfo() {
        JSONObject info = new JSONObject();
        info.put("os", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        info.put("brand", Build.BRAND);
        // Returned as text, for example {"os":"android","osVersion":"13","model":…,"brand":…}.
        return info.toString();
    }
}
