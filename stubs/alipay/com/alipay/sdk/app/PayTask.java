/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not on Maven Central). There is no Alipay app
 * or pay server here, so every payment answers as not paid: resultStatus 4000, payment failed.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, ignoring orderInfo; the SDK's pay blocks while the payment runs.
     */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={Alipay is not available: not paid};result={}";
    }
}
