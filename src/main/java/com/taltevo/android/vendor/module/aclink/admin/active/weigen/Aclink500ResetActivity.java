/*
 * Shows fixed, numbered reset instructions for the 500 controller in one padded TextView built in
 * code, with no layout resource. actionActivity is the only way in and passes no extras.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * How to reset the 500 controller: the steps, shown as text.
 */
public class Aclink500ResetActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, Aclink500ResetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView steps = new TextView(this);
        // 16 dp converted to pixels: at density 2.0 the padding is 32 px, and the cast drops any
        // fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        steps.setPadding(pad, pad, pad, pad);
        steps.setText("1. 打开控制器外壳\n2. 长按复位键5秒，直到指示灯闪烁\n3. 松开复位键，控制器恢复出厂设置，可重新激活");
        setContentView(steps);
        setTitle("重置控制器");
    }
}
