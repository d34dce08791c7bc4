/*
 * Stores each group as a row of filter columns plus the whole GroupDTO as JSON in group_info.
 * update replaces the group's row. getByGroupId parses group_info from the first matching row
 * through RowJson.first. getActiveGroup filters on private_flag and member_status and parses every
 * match in _id order.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups the user knows (table_neighbor_group): one row per group with its id, privacy,
 * the user's member status in it, and the group as JSON (group_info).
 */
public class GroupCacheSupport {

    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_PRIVATE_FLAG = "private_flag";
    public static final String KEY_MEMBER_STATUS = "member_status";
    public static final String KEY_GROUP_INFO = "group_info";

    public static GroupDTO getByGroupId(Context context, Long groupId) {
        if (groupId == null) {
            return null;
        }
        // Only group_info is read; the other columns exist only to select rows.
        return GsonHelper.fromJson(RowJson.first(context, CacheUri.CONTENT_NGROUP, KEY_GROUP_INFO, KEY_GROUP_ID + " = ?",
                String.valueOf(groupId)), GroupDTO.class);
    }

    /** The groups of that privacy the user is an active member of. */
    public static List<GroupDTO> getActiveGroup(Context context, GroupPrivacy privacy) {
        List<GroupDTO> groups = new ArrayList<>();
        // privacy must not be null, because getCode() is called on it. Both codes are bound as
        // strings.
        for (String json : RowJson.column(context, CacheUri.CONTENT_NGROUP, KEY_GROUP_INFO,
                KEY_PRIVATE_FLAG + " = ? and " + KEY_MEMBER_STATUS + " = ?",
                new String[]{String.valueOf(privacy.getCode()), String.valueOf(GroupMemberStatus.ACTIVE.getCode())}, "_id")) {
            GroupDTO dto = GsonHelper.fromJson(json, GroupDTO.class);
            // Null results from fromJson are skipped, so the list never holds null.
            if (dto != null) {
                groups.add(dto);
            }
        }
        return groups;
    }

    public static synchronized void update(Context context, GroupDTO dto) {
        if (context == null || dto == null || dto.getId() == null) {
            return;
        }
        // Deleting before inserting keeps one row per group_id. synchronized keeps two updates
        // from this class from interleaving.
        deleteByGroupId(context, dto.getId());
        ContentValues values = new ContentValues();
        values.put(KEY_GROUP_ID, dto.getId());
        // Flag and status are copied out of the DTO into their own columns, so getActiveGroup can
        // filter without parsing JSON.
        values.put(KEY_PRIVATE_FLAG, dto.getPrivateFlag());
        values.put(KEY_MEMBER_STATUS, dto.getMemberStatus());
        values.put(KEY_GROUP_INFO, GsonHelper.toJson(dto));
        context.getContentResolver().insert(CacheUri.CONTENT_NGROUP, values);
    }

    /** @return true when a row was deleted */
    public static boolean deleteByGroupId(Context context, Long groupId) {
        // A null groupId binds as the text "null". The method returns true when any row matched.
        return context.getContentResolver().delete(CacheUri.CONTENT_NGROUP, KEY_GROUP_ID + " = ?",
                new String[]{String.valueOf(groupId)}) > 0;
    }
}
