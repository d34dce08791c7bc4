package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after an enterprise authentication was submitted: it waits for the enterprise to verify it.
 * The screens that led here close on the AuthFinishEvent it posts.
 */
public class AuthAddressVerifyingActivity extends BaseFragmentActivity {

    public static final String KEY_FROM_SCAN = "key_from_scan";

    public static void actionActivity(Activity activity, boolean isFromScan) {
        Intent intent = new Intent(activity, AuthAddressVerifyingActivity.class);
        intent.putExtra(KEY_FROM_SCAN, isFromScan);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(com.taltevo.android.R.string.account_auth_verifying);
        setContentView(textView);
        EventBus.getDefault().post(new AuthFinishEvent());
    }
}
