/*
 * Registers a feature name with no callable methods; WebPage makes it with the page's FeatureProxy
 * on the first call.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.internal" feature of the JS bridge: internal calls of the app's own pages; this app offers none of them yet.
 */
public class InternalApi extends Feature {

    public InternalApi(FeatureProxy proxy) {
        super(proxy);
    }
}
