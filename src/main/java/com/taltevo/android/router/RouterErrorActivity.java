package com.taltevo.android.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the user that a link could not be opened; holds a {@link RouterErrorFragment}.
 */
public class RouterErrorActivity extends AppCompatActivity {

    public static void actionActivity(Context context, String message) {
        Intent intent = new Intent(context, RouterErrorActivity.class);
        intent.putExtra(RouterErrorFragment.KEY_MESSAGE, message);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            RouterErrorFragment fragment = new RouterErrorFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
