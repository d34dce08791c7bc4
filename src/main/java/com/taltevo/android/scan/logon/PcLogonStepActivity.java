package com.taltevo.android.scan.logon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.tools.StaticUtils;

/**
 * How to sign in on a computer: open the web console at the server's address and confirm the
 * sign-in there; url, when given, is the address to show instead.
 */
public class PcLogonStepActivity extends BaseFragmentActivity {

    private static final String KEY_URL = "key_url";

    public static void actionActivity(Context context, String url) {
        Intent intent = new Intent(context, PcLogonStepActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_logon_step);
        setTitle("电脑端登录");
        String url = getIntent().getStringExtra(KEY_URL);
        if (url == null) {
            url = StaticUtils.getServerBase();
        }
        ((TextView) findViewById(R.id.tv_url)).setText(url);
    }
}
