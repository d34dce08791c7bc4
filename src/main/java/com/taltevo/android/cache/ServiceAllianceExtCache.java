/*
 * Caches a single GetLatestServiceStateResponse as JSON in its own content-provider table, keyed
 * by an api key string. update ignores a null response; otherwise it replaces the key's row by
 * deleting it and then inserting the output of deConstruct. get reads the first matching row back
 * through generate, or returns null when the query yields no cursor or no row. build is a second
 * decoding path that reads the JSON column as a string from a cursor already positioned on a row.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.faq.GetLatestServiceStateResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ServiceAllianceExtCache {
	public static final String TAG = "ServiceAllianceExtCache";

	/**
	 * Indexes into PROJECTION; _JSON must stay equal to the position of KEY_JSON there.
	 */
	public static final int _API_KEY = 1;
	public static final int _JSON = 2;

	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "table_service_alliance_ext_cache";

	/**
	 * 主键
	 */
	public static final String KEY_MAIN_ID = "_id";
	/**
	 * 接口方法
	 */
	public static final String KEY_API_KEY = "api_key";

	/**
	 * json
	 */
	public static final String KEY_JSON = "json";

	/**
	 * 查询结果集
	 */
	public static final String[] PROJECTION = new String[] { KEY_MAIN_ID, KEY_API_KEY, KEY_JSON };

	/**
	 * 创建表语句
	 */
	public final static String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" + KEY_MAIN_ID
			+ " integer primary key autoincrement, " + KEY_API_KEY + " text, "
			+ KEY_JSON + " text, " + "login_account bigint, "
			+ "table_version integer" + ");";

	/**
	 * 直接从当前游标行解析，游标为空时返回null
	 */
	public static GetLatestServiceStateResponse build(Cursor cursor) {
		if (null == cursor) {
			return null;
		}
		// Unlike generate, this reads the column as a String and does not catch parse errors or
		// supply a default object.
		return GsonHelper.fromJson(cursor.getString(_JSON), GetLatestServiceStateResponse.class);
	}

	/**
	 * 根据当前值构建ContentValues
	 */
	public static ContentValues deConstruct(String apiKey, GetLatestServiceStateResponse item) {
		ContentValues values = new ContentValues();
		values.put(KEY_API_KEY, apiKey);
		values.put(KEY_JSON, GsonHelper.toJson(item));
		return values;
	}

	/**
	 * 生成
	 */
	public static GetLatestServiceStateResponse generate(Cursor cursor) {
		Gson gson = GsonHelper.newGson();
		GetLatestServiceStateResponse response = new GetLatestServiceStateResponse();
		// When the column is null or the JSON fails to parse, the freshly constructed empty
		// response is returned instead of null.
		if (cursor.getBlob(_JSON) != null) {
			try {
				response = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(),
						GetLatestServiceStateResponse.class);
			} catch (JsonSyntaxException ex) {
				ex.printStackTrace();
			}
		}
		return response;
	}

	/**
	 * 获取
	 */
	public synchronized static GetLatestServiceStateResponse get(Context context, String apiKey) {
		ContentResolver resolver = context.getContentResolver();
		String select = KEY_API_KEY + " = ?";
		String[] selectArgs = { String.valueOf(apiKey) };
		Cursor cursor = null;
		try {
			cursor = resolver.query(CacheProvider.CacheUri.SERVICE_ALLIANCE_EXT_CACHE, PROJECTION, select, selectArgs, null);
			if (null == cursor) {
				return null;
			}

			// Returns from inside the loop, so only the first row is decoded, and the finally
			// block still closes the cursor.
			while (cursor.moveToNext()) {
				return generate(cursor);
			}
		} finally {
			Utils.close(cursor);
		}
		return null;
	}

	/**
	 * 更新
	 */
	public synchronized static void update(Context context, String apiKey, GetLatestServiceStateResponse response) {
		// A null response leaves any existing row for the key untouched.
		if (null == response) {
			return;
		}
		ContentResolver resolver = context.getContentResolver();
		String where = KEY_API_KEY + " = ?";
		String[] whereArgs = { String.valueOf(apiKey) };
		resolver.delete(CacheProvider.CacheUri.SERVICE_ALLIANCE_EXT_CACHE, where, whereArgs);
		ContentValues[] valuesArray = { ServiceAllianceExtCache.deConstruct(apiKey, response) };
		resolver.bulkInsert(CacheProvider.CacheUri.SERVICE_ALLIANCE_EXT_CACHE, valuesArray);
	}
}
