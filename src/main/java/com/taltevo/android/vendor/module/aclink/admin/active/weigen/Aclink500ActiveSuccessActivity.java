/*
 * Builds its layout in code: one text with the name, SN and passage from the launch extras, and a
 * button that opens the configuration screen with the same SN and passage and then closes this
 * one.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The 500 controller was activated: its name, SN and passage; the button goes on to configure it.
 */
public class Aclink500ActiveSuccessActivity extends BaseFragmentActivity {
    private static final String KEY_SN = "sn";
    private static final String KEY_DOOR_NO = "doorNo";
    private static final String KEY_NAME = "name";

    /**
     * The SN is stored as an int and the passage as a byte, so they must be read back with the
     * matching typed getters, as onCreate does.
     */
    public static void actionActivity(Context context, int sn, byte doorNo, String name) {
        Intent intent = new Intent(context, Aclink500ActiveSuccessActivity.class);
        intent.putExtra(KEY_SN, sn);
        intent.putExtra(KEY_DOOR_NO, doorNo);
        intent.putExtra(KEY_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras read as 0.
        int sn = getIntent().getIntExtra(KEY_SN, 0);
        byte doorNo = getIntent().getByteExtra(KEY_DOOR_NO, (byte) 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels with the screen density; a density of 2.0 gives 32px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView info = new TextView(this);
        info.setText("激活成功\n" + getIntent().getStringExtra(KEY_NAME) + "\n控制器SN号：" + sn + "\n通道：" + doorNo);
        root.addView(info);
        Button config = new Button(this);
        config.setText("去配置");
        // Finishing after starting the next screen keeps this one off the back stack.
        config.setOnClickListener(v -> {
            Aclink500ConfigNextActivity.actionActivity(this, sn, doorNo);
            finish();
        });
        root.addView(config);
        setContentView(root);
        setTitle("激活成功");
    }
}
