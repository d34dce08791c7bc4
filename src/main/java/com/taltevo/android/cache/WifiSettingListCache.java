/*
 * Maps wifi setting rows, cached per owner, between a content-provider table and WifiSettingDTO
 * objects. build turns the cursor's current row into a DTO, and deConstruct turns a DTO into
 * insertable values. get queries every row for one owner type and owner id and builds each one.
 * updateAll either deletes that owner's rows or hands the new rows, with the same owner selection,
 * to the provider in a single call. Reads depend on the cursor columns arriving in PROJECTION
 * order, which the index constants assume.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.wifi.WifiSettingDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class WifiSettingListCache {
    public static final String TAG = WifiSettingListCache.class.getName();

    public final static String KEY_MAIN_ID = "_id";
    public final static String KEY_ID = "id";
    public final static String KEY_OWNER_TYPE = "owner_type";
    public final static String KEY_OWNER_ID = "owner_id";
    public final static String KEY_SSID = "ssid";
    public final static String KEY_CREATOR_UID = "creator_uid";
    public final static String KEY_DELETE_UID = "delete_uid";
    public final static String KEY_CREATE_TIME = "key_create_time";

    public static final String TABLE_NAME = "table_wifi_setting_list_cache";
    /**
     * login_account and table_version are created here but are never read or written by this
     * class.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( "
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_ID + " bigint, "
            + KEY_OWNER_TYPE + " text, "
            + KEY_OWNER_ID + " bigint, "
            + KEY_SSID + " text, "
            + KEY_CREATOR_UID  + " bigint, "
            + KEY_DELETE_UID + " bigint, "
            + KEY_CREATE_TIME + " bigint, "
            + "login_account bigint, "
            + "table_version integer"
            + "); ";

    /**
     * This column order fixes the cursor positions held in the _MAIN_ID to _CREATE_TIME constants;
     * changing one without the other makes build read the wrong columns.
     */
    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_ID,
            KEY_OWNER_TYPE,
            KEY_OWNER_ID,
            KEY_SSID,
            KEY_CREATOR_UID,
            KEY_DELETE_UID,
            KEY_CREATE_TIME
    };

    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _OWNER_TYPE = 2;
    public static final int _OWNER_ID = 3;
    public static final int _SSID = 4;
    public static final int _CREATOR_UID = 5;
    public static final int _DELETE_UID = 6;
    public static final int _CREATE_TIME = 7;

    public static final Uri mUri = CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE;

    /**
     * Reads the row the cursor currently points at, so the caller must already have moved the
     * cursor onto a row of a query made with PROJECTION; _MAIN_ID is not copied into the DTO.
     */
    public static WifiSettingDTO build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }

        WifiSettingDTO dto = new WifiSettingDTO();
        dto.setId(cursor.getLong(_ID));
        dto.setOwnerType(cursor.getString(_OWNER_TYPE));
        dto.setOwnerId(cursor.getLong(_OWNER_ID));
        dto.setSsid(cursor.getString(_SSID));
        dto.setCreatorUid(cursor.getLong(_CREATOR_UID));
        dto.setDeleteUid(cursor.getLong(_DELETE_UID));
        // The stored value is epoch milliseconds, as deConstruct writes it from
        // Timestamp.getTime().
        dto.setCreateTime(new Timestamp(cursor.getLong(_CREATE_TIME)));
        return dto;
    }

    /**
     * The _id column is left out so that the table assigns it on insert.
     */
    public static ContentValues deConstruct(WifiSettingDTO dto) {
        if (dto == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_ID, dto.getId());
        values.put(KEY_OWNER_TYPE, dto.getOwnerType());
        values.put(KEY_OWNER_ID, dto.getOwnerId());
        values.put(KEY_SSID, dto.getSsid());
        values.put(KEY_CREATOR_UID, dto.getCreatorUid());
        values.put(KEY_DELETE_UID, dto.getDeleteUid());
        // With no create time the column is omitted rather than written, so the row gets no value
        // for it.
        if(dto.getCreateTime() != null) {
            values.put(KEY_CREATE_TIME, dto.getCreateTime().getTime());
        }

        return values;
    }

    /**
     * Returns an empty list, not null, when nothing matches or the provider gives no cursor; the
     * cursor is closed in finally even if building a row throws.
     */
    public static List<WifiSettingDTO> get(Context context, String ownerType, Long ownerId) {
        List<WifiSettingDTO> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        // The owner type is quoted with sqlEscapeString, but a null owner type first becomes the
        // text "null" through String.valueOf, so it matches only rows storing that literal text.
        // The owner id is appended unquoted.
        String selection = KEY_OWNER_TYPE + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(ownerType)) + " AND " + KEY_OWNER_ID + " = " + ownerId;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE,
                    PROJECTION, selection, null, null);

            if (null != cursor) {
                while (cursor.moveToNext()) {
                    WifiSettingDTO dto = WifiSettingListCache.build(cursor);
                    list.add(dto);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    /**
     * Synchronized on the class, so two updateAll calls in this process never interleave. An empty
     * or null list deletes every cached row for the owner. Otherwise each DTO is converted, and
     * the URI, selection and value array are bundled by CacheUtil.toBundle and sent through
     * ContentResolver.call under the method name "function_cache".
     */
    public static synchronized void updateAll(Context context, String ownerType, Long ownerId, List<WifiSettingDTO> list) {
        Bundle bundle = null;
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_OWNER_TYPE + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(ownerType)) + " AND " + KEY_OWNER_ID + " = " + ownerId;
        if (null == list || list.size() == 0) {
            contentResolver.delete(CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, selection, null);
        } else {
            ContentValues[] cvs = new ContentValues[list.size()];
            for (int i = 0; i < list.size(); i++) {
                cvs[i] = WifiSettingListCache.deConstruct(list.get(i));
            }
            bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, selection, null, cvs);
            contentResolver.call(CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, "function_cache", null, bundle);
        }
    }
}
