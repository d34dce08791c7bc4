/*
 * Caches the topic send-scope list in a content-provider table with no per-caller key: updateAll
 * passes the whole list to the provider's function_cache call, and get reads every row back. build
 * and deConstruct are the two directions of one column mapping. Unlike the filter cache, the scene
 * token, forum id and target tag are carried inside each DTO.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

public class TopicSendScopeCache {
    public static final String TAG = TopicSendScopeCache.class.getName();
    public static final String TABLE_NAME = "table_topic_send_scope";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_PARENT_ID = "parent_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_SCENE_TOKEN = "scene_token";
    public static final String KEY_FORUM_ID = "forum_id";
    public static final String KEY_TARGET_TAG = "target_tag";
    public static final String KEY_LEAF_FLAG = "leaf_flag";

    // 创建缓存表
    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_ID + " bigint, "
            + KEY_PARENT_ID + " bigint, "
            + KEY_NAME + " text, "
            + KEY_AVATAR + " text, "
            + KEY_AVATAR_URL + " text, "
            + KEY_DESCRIPTION + " text, "
            + KEY_SCENE_TOKEN + " text, "
            + KEY_FORUM_ID + " bigint, "
            + KEY_TARGET_TAG + " text, "
            + KEY_LEAF_FLAG + " integer, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * The order must match the underscore indexes below, which build uses as cursor positions.
     */
    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_ID,
            KEY_PARENT_ID,
            KEY_NAME,
            KEY_AVATAR,
            KEY_AVATAR_URL,
            KEY_DESCRIPTION,
            KEY_SCENE_TOKEN,
            KEY_FORUM_ID,
            KEY_TARGET_TAG,
            KEY_LEAF_FLAG,
    };

    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _PARENT_ID = 2;
    public static final int _NAME = 3;
    public static final int _AVATAR = 4;
    public static final int _AVATAR_URL = 5;
    public static final int _DESCRIPTION = 6;
    public static final int _SCENE_TOKEN = 7;
    public static final int _FORUM_ID = 8;
    public static final int _TARGET_TAG = 9;
    public static final int _LEAF_FLAG = 10;


    /**
     * Does nothing for a null context or a null or empty list, so an empty list leaves old rows in
     * place. Otherwise the mapped rows are bundled with a null selection and handed to the
     * provider's function_cache method in one call.
     */
    public static synchronized void updateAll(Context ctx, List<TopicScopeDTO> dtos) {
        if (null == ctx || dtos == null || dtos.size() == 0) {
            return;
        }
        ContentResolver resolver = ctx.getContentResolver();
        ContentValues values[] = new ContentValues[dtos.size()];
        for (int i = 0; i < dtos.size(); i++) {
            values[i] = deConstruct(dtos.get(i));
        }
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE,
                null,
                null,
                values);
        resolver.call(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE,
                "function_cache",
                null,
                bundle);
    }

    /**
     * Reads all rows with no selection or sort order, returning an empty list rather than null
     * when nothing is stored.
     */
    public static List<TopicScopeDTO> get(Context ctx) {
        List<TopicScopeDTO> dtos = new ArrayList<>();
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE,
                    PROJECTION,
                    null,
                    null,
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
     * Maps the current row of a PROJECTION cursor into a DTO, including the scene token stored in
     * the row; the leaf flag is narrowed to byte. A null cursor returns null.
     */
    public static TopicScopeDTO build(Cursor cursor) {
        TopicScopeDTO dto = null;
        if (cursor != null) {
            dto = new TopicScopeDTO();
            dto.setId(cursor.getLong(_ID));
            dto.setParentId(cursor.getLong(_PARENT_ID));
            dto.setName(cursor.getString(_NAME));
            dto.setAvatar(cursor.getString(_AVATAR));
            dto.setAvatarUrl(cursor.getString(_AVATAR_URL));
            dto.setDescription(cursor.getString(_DESCRIPTION));
            dto.setSceneToken(cursor.getString(_SCENE_TOKEN));
            dto.setForumId(cursor.getLong(_FORUM_ID));
            dto.setTargetTag(cursor.getString(_TARGET_TAG));
            dto.setLeafFlag((byte)cursor.getInt(_LEAF_FLAG));
        }
        return dto;
    }

    /**
     * Produces one row's values from the DTO alone, so every column, scene_token included, comes
     * from the DTO. Returns null for a null DTO, which leaves a null entry in updateAll's array.
     */
    public static ContentValues deConstruct(TopicScopeDTO dto) {
        ContentValues values = null;
        if (null != dto) {
            values = new ContentValues();
            values.put(KEY_ID, dto.getId());
            values.put(KEY_PARENT_ID, dto.getParentId());
            values.put(KEY_NAME, dto.getName());
            values.put(KEY_AVATAR, dto.getAvatar());
            values.put(KEY_AVATAR_URL, dto.getAvatarUrl());
            values.put(KEY_DESCRIPTION, dto.getDescription());
            values.put(KEY_SCENE_TOKEN, dto.getSceneToken());
            values.put(KEY_FORUM_ID, dto.getForumId());
            values.put(KEY_TARGET_TAG, dto.getTargetTag());
            values.put(KEY_LEAF_FLAG, dto.getLeafFlag());
        }
        return values;
    }
}
