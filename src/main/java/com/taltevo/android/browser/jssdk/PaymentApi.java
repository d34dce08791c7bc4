/*
 * Registers the payment feature on the JS bridge with no calls of its own; the constructor only
 * hands the proxy to Feature.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.payment" feature of the JS bridge: payment calls of a page; this app offers none of them yet.
 */
public class PaymentApi extends Feature {

    public PaymentApi(FeatureProxy proxy) {
        super(proxy);
    }
}
