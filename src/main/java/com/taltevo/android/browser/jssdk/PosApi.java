package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.pos" feature of the JS bridge: POS device calls of a page; this app offers none of them yet.
 */
public class PosApi extends Feature {

    public PosApi(FeatureProxy proxy) {
        super(proxy);
    }
}
