/*
 * Key/value screen for a key's details. actionActivity serialises the ExtraKeyAuthInfoModel to
 * JSON for the intent, and onCreate has the base class parse it back into rows.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * A door key's details: the key/value rows of the key's authorisation (ExtraKeyAuthInfoModel).
 */
public class DoorCustomInfoActivity extends KeyValueListActivity {
    private static final String KEY_DATA = "data";

    public static void actionActivity(Context context, ExtraKeyAuthInfoModel model) {
        Intent intent = new Intent(context, DoorCustomInfoActivity.class);
        // Passing JSON keeps the extra a plain String, so the model needs no Parcelable support;
        // the base class reads its "object" array.
        intent.putExtra(KEY_DATA, GsonHelper.toJson(model));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("钥匙信息");
        addKeyAuthInfoRows(getIntent().getStringExtra(KEY_DATA));
    }
}
