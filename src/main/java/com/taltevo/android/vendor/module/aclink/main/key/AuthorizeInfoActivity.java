/*
 * Key/value screen for a key's authorisation rows. actionActivity passes the model's JSON as an
 * extra, and onCreate hands it to the base class, which turns each entry into a row.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


/**
 * A key's authorisation: the rows (KeyAuthInfoDTO key/value) a detail screen put into the
 * ExtraKeyAuthInfoModel it passes as JSON.
 */
public class AuthorizeInfoActivity extends KeyValueListActivity {
    private static final String KEY_DATA = "data";

    public static void actionActivity(Context context, String data) {
        Intent intent = new Intent(context, AuthorizeInfoActivity.class);
        intent.putExtra(KEY_DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first, because the base onCreate creates the row container that
        // addKeyAuthInfoRows writes into.
        super.onCreate(savedInstanceState);
        setTitle("授权信息");
        addKeyAuthInfoRows(getIntent().getStringExtra(KEY_DATA));
    }

}
