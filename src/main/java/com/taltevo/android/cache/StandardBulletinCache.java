/*
 * Caches lists of BulletinsCard as JSON bytes in a content-provider table, keyed by a cache key
 * string, with the same shape as the banner cache. update writes through deConstruct, updating the
 * key's row when one exists and inserting otherwise. get decodes the first matching row through
 * build. Both are synchronized on the class, so a read from this process cannot run in the middle
 * of an update's query-then-write.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StandardBulletinCache {

	public static final String TAG = StandardBannerCache.class.getName();

	/**
	 * Positions within PROJECTION; _JSON must match where KEY_JSON sits for build to read the
	 * right column.
	 */
	public static final int _MAIN_ID 		= 0;
	public static final int _CACHE_KEY     	= 1;
	public static final int _JSON 			= 2;
	
	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "table_standard_bulletins";

    /**
	 * 主键
	 */
	public static final String			KEY_MAIN_ID = "_id";

	public static final String			KEY_CACHE_KEY = "cache_key";

	/**
	 * json
	 */
	public static final String			KEY_JSON = "json";

	/**
	 * 查询结果集
	 */
	public static final String[] PROJECTION = new String[] { KEY_MAIN_ID, KEY_CACHE_KEY, KEY_JSON };

	/**
	 * 创建表语句
	 */
	public final static String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
			+ " (" + KEY_MAIN_ID + " integer primary key autoincrement, "
			+ KEY_CACHE_KEY + " text, "
			+ KEY_JSON + " text, "
			+ "login_account bigint, " + "table_version integer" + ");";

	/**
	 * 根据当前值构建ContentValues
	 */
	public static ContentValues deConstruct(String cacheKey, List<BulletinsCard> items) {
		Gson gson = GsonHelper.newGson();
		android.content.ContentValues values = new android.content.ContentValues();
		// A null or empty list, or one whose first element is null, yields null, so update stores
		// nothing and the old row survives.
		if (items == null || items.size() == 0 || items.get(0) == null) {
			return null;
		}
		values.put(KEY_CACHE_KEY, cacheKey);
		// Bytes in the platform default charset; build turns them back with new String, which uses
		// the same default.
		values.put(KEY_JSON, gson.toJson(items).getBytes());
		return values;
	}

	/**
	 * 获取
	 */
	public synchronized static List<BulletinsCard> get(Context context, String cacheKey) {
		List<BulletinsCard> result = new ArrayList<BulletinsCard>();
		ContentResolver resolver = context.getContentResolver();
		String select = KEY_CACHE_KEY + " = ?";
		// String.valueOf makes a null cacheKey the literal text "null", which is matched like any
		// other key.
		String[] selectArgs = { String.valueOf(cacheKey) };
		Cursor cursor = null;
		try {
			cursor = resolver.query(CacheProvider.CacheUri.STANDARD_BULLETINS_CACHE, PROJECTION, select, selectArgs, null);
			if (null == cursor) {
				return result;
			}

			// The break means only the first matching row is used; when no row matches the empty
			// list is returned.
			while (cursor.moveToNext()) {
				result = StandardBulletinCache.build(cursor);
				break;
			}
		} finally {
			Utils.close(cursor);
		}
		return result;
	}

	/**
	 * 生成
	 */
	public static List<BulletinsCard> build(Cursor cursor) {
		Gson gson = GsonHelper.newGson();
		List<BulletinsCard> result = new ArrayList<BulletinsCard>();
		// A null column or a JsonSyntaxException leaves the empty list created above.
		if (cursor.getBlob(_JSON) != null) {
			try {
				result = gson.fromJson(new String(cursor.getBlob(_JSON)),
						new TypeToken<List<BulletinsCard>>(){}.getType());
			} catch (JsonSyntaxException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 更新
	 */
	public synchronized static void update(Context context, String cacheKey, List<BulletinsCard> items) {
		if(context == null || items == null ){
			return;
		}
		String selection = KEY_CACHE_KEY + " = ?";
		String[] selectionArgs = { String.valueOf(cacheKey) };
		ContentResolver contentResolver = context.getContentResolver();
		ContentValues values = StandardBulletinCache.deConstruct(cacheKey, items);
		if (values == null) {
			return;
		}
		Cursor cursor = null;
		try {
			cursor = contentResolver.query(CacheProvider.CacheUri.STANDARD_BULLETINS_CACHE, PROJECTION, selection, selectionArgs, null);
			// Updates when a row for the key is found and inserts otherwise; the query and the
			// write happen under the class lock, so this process does not add a second row for one
			// key.
			if (null != cursor && cursor.moveToNext()) {
				contentResolver.update(CacheProvider.CacheUri.STANDARD_BULLETINS_CACHE, values, selection, selectionArgs);
			} else {
				contentResolver.insert(CacheProvider.CacheUri.STANDARD_BULLETINS_CACHE, values);
			}
		} finally {
			Utils.close(cursor);
		}
	}
}
