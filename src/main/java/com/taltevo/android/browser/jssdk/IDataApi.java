/*
 * Registers a feature name with no callable methods; WebPage makes it with the page's FeatureProxy
 * on first use.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.idata" feature of the JS bridge: iData scanner calls of a page; this app offers none of them yet.
 */
public class IDataApi extends Feature {

    public IDataApi(FeatureProxy proxy) {
        super(proxy);
    }
}
