/*
 * Confirmation screen shown after a device is linked. It reads the device name from its launch
 * intent and, when a name is present, shows it with a note that it has been linked to the backend.
 * The continue button closes the screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * <p>二维码添加成功</p>
 */
public final class QRActiveSuccessActivity extends BaseFragmentActivity {

    /**
     * Intent key shared by the launcher and by onCreate, which reads it back.
     */
    public static final String EXTRA_DEVICE_NAME = "device_name";

    public static final Companion Companion = new Companion();

    public static void actionActivity(Context context, String name) {
        Companion.actionActivity(context, name);
    }

    public static final class Companion {
        public Companion() {}

        public final void actionActivity(Context context, String name) {
            Intent intent = new Intent(context, QRActiveSuccessActivity.class);
            intent.putExtra(EXTRA_DEVICE_NAME, name);
            context.startActivity(intent);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active_success);
        ImmersionBar
                .with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        String deviceName = getIntent().getStringExtra(EXTRA_DEVICE_NAME);
        // A null or empty name leaves the layout's own text in place.
        if (deviceName != null && deviceName.length() != 0) {
            TextView textView = findViewById(R.id.tv_name);
            textView.setText(deviceName + " 已被关联到后台");
        }
        findViewById(R.id.btn_continue_active).setOnClickListener(new MildClickListener() {
            @Override public void onMildClick(View view) {
                // Closing returns to whatever screen is below this one in the back stack.
                finish();
            }
        });
    }
}
