/*
 * Registers a feature name with no callable methods; WebPage makes it with the page's FeatureProxy
 * on the first call.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.launcherapp" feature of the JS bridge: launcher app calls of a page; this app offers none of them yet.
 */
public class LauncherAppApi extends Feature {

    public LauncherAppApi(FeatureProxy proxy) {
        super(proxy);
    }
}
