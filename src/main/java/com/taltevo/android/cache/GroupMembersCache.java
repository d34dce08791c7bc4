/*
 * Reads group member rows stored under an api key. build parses the member JSON of the current row
 * of a cursor opened with PROJECTION. getMemberIds collects the member_id column for one key, in
 * _id order.
 */
package com.taltevo.android.cache;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;

/**
 * The members of a group (table_group_members): one row per member, with its id, nickname and
 * JSON, under the api key of the request that listed them.
 */
public class GroupMembersCache {

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_MEMBER_NICKNAME = "member_nickname";
    public static final String KEY_MEMBER_JSON = "member_json";

    public static final String[] PROJECTION = new String[]{"_id", KEY_API_KEY, KEY_MEMBER_ID, KEY_MEMBER_NICKNAME, KEY_MEMBER_JSON};

    /**
     * This is the index of member_json in PROJECTION. build reads the right column only on a
     * cursor opened with that projection, or one with member_json in the same place.
     */
    public static final int _MEMBER_JSON = 4;

    public static GroupMemberDTO build(Cursor cursor) {
        // Reads only the JSON; the other projected columns are not used here.
        return GsonHelper.fromJson(cursor.getString(_MEMBER_JSON), GroupMemberDTO.class);
    }

    /** The member ids cached under apiKey. */
    public static ArrayList<Long> getMemberIds(Context context, String apiKey) {
        ArrayList<Long> ids = new ArrayList<>();
        for (String id : RowJson.column(context, CacheUri.GROUP_MEMBERS_CACHE, KEY_MEMBER_ID, KEY_API_KEY + " = ?",
                new String[]{String.valueOf(apiKey)}, "_id")) {
            // Null ids are skipped. A non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            if (id != null) {
                ids.add(Long.valueOf(id));
            }
        }
        return ids;
    }
}
