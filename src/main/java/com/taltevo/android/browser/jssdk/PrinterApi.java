package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;

/**
 * The "android.api.printer" feature of the JS bridge: printer calls of a page; this app offers none of them yet.
 */
public class PrinterApi extends Feature {

    public PrinterApi(FeatureProxy proxy) {
        super(proxy);
    }
}
