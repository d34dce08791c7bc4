/*
 * Builds a status line and a button in code. The status stays empty until the first tap and then
 * shows the shared controller's answer.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController;

/**
 * Elevator call (Wanglong): calls the lift over Bluetooth as the phone comes near; the button
 * starts calling again.
 */
public class TikongActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, TikongActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 density-independent pixels to pixels; at a density of 3.0 this gives 48.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView state = new TextView(this);
        root.addView(state);
        Button call = new Button(this);
        call.setText("呼梯");
        // The calling text appears only when autoHuti returns true, which needs both the
        // controller's flag and an enabled adapter. With the flag off, the Bluetooth prompt is
        // shown even when Bluetooth is on.
        call.setOnClickListener(v -> state.setText(WanglongController.instance().autoHuti(this) ? "正在呼梯" : "请打开蓝牙后呼梯"));
        root.addView(call);
        setContentView(root);
        setTitle("梯控");
    }
}
