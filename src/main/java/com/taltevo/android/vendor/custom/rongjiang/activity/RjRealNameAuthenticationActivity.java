/*
 * Adds only a starter that opens this subclass for a result, passing the given type under the
 * parent's KEY_TYPE extra.
 */
package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.user.account.RealNameAuthenticationActivity;

/**
 * Real-name authentication of the ZhiHui RongJiang flavour: the same form and result as
 * RealNameAuthenticationActivity, started under its own name.
 */
public class RjRealNameAuthenticationActivity extends RealNameAuthenticationActivity {

    public static void actionActivity(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, RjRealNameAuthenticationActivity.class);
        intent.putExtra(KEY_TYPE, type);
        // Started for a result so the caller learns when the form closes.
        activity.startActivityForResult(intent, requestCode);
    }
}
