/*
 * Caches launch pad layouts in a content-provider table keyed by a cache key string, storing each
 * layout's id, version, display name, background colour and its item groups as a JSON array.
 * update is the write path: deConstruct flattens a LaunchPadLayoutDTO into column values, and
 * update inserts, updates or deletes rows for the key and reports whether the stored content
 * changed. Most readers query by cache key; where several rows match, they take the first row
 * under a version_code descending sort, so the highest version wins. build turns the stored groups
 * JSON back into ItemGroupDTO objects. The static synchronized methods share the class lock; the
 * unsynchronized readers run without it.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StandardLaunchPadLayoutCache {
    public static final String TAG = StandardLaunchPadLayoutCache.class.getName();
    public static final String TABLE_NAME = "table_standard_launchpad_layout";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_LAYOUT_ID = "layout_id";
    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_GROUPS_JSON = "group_json";
    public static final String KEY_DISPLAY_NAME = "display_name";
    public static final String KEY_BG_COLOR = "bg_color";

    // 创建缓存表
    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_CACHE_KEY + " text, "
            + KEY_LAYOUT_ID + " bigint, "
            + KEY_VERSION_CODE + " bigint, "
            + KEY_GROUPS_JSON + " text, "
            + KEY_DISPLAY_NAME + " text, "
            + KEY_BG_COLOR + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * The column order here defines the cursor indexes below; the table's login_account and
     * table_version columns are neither read nor written by this class.
     */
    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_CACHE_KEY,
            KEY_LAYOUT_ID,
            KEY_VERSION_CODE,
            KEY_GROUPS_JSON,
            KEY_DISPLAY_NAME,
            KEY_BG_COLOR,
    };

    /**
     * Each index is the position of its column in PROJECTION, so reordering PROJECTION means
     * renumbering these; they only hold for cursors queried with PROJECTION.
     */
    public static final int _MAIN_ID = 0;
    public static final int _CACHE_KEY = 1;
    public static final int _LAYOUT_ID = 2;
    public static final int _VERSION_CODE = 3;
    public static final int _GROUPS_JSON = 4;
    public static final int _DISPLAY_NAME = 5;
    public static final int _BG_COLOR = 6;

    /**
     * Returns true when servicesLayoutId is null, in which case no query is made, or when no row
     * has that layout id. The query asks only for COUNT(*), so the cursor's single row holds the
     * match count; for example, 2 matching rows give 2 and a false result.
     */
    public static boolean isLayoutEmpty(Context ctx, Long servicesLayoutId) {
        ContentResolver resolver = ctx.getContentResolver();
        boolean isEmpty = true;
        Cursor cursor = null;
        if (servicesLayoutId != null) {
            String where = KEY_LAYOUT_ID + " = " + servicesLayoutId;
            try {
                cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT,
                        new String[]{"COUNT(*)"},
                        where,
                        null,
                        KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToFirst() && 0 != cursor.getInt(0)) {
                    isEmpty = false;
                }
            } finally {
                // The cursor is closed even when the query or the read throws.
                Utils.close(cursor);
            }
        }
        return isEmpty;
    }

    /**
     * Finds the layout id stored under layoutCacheKey; a null or empty key, or no matching row,
     * gives null. With several rows for one key, the descending version sort makes this the id of
     * the row with the highest version_code.
     */
    public static synchronized Long getLayoutId(Context ctx, String layoutCacheKey) {
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;
        if (!Utils.isNullString(layoutCacheKey)) {
            String where =  KEY_CACHE_KEY + " = ?";
            try {
                cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT,
                        PROJECTION,
                        where,
                        new String[]{layoutCacheKey},
                        KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {
                    return cursor.getLong(_LAYOUT_ID);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        return null;
    }

    /**
     * Selects by numeric layout id rather than by cache key and decodes the groups of the
     * highest-version match via build. A null id or no match leaves the initial empty list.
     */
    public static List<ItemGroupDTO> getLayoutGroupById(Context ctx, Long layoutId) {
        List<ItemGroupDTO> groups = new ArrayList<>();
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;
        if (null != layoutId) {
            String where = KEY_LAYOUT_ID + " = " + layoutId;
            try {
                cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT,
                        PROJECTION,
                        where,
                        null,
                        KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {
                    groups = build(cursor);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        // Logs the group list, or a placeholder message when the list reference is null.
        ELog.d(TAG, groups == null ? "launchpad layout<" + layoutId + "> groups empty!!!" : groups.toString());
        return groups;
    }

    /**
     * Uses the same decoding as getLayoutGroupById, but selects by cache key with a bound
     * argument. It holds the class lock, so it cannot run while update is writing under that lock.
     */
    public static synchronized List<ItemGroupDTO> getLayoutGroup(Context ctx, String layoutCacheKey) {
        List<ItemGroupDTO> groups = new ArrayList<>();
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;
        if (!Utils.isNullString(layoutCacheKey)) {
            String where =  KEY_CACHE_KEY + " = ?";
            try {
                cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT,
                        PROJECTION,
                        where,
                        new String[]{layoutCacheKey},
                        KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {
                    groups = build(cursor);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        return groups;
    }

    /**
     * Queries only the bg_color column, so the value is read at index 0 of this projection, not at
     * _BG_COLOR. Returns null for an empty key, for no matching row, or for a stored null colour.
     */
    public static synchronized String getLayoutBackgroundColor(Context context, String layoutCacheKey) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        String bgColor = null;
        if (!Utils.isNullString(layoutCacheKey)) {
            String where =  KEY_CACHE_KEY + " = ?";
            try {
                cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT,
                        new String[] {KEY_BG_COLOR},
                        where,
                        new String[]{layoutCacheKey},
                        KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {
                   bgColor = cursor.getString(0);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        return bgColor;
    }

    /**
     * Decodes the groups JSON of the cursor's current row, which must come from a PROJECTION query
     * positioned on a row. A null cursor, empty JSON, or malformed JSON (whose JsonSyntaxException
     * is printed and swallowed) yields an empty list.
     */
    public static List<ItemGroupDTO> build(Cursor cursor) {
        List<ItemGroupDTO> groups = new ArrayList<>();
        if (cursor != null) {
            String json = cursor.getString(_GROUPS_JSON);
            if (!Utils.isNullString(json)) {
                try {
                    groups = GsonHelper.newGson().fromJson(json,
                            new TypeToken<List<ItemGroupDTO>>() {
                            }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return groups;
    }

    /**
     * Rebuilds the values a stored row would produce if it were written again: the row is
     * reassembled into a LaunchPadLayoutDTO whose layout JSON wraps the display name and parsed
     * groups, then passed through deConstruct. Going through deConstruct gives both sides of
     * update's comparison the same keys and the same normalisation, such as a null display name
     * becoming an empty string. A null cursor gives an empty ContentValues.
     */
    public static ContentValues buildContentValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        if (cursor != null) {
            LaunchPadLayoutDTO dto = new LaunchPadLayoutDTO();
            dto.setId(cursor.getLong(_LAYOUT_ID));
            dto.setVersionCode(cursor.getLong(_VERSION_CODE));
            dto.setBgColor(cursor.getString(_BG_COLOR));
            LayoutJsonDTO layoutJsonDTO = new LayoutJsonDTO();
            layoutJsonDTO.setDisplayName(cursor.getString(_DISPLAY_NAME));
            List<ItemGroupDTO> groups = GsonHelper.fromJson(cursor.getString(_GROUPS_JSON),
                    new TypeToken<List<ItemGroupDTO>>() {
                    }.getType());
            layoutJsonDTO.setGroups(groups);
            dto.setLayoutJson(GsonHelper.toJson(layoutJsonDTO));
            // The cache key is taken from the row itself, so the result carries the cache_key
            // column just as the values built in update do.
            values = deConstruct(cursor.getString(_CACHE_KEY), dto);
        }
        return values;
    }

    /**
     * Maps a layout DTO to the column values for layoutCacheKey. Returns null when dto is null,
     * when its layout JSON is null or empty, or when parsing that JSON throws JsonSyntaxException,
     * because values is only created after a successful parse.
     */
    public static ContentValues deConstruct(String layoutCacheKey, LaunchPadLayoutDTO dto) {
        ContentValues values = null;
        if (dto == null) {
            return null;
        }
        if (!Utils.isNullString(dto.getLayoutJson())) {
            try {
                LayoutJsonDTO layoutJsonDTO = GsonHelper.fromJson(dto.getLayoutJson(), LayoutJsonDTO.class);
                values = new ContentValues();
                // A missing layout id is stored as 0.
                values.put(KEY_LAYOUT_ID, dto.getId() == null?0 : dto.getId());
                values.put(KEY_CACHE_KEY, layoutCacheKey);
                values.put(KEY_VERSION_CODE, dto.getVersionCode());
                values.put(KEY_BG_COLOR, dto.getBgColor());
                // When the layout JSON parses to null, display_name and group_json are left out of
                // the values entirely.
                if (layoutJsonDTO != null) {
                    // A null display name and null groups are stored as empty strings rather than
                    // as SQL NULL.
                    values.put(KEY_DISPLAY_NAME, layoutJsonDTO.getDisplayName() == null?"":layoutJsonDTO.getDisplayName());
                    values.put(KEY_GROUPS_JSON, layoutJsonDTO.getGroups() != null ?
                            GsonHelper.toJson(layoutJsonDTO.getGroups()) : "");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * Writes the layout for layoutCacheKey and returns whether the cache content changed. A null
     * context or empty key returns false without touching the table. A null DTO deletes every row
     * for the key and returns true even if none existed. A DTO that deConstruct rejects returns
     * false.
     */
    public static synchronized boolean update(Context ctx, String layoutCacheKey, LaunchPadLayoutDTO layoutDTO) {
        boolean isChanged = false;
        if (null == ctx || Utils.isNullString(layoutCacheKey)) {
            return isChanged;
        }
        ContentResolver resolver = ctx.getContentResolver();
        String where = KEY_CACHE_KEY + " = ?";
        String[] whereArgs = new String[]{layoutCacheKey};
        if (null == layoutDTO) {
            resolver.delete(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, where, whereArgs);
            return true;
        }
        ContentValues values = deConstruct(layoutCacheKey, layoutDTO);
        if (null == values) {
            return isChanged;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT,
                    PROJECTION,
                    where,
                    whereArgs,
                    KEY_VERSION_CODE + " DESC");
            // When rows exist, the highest-version one is rebuilt through buildContentValues and
            // compared with the new values; for example, the same version and groups with a new
            // bg_color makes them differ and yields true. The update is applied to all rows with
            // this key in either case, so it runs even when nothing changed.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                ContentValues contentValues = buildContentValues(cursor);
                isChanged = !contentValues.equals(values);
                resolver.update(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, values, where, whereArgs);
            } else {
                // No row exists for the key yet, so the layout is inserted and always counts as a
                // change.
                resolver.insert(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, values);
                isChanged = true;
            }
        } finally {
            Utils.close(cursor);
        }
        return isChanged;
    }

    /**
     * Returns the version_code of the highest-version row for the key, or null for a null key or
     * no match. An empty key is not rejected here and is queried like any other value.
     */
    public static Long getLaunchPadLayoutVersion(Context ctx, String layoutCacheKey) {
        if (null == layoutCacheKey) {
            return null;
        }
        Long versionCode = null;
        ContentResolver resolver = ctx.getContentResolver();
        String where = KEY_CACHE_KEY + " = ?";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT,
                    PROJECTION,
                    where,
                    new String[]{layoutCacheKey},
                    KEY_VERSION_CODE + " DESC");
            if (cursor != null && cursor.moveToNext()) {
                versionCode = cursor.getLong(_VERSION_CODE);
            }
        } finally {
            Utils.close(cursor);
        }
        ELog.d(TAG, versionCode == null ? "launch pad version empty !!!" : "launch pad version: " + versionCode);
        return versionCode;
    }

    /**
     * Returns the display name of the highest-version row, or an empty string when nothing
     * matches. There is no null check: String.valueOf turns a null key into the text "null", which
     * is then matched literally against cache_key.
     */
    public static String getLaunchPadLayoutDisplayName(Context ctx, String layoutCacheKey) {
        ContentResolver resolver = ctx.getContentResolver();
        String where = KEY_CACHE_KEY + " = ?";
        Cursor cursor = null;
        String displayName = "";
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT,
                    PROJECTION,
                    where,
                    new String[]{String.valueOf(layoutCacheKey)},
                    KEY_VERSION_CODE + " DESC");
            if (cursor != null && cursor.moveToNext()) {
                displayName = cursor.getString(_DISPLAY_NAME);
            }
        } finally {
            Utils.close(cursor);
        }
        ELog.d(TAG, TextUtils.isEmpty(displayName) ? "launch pad displayName empty !!!" : "launch pad displayName: " + displayName);
        return displayName;
    }
}
