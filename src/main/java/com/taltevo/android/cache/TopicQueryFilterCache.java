/*
 * Caches topic filter entries per scene token in a content-provider table, one row per filter id
 * within a token. update upserts a single filter. updateAll hands a whole list to the provider's
 * function_cache call, or clears the token's rows when the list is empty. get and getCurrentItem
 * read rows back through build. deConstruct and build are the two directions of the same column
 * mapping, with the scene token supplied by the caller rather than read from the DTO. The write
 * methods share the class lock; the readers do not take it.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.ArrayList;
import java.util.List;

public class TopicQueryFilterCache {
    public static final String TAG = TopicQueryFilterCache.class.getName();
    public static final String TABLE_NAME = "table_topic_query_filter";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_PARENT_ID = "parent_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_ACTION_URL = "action_url";
    public static final String KEY_DEFAULT_FLAG = "default_flag";
    public static final String KEY_LEAF_FLAG = "leaf_flag";
    public static final String KEY_SCENE_TOKEN = "scene_token";

    // 创建缓存表
    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_ID + " bigint, "
            + KEY_PARENT_ID + " bigint, "
            + KEY_NAME + " text, "
            + KEY_DESCRIPTION + " text, "
            + KEY_AVATAR + " text, "
            + KEY_AVATAR_URL + " text, "
            + KEY_ACTION_URL + " text, "
            + KEY_DEFAULT_FLAG + " integer, "
            + KEY_LEAF_FLAG + " integer, "
            + KEY_SCENE_TOKEN + " text, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * The column order defines the underscore indexes below; build reads by these positions, so
     * both must change together.
     */
    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_ID,
            KEY_PARENT_ID,
            KEY_NAME,
            KEY_DESCRIPTION,
            KEY_AVATAR,
            KEY_AVATAR_URL,
            KEY_ACTION_URL,
            KEY_DEFAULT_FLAG,
            KEY_LEAF_FLAG,
            KEY_SCENE_TOKEN,
    };

    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _PARENT_ID = 2;
    public static final int _NAME = 3;
    public static final int _DESCRIPTION = 4;
    public static final int _AVATAR = 5;
    public static final int _AVATAR_URL = 6;
    public static final int _ACTION_URL = 7;
    public static final int _DEFAULT_FLAG = 8;
    public static final int _LEAF_FLAG = 9;
    public static final int _SCENE_TOKEN = 10;


    /**
     * Upserts one filter, matched by scene token plus filter id. Returns false for a null context
     * or DTO, and true otherwise, whether a row was updated or inserted.
     */
    public static synchronized boolean update(Context ctx,
                                              String topicSceneToken,
                                              TopicFilterDTO dto) {
        if (null == ctx || dto == null) {
            return false;
        }
        boolean isChanged = false;
        ContentResolver resolver = ctx.getContentResolver();
        ContentValues values = deConstruct(topicSceneToken, dto);
        // The id is concatenated into the selection while the token is bound as an argument;
        // String.valueOf turns a null token into the text "null" for matching.
        String where = KEY_SCENE_TOKEN + " = ? AND " + KEY_ID + " = " + dto.getId();
        String[] whereArgs = new String[]{String.valueOf(topicSceneToken)};
        if (null !=values) {
            Cursor cursor = null;
            try {
                cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER,
                        PROJECTION,
                        where,
                        whereArgs,
                        null);
                // An existing match is overwritten in place rather than a second row being
                // inserted for the same token and id.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    resolver.update(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, values, where, whereArgs);
                } else {
                    resolver.insert(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, values);
                }
                isChanged = true;
            } finally {
                Utils.close(cursor);
            }
        }
        return isChanged;
    }

    /**
     * A null or empty list deletes every row for the token. Otherwise each DTO is mapped with the
     * token, and the selection and values are bundled via CacheUtil.toBundle and passed to the
     * provider's function_cache method in a single call.
     */
    public static  synchronized void updateAll(Context ctx, String topicSceneToken, List<TopicFilterDTO> dtos) {
        // The token is escaped and quoted directly into the selection because it travels inside
        // the bundle with no separate selection arguments; a null token becomes the quoted text
        // "null".
        String where = KEY_SCENE_TOKEN + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(topicSceneToken));
        ContentResolver resolver = ctx.getContentResolver();
        if (dtos == null || dtos.size() == 0) {
            resolver.delete(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, where, null);
        } else {
            ContentValues values[] = new ContentValues[dtos.size()];
            for (int i = 0; i < dtos.size(); i++) {
                // A null list element yields a null entry in the array.
                values[i] = deConstruct(topicSceneToken, dtos.get(i));
            }
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER,
                    where,
                    null,
                    values);
            resolver.call(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER,
                    "function_cache",
                    null,
                    bundle);
        }
    }

    /**
     * Returns every filter stored for the token in provider order, since no sort order is given;
     * an unknown token gives an empty list, not null.
     */
    public static List<TopicFilterDTO> get(Context ctx, String topicSceneToken) {
        List<TopicFilterDTO> dtos = new ArrayList<>();
        ContentResolver resolver = ctx.getContentResolver();
        String where = KEY_SCENE_TOKEN + " = ?";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER,
                    PROJECTION,
                    where,
                    new String[]{String.valueOf(topicSceneToken)},
                     null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dtos.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return dtos;
    }

    /**
     * Returns the first row for the token whose default_flag is 1. When none matches, it returns a
     * new empty TopicFilterDTO, so a completed query never yields null here.
     */
    public static TopicFilterDTO getCurrentItem(Context ctx, String topicSceneToken) {
        TopicFilterDTO dto = new TopicFilterDTO();
        ContentResolver resolver = ctx.getContentResolver();
        String where = KEY_SCENE_TOKEN + " = ? AND " + KEY_DEFAULT_FLAG + " = 1";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER,
                    PROJECTION,
                    where,
                    new String[]{String.valueOf(topicSceneToken)},
                     null);
            if (cursor != null && cursor.moveToNext()) {
                dto = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }
        return dto;
    }

    /**
     * Maps the current row of a PROJECTION cursor into a DTO. The scene token column is not copied
     * back into the DTO, and the integer flags are narrowed to byte. Returns null only for a null
     * cursor.
     */
    public static TopicFilterDTO build(Cursor cursor) {
        TopicFilterDTO dto = null;
        if (cursor != null) {
            dto = new TopicFilterDTO();
            dto.setId(cursor.getLong(_ID));
            dto.setParentId(cursor.getLong(_PARENT_ID));
            dto.setName(cursor.getString(_NAME));
            dto.setDescription(cursor.getString(_DESCRIPTION));
            dto.setAvatar(cursor.getString(_AVATAR));
            dto.setAvatarUrl(cursor.getString(_AVATAR_URL));
            dto.setActionUrl(cursor.getString(_ACTION_URL));
            dto.setDefaultFlag((byte)cursor.getInt(_DEFAULT_FLAG));
            dto.setLeafFlag((byte)cursor.getInt(_LEAF_FLAG));
        }
        return dto;
    }

    /**
     * Produces the column values for one filter, storing topicSceneToken in scene_token; returns
     * null for a null DTO.
     */
    public static ContentValues deConstruct(String topicSceneToken, TopicFilterDTO dto) {
        ContentValues values = null;
        if (null != dto) {
            values = new ContentValues();
            values.put(KEY_ID, dto.getId());
            values.put(KEY_PARENT_ID, dto.getParentId());
            values.put(KEY_NAME, dto.getName());
            values.put(KEY_DESCRIPTION, dto.getDescription());
            values.put(KEY_AVATAR, dto.getAvatar());
            values.put(KEY_AVATAR_URL, dto.getAvatarUrl());
            values.put(KEY_ACTION_URL, dto.getActionUrl());
            values.put(KEY_DEFAULT_FLAG, dto.getDefaultFlag());
            values.put(KEY_LEAF_FLAG, dto.getLeafFlag());
            values.put(KEY_SCENE_TOKEN, topicSceneToken);
        }
        return values;
    }
}
