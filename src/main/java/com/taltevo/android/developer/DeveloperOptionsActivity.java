/*
 * Shows a single TextView, built in code without a layout resource, holding the server base
 * address from StaticUtils; action starts it from any activity.
 */
package com.taltevo.android.developer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Developer options: shows the server the app talks to.
 */
public class DeveloperOptionsActivity extends BaseFragmentActivity {

    public static void action(Activity activity) {
        // Uses an explicit intent, so the activity must be declared in the manifest.
        activity.startActivity(new Intent(activity, DeveloperOptionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(com.taltevo.android.tools.StaticUtils.getServerBase());
        setContentView(textView);
    }
}
