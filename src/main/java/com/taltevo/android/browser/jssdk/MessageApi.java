/*
 * Registers the message feature on the JS bridge with no calls of its own; the constructor only
 * hands the proxy to Feature.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.message" feature of the JS bridge: message calls of a page; this app offers none of them yet.
 */
public class MessageApi extends Feature {

    public MessageApi(FeatureProxy proxy) {
        super(proxy);
    }
}
