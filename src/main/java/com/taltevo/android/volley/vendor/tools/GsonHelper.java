package com.taltevo.android.volley.vendor.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON conversions of the app: one Gson set-up for requests, replies and caches.
 */
public class GsonHelper {

    private static final Gson GSON = newGson();

    public static Gson newGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Null for null, empty or malformed JSON. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Null for null, empty or malformed JSON. */
    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The key a request's reply is cached under: the api alone when the command has no
     * parameters, else the api and the command's JSON.
     */
    public static String apiKey(String api, Object command) {
        String json = command == null ? null : toJson(command);
        if (json == null || "{}".equals(json) || "null".equals(json)) {
            return api;
        }
        return api + json;
    }
}
