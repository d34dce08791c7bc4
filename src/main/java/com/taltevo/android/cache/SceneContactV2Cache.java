/*
 * Reads one contact's JSON from the scene contact table, selecting by the _detail_id or the
 * _user_id column, and turns it into a SceneContactV2DTO with GsonHelper. Nothing here writes the
 * table.
 */
package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

/**
 * The enterprise contacts (table_scene_contact_v2), one JSON row per contact, found by its
 * contact detail id or its user id.
 */
public class SceneContactV2Cache {

    public static SceneContactV2DTO queryByDetailId(Context context, long detailId) {
        // When several rows share a detail id, the first one SQLite returns is used.
        return GsonHelper.fromJson(RowJson.first(context, CacheUri.SCENE_CONTACT_V2, "_json", "_detail_id = ?",
                String.valueOf(detailId)), SceneContactV2DTO.class);
    }

    public static SceneContactV2DTO queryByUserId(Context context, long userId) {
        // Selects by _user_id the same way; the ids are passed as decimal text.
        return GsonHelper.fromJson(RowJson.first(context, CacheUri.SCENE_CONTACT_V2, "_json", "_user_id = ?",
                String.valueOf(userId)), SceneContactV2DTO.class);
    }
}
