/*
 * Builds its layout in code: one status line and one button. The button asks the system to enable
 * Bluetooth. The status is recomputed in onResume, so it is current when the user returns from the
 * system prompt; the activity result is not read.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Access-control settings: Bluetooth door opening needs Bluetooth on; the screen shows whether it
 * is and asks the system to turn it on.
 */
public class AccessControlSettingActivity1 extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AccessControlSettingActivity1.class));
    }

    private TextView mState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 density-independent pixels to pixels; at a density of 2.0 this gives 32.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        mState = new TextView(this);
        root.addView(mState);
        Button enable = new Button(this);
        enable.setText("开启蓝牙");
        enable.setOnClickListener(v -> startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1));
        root.addView(enable);
        setContentView(root);
        setTitle("门禁设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter reads the same as Bluetooth being off.
        mState.setText(adapter != null && adapter.isEnabled() ? "蓝牙开门：蓝牙已开启" : "蓝牙开门：蓝牙未开启");
    }
}
