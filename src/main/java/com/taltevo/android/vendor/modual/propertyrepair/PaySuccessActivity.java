/*
 * Has no screen of its own. The static launcher opens PaySuccessFragment for a result under
 * REQUEST_CODE with no arguments, so the calling activity can match the reply by that code.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;

import com.taltevo.android.base.FragmentLaunch;

/**
 * Opens the pay success page of a repair order for a result: RESULT_OK once the user is done,
 * request code 10002, on which the case detail closes.
 */
public class PaySuccessActivity {

    public static final int REQUEST_CODE = 10002;

    public static void actionActivityForResult(Activity activity) {
        FragmentLaunch.launchForResult(activity, PaySuccessFragment.class.getName(), null, REQUEST_CODE);
    }
}
