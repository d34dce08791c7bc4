/*
 * Caches group join requests as one column per field rather than a single JSON blob. RowJson
 * converts between a GroupMemberDTO and the values of COLUMNS. update replaces the row with the
 * DTO's id, getById rebuilds the DTO from the first matching row, and deleteById removes it.
 */
package com.taltevo.android.cache;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.Collections;
import java.util.Map;

/**
 * Requests to join a group (table_group_member_apply), one row per member record id, its columns
 * filled from the GroupMemberDTO.
 */
public class GroupActionCacheSupport {

    public static final String KEY_ID = "id";

    /**
     * This array is both the read projection and the list of written columns. A new DTO field
     * needs an entry here and a matching table column.
     */
    public static final String[] COLUMNS = new String[]{"id", "group_id", "group_name", "member_type", "member_id",
            "member_role", "member_nickname", "member_avatar", "member_avatar_url", "member_status", "inviter_uid",
            "inviter_nickname", "inviter_avatar", "inviter_avatar_url", "invite_time", "create_time", "approve_time",
            "phone_private_flag", "cell_phone", "mute_notification_flag"};

    /**
     * The map is empty, so RowJson gets no renames between column and field names for this table.
     */
    static final Map<String, String> ALIASES = Collections.emptyMap();

    public static GroupMemberDTO getById(Context context, long id) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.CONTENT_GROUP_MEMBER_APPLY, COLUMNS, KEY_ID + " = ?",
                    new String[]{String.valueOf(id)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is converted, since update keeps one row per id.
                return RowJson.fromCursor(cursor, GroupMemberDTO.class, ALIASES);
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    public static synchronized void update(Context context, GroupMemberDTO dto) {
        // A DTO without an id is ignored, because the id is the row key used by the delete.
        if (context == null || dto == null || dto.getId() == null) {
            return;
        }
        // Deleting first keeps one row per id. getId() is unboxed to the long parameter, and the
        // null check above keeps that unboxing from failing.
        deleteById(context, dto.getId());
        context.getContentResolver().insert(CacheUri.CONTENT_GROUP_MEMBER_APPLY, RowJson.toValues(dto, ALIASES, COLUMNS));
    }

    public static void deleteById(Context context, long id) {
        context.getContentResolver().delete(CacheUri.CONTENT_GROUP_MEMBER_APPLY, KEY_ID + " = ?", new String[]{String.valueOf(id)});
    }
}
