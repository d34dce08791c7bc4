/*
 * Caches requests to become admin the same way as join requests. RowJson converts a
 * GroupOpRequestDTO to and from the COLUMNS row, and update deletes the request's row and then
 * inserts the new one, keyed by op_request_id.
 */
package com.taltevo.android.cache;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupOpRequestDTO;

import java.util.Collections;
import java.util.Map;

/**
 * Requests to become a group's admin (table_group_manager_apply), one row per request id, its
 * columns filled from the GroupOpRequestDTO.
 */
public class GroupAdminRequestCacheSupport {

    public static final String KEY_OP_REQUEST_ID = "op_request_id";

    public static final String[] COLUMNS = new String[]{KEY_OP_REQUEST_ID, "group_id", "group_name", "requestor_uid",
            "requestor_name", "requestor_avatar", "requestor_avatar_url", "requestor_comment", "operation_type", "status",
            "operator_uid", "process_message", "create_time", "process_time"};

    /**
     * Pairs the op_request_id column with the name "id" for RowJson, so the request id is stored
     * under op_request_id.
     */
    static final Map<String, String> ALIASES = Collections.singletonMap(KEY_OP_REQUEST_ID, "id");

    public static GroupOpRequestDTO getByRequestId(Context context, long requestId) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.CONTENT_GROUP_MANAGER_APPLY, COLUMNS, KEY_OP_REQUEST_ID + " = ?",
                    new String[]{String.valueOf(requestId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return RowJson.fromCursor(cursor, GroupOpRequestDTO.class, ALIASES);
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    public static synchronized void update(Context context, GroupOpRequestDTO dto) {
        // A DTO without an id is skipped, since its id is the row key.
        if (context == null || dto == null || dto.getId() == null) {
            return;
        }
        // Matches on op_request_id with dto.getId(), the same value the alias stores in that
        // column, so at most one row per request stays.
        context.getContentResolver().delete(CacheUri.CONTENT_GROUP_MANAGER_APPLY, KEY_OP_REQUEST_ID + " = ?",
                new String[]{String.valueOf(dto.getId())});
        context.getContentResolver().insert(CacheUri.CONTENT_GROUP_MANAGER_APPLY, RowJson.toValues(dto, ALIASES, COLUMNS));
    }
}
