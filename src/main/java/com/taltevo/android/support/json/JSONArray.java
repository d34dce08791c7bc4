package com.taltevo.android.support.json;

/**
 * A JSON array, kept in an org.json.JSONArray; errors come as the unchecked JSONException of this
 * package.
 */
public class JSONArray {

    final org.json.JSONArray mArray;

    public JSONArray() {
        mArray = new org.json.JSONArray();
    }

    public JSONArray(String json) {
        try {
            mArray = new org.json.JSONArray(json);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e);
        }
    }

    JSONArray(org.json.JSONArray array) {
        mArray = array;
    }

    public JSONArray put(Object value) {
        mArray.put(JSONObject.unwrap(value));
        return this;
    }

    public Object get(int index) {
        try {
            return JSONObject.wrap(mArray.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object opt(int index) {
        return JSONObject.wrap(mArray.opt(index));
    }

    public int optInt(int index) {
        return mArray.optInt(index);
    }

    public String optString(int index) {
        return mArray.optString(index);
    }

    public JSONObject optJSONObject(int index) {
        org.json.JSONObject object = mArray.optJSONObject(index);
        return object == null ? null : new JSONObject(object);
    }

    public int length() {
        return mArray.length();
    }

    @Override
    public String toString() {
        return mArray.toString();
    }
}
