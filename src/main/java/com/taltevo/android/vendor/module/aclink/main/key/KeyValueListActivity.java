/*
 * Base class for the read-only key/value screens. onCreate sets up a vertical row container inside
 * a ScrollView. Subclasses then add rows with addRow, or with addKeyAuthInfoRows for JSON holding
 * an "object" array of key/value entries. Subclasses must call super.onCreate before adding rows,
 * because mRows is created there.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.main.key.item.KeyValueItem;

/**
 * A screen of key/value rows (KeyValueItem), one under the other.
 */
public abstract class KeyValueListActivity extends BaseFragmentActivity {
    private LinearLayout mRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        mRows = new LinearLayout(this);
        mRows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mRows);
        setContentView(scroll);
    }

    /** One row per KeyAuthInfoDTO (key, value) in the "object" list of an ExtraKeyAuthInfoModel's JSON. */
    protected void addKeyAuthInfoRows(String modelJson) {
        JsonObject model = GsonHelper.fromJson(modelJson, JsonObject.class);
        // A null model, a missing "object" field or a field that is not an array adds nothing.
        if (model == null || !model.has("object") || !model.get("object").isJsonArray()) {
            return;
        }
        for (JsonElement row : model.getAsJsonArray("object")) {
            JsonObject item = row.getAsJsonObject();
            addRow(text(item, "key"), text(item, "value"));
        }
    }

    private static String text(JsonObject item, String name) {
        // A missing or JSON-null field becomes null, not the text "null". For example,
        // {"key":"门","value":null} gives key "门" and value null.
        return item.has(name) && !item.get(name).isJsonNull() ? item.get(name).getAsString() : null;
    }

    protected void addRow(String key, String value) {
        KeyValueItem item = new KeyValueItem(this);
        item.bindData(key, value);
        mRows.addView(item.getView());
    }
}
