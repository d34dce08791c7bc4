/*
 * Caches apartment building addresses per API key, storing one JSON row per AddressDTO. The
 * apartment name is copied into a keyword column for searching. updateAll replaces all rows for a
 * key. get and searchApartment query by key, the latter also filtering on the keyword, and both
 * decode each row with generate.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.AddressDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ApartmentCache {

    public static final String TAG = "ApartmentCache";
    /**
     * 公寓楼栋本地缓存
     */
    public static final String TABLE_NAME = "table_apartment";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";
    public static final String KEY_KEYWORD = "keyword";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement, "
            + KEY_API_KEY + " text, " + KEY_JSON + " text, " + KEY_KEYWORD + " text, login_account bigint, table_version integer);";

    /**
     * Positions in PROJECTION. The keyword column at position 3 has no constant, because only the
     * JSON column is decoded.
     */
    public static final int _API_KEY = 1;
    public static final int _JSON = 2;

    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID, KEY_API_KEY, KEY_JSON, KEY_KEYWORD
    };

    /**
     * Returns one DTO per matching row, in the provider's order; no matching rows gives an empty
     * list.
     */
    public static List<AddressDTO> get(Context context, String apiKey) {
        List<AddressDTO> addressDTOs = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.APARTMENT_CACHE, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    addressDTOs.add(generate(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return addressDTOs;
    }

    public static List<AddressDTO> searchApartment(Context context, String apiKey, String keyword) {
        List<AddressDTO> addressDTOs = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";
        // With an empty keyword, only the API key is matched. Otherwise the keyword becomes a
        // substring LIKE pattern, with each quote doubled to stay inside the SQL literal; for
        // example O'Hara gives %O''Hara%. A % or _ in the keyword still acts as a wildcard.
        if (!TextUtils.isEmpty(keyword)) {
            // 转义单引号
            selection += " AND " + KEY_KEYWORD + " like " + "'%" + keyword.replace("'", "''") + "%'" ;
        }

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.APARTMENT_CACHE, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    addressDTOs.add(generate(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return addressDTOs;
    }

    /**
     * Synchronized on the class so that, within this process, one call's delete and bulk insert do
     * not interleave with another's. All rows for the key are removed first, so an empty list
     * leaves the key with no rows.
     */
    public static synchronized void updateAll(Context context, String apiKey, List<AddressDTO> addressDTOs) {
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";
        contentResolver.delete(CacheUri.APARTMENT_CACHE, selection, null);

        ContentValues[] addressConstructors = new ContentValues[addressDTOs.size()];
        for (int i = 0; i < addressDTOs.size(); i++) {
            addressConstructors[i] = deContruct(apiKey, addressDTOs.get(i));
        }
        contentResolver.bulkInsert(CacheUri.APARTMENT_CACHE, addressConstructors);
    }

    public static ContentValues deContruct(String apiKey, AddressDTO addressDTO) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(addressDTO));
        // The apartment name is stored as the keyword that searchApartment matches with LIKE.
        values.put(KEY_KEYWORD,addressDTO.getApartmentName());
        return values;
    }

    public static AddressDTO generate(Cursor cursor) {
        Gson gson = GsonHelper.newGson();
        AddressDTO addressDTO = new AddressDTO();
        // The JSON column is read as bytes, turned into a String with the platform default charset
        // and trimmed before parsing. A null column leaves the empty AddressDTO created above, and
        // so does malformed JSON, after its stack trace is printed.
        if (null != cursor.getBlob(_JSON)) {
            try {
                Type type = new TypeToken<AddressDTO>() {
                }.getType();
                addressDTO = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(), type);

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return addressDTO;
    }
}
