/*
 * Reads every cached project identity row of the signed-in account, in insertion order. Each row
 * is mapped onto a RongJiangUserInfoModel through RowJson, which matches columns such as
 * project_alias_name to model keys by camel-case name, without aliases.
 */
package com.taltevo.android.cache;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's project identities (table_rongjiang_userinfo), one row each.
 */
public class RongJiangUserInfoCache {

    public static final String[] COLUMNS = new String[]{"user_name", "auth_type", "project_id", "project_name", "project_alias_name"};

    public static List<RongJiangUserInfoModel> getAll(Context context) {
        List<RongJiangUserInfoModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null selection leaves only the provider's account term, so every row of the
            // signed-in account is returned, sorted by _id.
            cursor = context.getContentResolver().query(CacheUri.RONGJIANG_USERINFO, COLUMNS, null, null, "_id");
            while (cursor != null && cursor.moveToNext()) {
                RongJiangUserInfoModel model = RowJson.fromCursor(cursor, RongJiangUserInfoModel.class,
                        Collections.<String, String>emptyMap());
                // fromCursor gives null when Gson cannot build the model; such rows are skipped,
                // so the list can be shorter than the cursor.
                if (model != null) {
                    list.add(model);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }
}
