/*
 * Base for auth strategies, storing the activity and raw data string each subclass receives.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;

public abstract class AuthStrategyBase implements IAuthStrategy {
    public Activity mActivity;
    public String mData;
    public AuthStrategyBase(Activity activity, String data) {
        mActivity = activity;
        mData = data;
    }
}
