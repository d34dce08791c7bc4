/*
 * Stores key/value pairs in a content-provider table whose rows are found by a short key built
 * from the session identifier and tag key, with an in-memory map in front. Reads check memory
 * first, then query the table and take the newest row. getMostAppropriateInfo also falls back to
 * any row with the same tag key and remembers misses. saveInfo updates memory, then inserts or
 * updates the row, returning whether the table changed.
 */
package com.taltevo.android.message.conversation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.AssistInfoBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class AssistInfoProvider {
    /**
     * Once the map holds more than this many entries, it is cleared completely rather than trimmed
     * entry by entry.
     */
    public static final int MAX_CACHE_COUNT = 300;

    public ContentResolver contentResolver;
    /**
     * Maps short key to tag value.
     */
    public HashMap<String, String> cache = new HashMap<String, String>();
    /**
     * Short keys that getMostAppropriateInfo found in neither lookup; an entry is removed when a
     * value for that key is found or saved.
     */
    public ArrayList<String> noValue = new ArrayList<String>();

    public AssistInfoProvider(Context context) {
        contentResolver = context.getContentResolver();
    }

    private void checkCache() {
        // Runs before each put, so the map peaks at 301 entries: at 300 it is kept, the put makes
        // 301, and the next check clears it.
        if (cache.size() > MAX_CACHE_COUNT) {
            cache.clear();
        }
    }

    private String getInfo(String param, String shortKey) {
        if (param == null) return null;

        String result = null;
        // Sorting by _ID descending and breaking after the first row means only the newest
        // matching row is used.
        Cursor cursor = contentResolver.query(CacheProvider.CacheUri.ASSIST_INFO, AssistInfoBuilder.PROJECTION, param, null, BaseColumns._ID+" DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AssistInfo info = AssistInfoBuilder.build(cursor);
                result = info.tagValue;
                checkCache();
                noValue.remove(shortKey);
                cache.put(shortKey, result);
                break;
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Joins the hashCodes of the non-null arguments with "-". For example, ("a", "b") gives
     * "97-98", and (null, "x") gives only the hash of "x".
     */
    private String makeShortKey(Object... objects) {
        if (objects == null) {
            return null;
        }

        StringBuffer result = new StringBuffer();
        for (Object obj : objects) {
            if (obj != null) {
             if (result.length() > 0) {
                    result.append("-");
                }
                result.append(obj.hashCode());
            }
        }
        return result.toString();
    }

    /**
     * With a session, this looks up by short_key. Without one, it queries by tag_key across all
     * sessions, with single quotes doubled. It never reads or records noValue.
     */
    public String getInfoValue(String sessionIdentifier, String tagKey) {
        String shortKey = makeShortKey(sessionIdentifier, tagKey);
        if (shortKey == null) {
            return null;
        }

        String result = cache.get(shortKey);
        if (result != null) {
            return result;
        }

        String param = sessionIdentifier != null ? "short_key='"+shortKey+"'" : "tag_key='"+String.valueOf(tagKey).replace("'", "''")+"'";
        result = getInfo(param, shortKey);
        return result;
    }

    /**
     * Checks in order: a remembered miss, the memory map, this session's row, then the newest row
     * for the tag key in any session. A miss is remembered until saveInfo stores that key.
     */
    public String getMostAppropriateInfo(String sessionIdentifier, String tagKey) {
        String shortKey = makeShortKey(sessionIdentifier, tagKey);
        if (shortKey == null) {
            return null;
        }

        if (noValue.contains(shortKey)) return null;

        String result = cache.get(shortKey);
        if (result != null) {
            return result;
        }

        String param = "short_key='"+shortKey+"'";
        result = getInfo(param, shortKey);
        if (result != null) {
            return result;
        }

        param = "tag_key='"+String.valueOf(tagKey).replace("'", "''")+"'";
        // A value found by the tag_key fallback is cached under this session's short key, so later
        // calls return it without querying.
        result = getInfo(param, shortKey);
        if (result != null) {
            return result;
        }

        noValue.add(shortKey);
        return result;
    }

    public boolean saveInfo(AssistInfo assistInfo) {
        boolean needNotify = false;
        if (assistInfo == null) {
            return needNotify;
        }

        String shortKey = makeShortKey(assistInfo.sessionIdentifier, assistInfo.tagKey);
        if (shortKey == null) {
            return needNotify;
        }
        // Memory is updated before the table and regardless of whether the table write happens.
        checkCache();
        noValue.remove(shortKey);
        cache.put(shortKey, assistInfo.tagValue);

        String param = "short_key='"+shortKey+"'";
        Cursor cursor = contentResolver.query(CacheProvider.CacheUri.ASSIST_INFO, AssistInfoBuilder.PROJECTION, param, null, BaseColumns._ID+" DESC");

        assistInfo.shortKey = shortKey;
        // A null cursor means nothing is written to the table and false is returned, although
        // memory already holds the new value.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // 第6列为tag value
                String value = cursor.getString(6);
                // An equal stored value causes no write and leaves needNotify false. A null stored
                // value is always overwritten and reported as a change.
                if (value == null || !value.equals(assistInfo.tagValue)) {
                    contentResolver.update(CacheProvider.CacheUri.ASSIST_INFO, AssistInfoBuilder.toContentValues(assistInfo), param, null);
                    needNotify = true;
                }
            } else {
                // 插入
                contentResolver.insert(CacheProvider.CacheUri.ASSIST_INFO, AssistInfoBuilder.toContentValues(assistInfo));
                needNotify = true;
            }
            cursor.close();
        }

        return needNotify;
    }
}
