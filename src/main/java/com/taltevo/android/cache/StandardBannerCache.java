/*
 * Caches lists of BannerDTO as JSON bytes in a content-provider table, keyed by a cache key
 * string. update serializes through deConstruct and then either updates the existing row for the
 * key or inserts a new one. get reads the first matching row through build, and delete removes the
 * key's rows. A list that is null, empty or starts with a null element is never written, so
 * whatever was cached before stays in place.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.banner.BannerDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StandardBannerCache {

	public static final String TAG = StandardBannerCache.class.getName();

	/**
	 * Column positions within PROJECTION; build reads KEY_JSON at _JSON, so these must follow
	 * PROJECTION's order.
	 */
	public static final int _MAIN_ID 	= 0;
	public static final int _CACHE_KEY 	= 1;
	public static final int _JSON 		= 2;
	
	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "table_standard_banners";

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
	public static ContentValues deConstruct(String cacheKey, List<BannerDTO> items) {
		Gson gson = GsonHelper.newGson();
		android.content.ContentValues values = new android.content.ContentValues();
		// Only the first element is checked, so [banner, null] passes, while [null, banner]
		// returns null and update writes nothing.
		if (items == null || items.size() == 0 || items.get(0) == null) {
			return null;
		}
		values.put(KEY_CACHE_KEY, cacheKey);
		// Stored as bytes in the platform default charset, which build decodes with the same
		// default through new String.
		values.put(KEY_JSON, gson.toJson(items).getBytes());
		return values;
	}

	/**
	 * 获取
	 */
	public static List<BannerDTO> get(Context context, String hashKey) {
		List<BannerDTO> result = new ArrayList<BannerDTO>();
		ContentResolver resolver = context.getContentResolver();
		String select = KEY_CACHE_KEY + " = ?";
		String[] selectArgs = { String.valueOf(hashKey) };
		Cursor cursor = null;
		try {
			cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, PROJECTION, select, selectArgs, null);
			if (null == cursor) {
				return result;
			}

			// Only the first matching row is decoded; with no row the empty list is returned.
			while (cursor.moveToNext()) {
				result = StandardBannerCache.build(cursor);
				break;
			}
		} finally {
			Utils.close(cursor);
		}
		return result;
	}

	/**
	 * 更新
	 */
	public synchronized static void update(Context context, String cacheKey, List<BannerDTO> items) {
		if(context == null || items == null ){
			return;
		}
		String selection = KEY_CACHE_KEY + " = ?";
		String[] selectionArgs = { String.valueOf(cacheKey) };
		ContentResolver contentResolver = context.getContentResolver();
		ContentValues values = StandardBannerCache.deConstruct(cacheKey, items);
		if (values == null) {
			return;
		}
		Cursor cursor = null;
		try {
			cursor = contentResolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, PROJECTION, selection, selectionArgs, null);
			// An existing row is overwritten in place so the key keeps a single row, and
			// synchronized keeps two updates in this process from both taking the insert branch.
			if (null != cursor && cursor.moveToNext()) {
				contentResolver.update(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, values, selection, selectionArgs);
			} else {
				contentResolver.insert(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, values);
			}
		} finally {
			Utils.close(cursor);
		}
	}

	/**
	 * 删除
	 */
	public synchronized static void delete(Context context, String cacheKey) {
		if(context == null){
			return;
		}
		String selection = KEY_CACHE_KEY + " = ?";
		String[] selectionArgs = { String.valueOf(cacheKey) };
		ContentResolver resolver = context.getContentResolver();
		if(resolver != null){
			// Removes every row whose cache_key matches, so a later get returns an empty list.
			resolver.delete(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, selection, selectionArgs);
		}
	}

	/**
	 * 生成
	 */
	public static List<BannerDTO> build(Cursor cursor) {
		Gson gson = GsonHelper.newGson();
		List<BannerDTO> result = new ArrayList<BannerDTO>();
		// A null column or malformed JSON leaves the empty list, so get returns an empty list
		// rather than throwing.
		if (cursor.getBlob(_JSON) != null) {
			try {
				result = gson.fromJson(new String(cursor.getBlob(_JSON)),
						new TypeToken<List<BannerDTO>>(){}.getType());
			} catch (JsonSyntaxException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}
}
