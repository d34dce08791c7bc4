/*
 * Caches lists of ServiceAllianceDTO as JSON text in one content-provider table, keyed by an api
 * key string. update serializes a list through deConstruct and replaces any row with that key by
 * deleting it and then inserting. get queries by the same key and turns the first matching row
 * back into a list through generate. The column index constants are read against PROJECTION, so
 * both must keep the same order.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务联盟
 */
public class ServiceAllianceCache {
	public static final String TAG = "ServiceAllianceCache";

	/**
	 * Positions within PROJECTION: KEY_API_KEY is second (1) and KEY_JSON third (2); reordering
	 * PROJECTION without changing these makes the cursor reads pick the wrong column.
	 */
	public static final int _API_KEY = 1;
	public static final int _JSON = 2;

	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "table_service_alliance";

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
			+ " integer primary key autoincrement, " + KEY_API_KEY + " text, " + KEY_JSON + " text, "
			+ "login_account bigint, table_version integer" + ");";

	/**
	 * 根据当前值构建ContentValues
	 */
	public static ContentValues deConstruct(String apiKey, List<ServiceAllianceDTO> list) {
		ContentValues values = new ContentValues();
		values.put(KEY_API_KEY, apiKey);
		// The JSON goes in as a String, and generate later reads the same column as a blob and
		// decodes its bytes.
		values.put(KEY_JSON, GsonHelper.toJson(list));
		return values;
	}

	/**
	 * 生成
	 */
	public static List<ServiceAllianceDTO> generate(Cursor cursor) {
		Gson gson = GsonHelper.newGson();
		List<ServiceAllianceDTO> list = new ArrayList<>();
		// A null column or malformed JSON both leave the empty list created above rather than
		// throwing.
		if (cursor.getBlob(_JSON) != null) {
			try {
				list = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(),
						new TypeToken<List<ServiceAllianceDTO>>(){}.getType());
			} catch (JsonSyntaxException ex) {
				ex.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * 获取
	 */
	public static List<ServiceAllianceDTO> get(Context context, String apiKey) {
		List<ServiceAllianceDTO> result = new ArrayList<ServiceAllianceDTO>();
		ContentResolver resolver = context.getContentResolver();
		String select = KEY_API_KEY + " = ?";
		String[] selectArgs = { String.valueOf(apiKey) };
		Cursor cursor = null;
		try {
			cursor = resolver.query(CacheProvider.CacheUri.SERVICE_ALLIANCE_CACHE, PROJECTION, select, selectArgs, null);
			if (null == cursor) {
				return result;
			}

			// Only the first matching row is read: the break makes the loop act as a single if,
			// and when no row matches the empty list is returned.
			while (cursor.moveToNext()) {
				result = ServiceAllianceCache.generate(cursor);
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
	public synchronized static void update(Context context, String apiKey, List<ServiceAllianceDTO> dto) {
		ContentResolver resolver = context.getContentResolver();
		String where = KEY_API_KEY + " = ?";
		String[] whereArgs = { String.valueOf(apiKey) };
		// Deleting every row for the key before inserting keeps one row per key, and synchronized
		// keeps two concurrent updates in this process from both inserting.
		resolver.delete(CacheProvider.CacheUri.SERVICE_ALLIANCE_CACHE, where, whereArgs);
		ContentValues[] valuesArray = { ServiceAllianceCache.deConstruct(apiKey, dto) };
		resolver.bulkInsert(CacheProvider.CacheUri.SERVICE_ALLIANCE_CACHE, valuesArray);
	}
}
