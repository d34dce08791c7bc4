/*
 * Saves and reads one draft row per api key through the cache content provider. update replaces
 * the row with the template and form values serialized to JSON, and the two queries each parse one
 * column of the first matching row. The template and values are always written together, and
 * queryFormValues falls back to an empty map when nothing parses.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * An approval form's template and the values typed into it, one row per api key, so a form can
 * be rebuilt offline and keeps its draft values.
 */
public class ApprovalCache {

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_TEMPLATE_JSON = "template_json";
    public static final String KEY_FORM_VALUES_JSON = "form_values_json";

    /**
     * Delete then insert, under the class lock, so writes through this class leave at most one row
     * per key.
     */
    public static synchronized void update(Context context, String apiKey, GeneralFormDTO template, Map<String, String> formValues) {
        if (context == null) {
            return;
        }
        context.getContentResolver().delete(CacheUri.APPROVAL, KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)});
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_TEMPLATE_JSON, GsonHelper.toJson(template));
        values.put(KEY_FORM_VALUES_JSON, GsonHelper.toJson(formValues));
        context.getContentResolver().insert(CacheUri.APPROVAL, values);
    }

    /** The cached template, or null. */
    public static GeneralFormDTO queryTemplate(Context context, String apiKey) {
        return GsonHelper.fromJson(RowJson.first(context, CacheUri.APPROVAL, KEY_TEMPLATE_JSON, KEY_API_KEY + " = ?", String.valueOf(apiKey)),
                GeneralFormDTO.class);
    }

    /** The cached form values, empty when there are none. */
    public static Map<String, String> queryFormValues(Context context, String apiKey) {
        Map<String, String> values = GsonHelper.fromJson(
                RowJson.first(context, CacheUri.APPROVAL, KEY_FORM_VALUES_JSON, KEY_API_KEY + " = ?", String.valueOf(apiKey)),
                new TypeToken<HashMap<String, String>>() {
                }.getType());
        // Callers get a map they can modify even when nothing was saved.
        return values == null ? new HashMap<String, String>() : values;
    }
}
