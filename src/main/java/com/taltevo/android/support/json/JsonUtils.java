package com.taltevo.android.support.json;

import java.util.Iterator;

/**
 * Helpers over this package's JSON types.
 */
public class JsonUtils {

    /**
     * Puts every key of from into to, replacing values under the same key.
     */
    public static void copyTo(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.opt(key));
        }
    }
}
