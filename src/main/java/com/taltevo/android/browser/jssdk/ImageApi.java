/*
 * Registers a feature name with no callable methods; WebPage makes it with the page's FeatureProxy
 * on first use.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.image" feature of the JS bridge: image calls of a page; this app offers none of them yet.
 */
public class ImageApi extends Feature {

    public ImageApi(FeatureProxy proxy) {
        super(proxy);
    }
}
