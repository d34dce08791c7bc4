/*
 * Gives every page the feature list from FeatureConfig, a title setter and a close call; the last
 * two act only while valid() holds.
 */
package com.taltevo.android.browser.features;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureConfig;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;

/**
 * The common calls of every page ("android.common"): which features the bridge offers, setting
 * the host's title and closing the page.
 */
public class Common extends Feature {

    public Common(FeatureProxy proxy) {
        super(proxy);
    }

    /** @return the JSON array of the feature names pages can call */
    @JsInterface
    public String getFeatureList() {
        return FeatureConfig.getFeatureList();
    }

    /**
     * Marked UI_THREAD, so the bridge posts this call to the main thread and waits for it.
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void setTitle(String title) {
        if (valid()) {
            proxy.getActivityProxy().setTitle(title);
        }
    }

    /**
     * Runs on the bridge thread, unlike setTitle.
     */
    @JsInterface
    public void close() {
        if (valid()) {
            proxy.finish();
        }
    }
}
