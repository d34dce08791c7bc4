/*
 * Registers a feature name with no callable methods; WebPage makes it with the page's FeatureProxy
 * on first use.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.group" feature of the JS bridge: group calls of a page; this app offers none of them yet.
 */
public class GroupApi extends Feature {

    public GroupApi(FeatureProxy proxy) {
        super(proxy);
    }
}
