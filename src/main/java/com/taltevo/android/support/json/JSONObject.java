package com.taltevo.android.support.json;

import java.util.Iterator;
import java.util.Map;

/**
 * A JSON object, kept in an org.json.JSONObject; errors come as the unchecked JSONException of
 * this package.
 */
public class JSONObject {

    final org.json.JSONObject mObject;

    public JSONObject() {
        mObject = new org.json.JSONObject();
    }

    public JSONObject(String json) {
        try {
            mObject = new org.json.JSONObject(json);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject(Map<?, ?> map) {
        mObject = new org.json.JSONObject(map);
    }

    JSONObject(org.json.JSONObject object) {
        mObject = object;
    }

    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).mObject;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).mArray;
        }
        return value;
    }

    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    public static String quote(String string) {
        return org.json.JSONObject.quote(string);
    }

    public JSONObject put(String key, Object value) {
        try {
            mObject.put(key, unwrap(value));
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object get(String key) {
        try {
            return wrap(mObject.get(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String getString(String key) {
        try {
            return mObject.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object opt(String key) {
        return wrap(mObject.opt(key));
    }

    /** The value under key as a string, or fallback where there is none. */
    public String getString(String key, String fallback) {
        return optString(key, fallback);
    }

    public String optString(String key) {
        return mObject.optString(key);
    }

    public String optString(String key, String fallback) {
        return mObject.optString(key, fallback);
    }

    public boolean optBoolean(String key) {
        return mObject.optBoolean(key);
    }

    public boolean optBoolean(String key, boolean fallback) {
        return mObject.optBoolean(key, fallback);
    }

    public int optInt(String key) {
        return mObject.optInt(key);
    }

    public long optLong(String key) {
        return mObject.optLong(key);
    }

    public JSONArray optJSONArray(String key) {
        org.json.JSONArray array = mObject.optJSONArray(key);
        return array == null ? null : new JSONArray(array);
    }

    public JSONObject optJSONObject(String key) {
        org.json.JSONObject object = mObject.optJSONObject(key);
        return object == null ? null : new JSONObject(object);
    }

    public boolean has(String key) {
        return mObject.has(key);
    }

    public Object remove(String key) {
        return wrap(mObject.remove(key));
    }

    public int length() {
        return mObject.length();
    }

    public Iterator<String> keys() {
        return mObject.keys();
    }

    @Override
    public String toString() {
        return mObject.toString();
    }
}
