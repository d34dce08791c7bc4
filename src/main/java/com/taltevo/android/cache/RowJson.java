/*
 * Converts between DTOs and cache rows through Gson's JSON tree. toValues serializes a DTO and,
 * for each requested column, copies the JSON value it finds by key. fromCursor builds a JSON
 * object from a cursor row and deserializes it, finding each column's key in a template of the
 * class that includes null fields. camel and key hold the shared rule for turning a column name
 * into a key. column and first read one text column through the content resolver for the caches
 * that store one JSON value per row.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Maps a DTO to the columns of a cache table and back, through its JSON form: a column
 * "member_nickname" holds the DTO's "memberNickname" (the lower-camel name, compared without
 * case), unless an alias names the JSON key. Nested objects and lists are kept as JSON text.
 */
class RowJson {

    /**
     * Shared Gson used in both directions; fromCursor creates a separate null-serializing one only
     * for its template.
     */
    static final Gson GSON = GsonHelper.newGson();

    /**
     * Drops underscores and uppercases the letter that follows one, except at the start:
     * "member_nickname" gives "memberNickname", "_id" gives "id" and "a__b" gives "aB".
     */
    static String camel(String column) {
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : column.toCharArray()) {
            if (c == '_') {
                upper = sb.length() > 0;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    /**
     * An alias wins. Otherwise the first object key equal to the camel form, ignoring case, is
     * used, so "commentdtos" finds "commentDtos". With no match the camel form itself is returned.
     */
    static String key(JsonObject object, String column, Map<String, String> aliases) {
        String alias = aliases.get(column);
        if (alias != null) {
            return alias;
        }
        String camel = camel(column);
        for (String key : object.keySet()) {
            if (key.equalsIgnoreCase(camel)) {
                return key;
            }
        }
        return camel;
    }

    static ContentValues toValues(Object dto, Map<String, String> aliases, String... columns) {
        ContentValues values = new ContentValues();
        // dto must serialize to a JSON object; a null dto gives JsonNull, and getAsJsonObject
        // throws on it.
        JsonObject object = GSON.toJsonTree(dto).getAsJsonObject();
        for (String column : columns) {
            JsonElement element = object.get(key(object, column, aliases));
            // A missing or null value leaves the column out of the row instead of writing a SQL
            // NULL.
            if (element == null || element.isJsonNull()) {
                continue;
            }
            // Primitives are stored in string form, so 12 becomes "12" and true becomes "true";
            // objects and arrays are stored as JSON text, which fromCursor parses back.
            values.put(column, element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        return values;
    }

    /**
     * Builds a JSON object from the row's non-null columns, typed by their SQLite storage class,
     * and has Gson turn it into clazz; any Gson failure gives null. The template comes from a
     * fresh instance of clazz and only supplies how each key is spelled.
     */
    static <T> T fromCursor(Cursor cursor, Class<T> clazz, Map<String, String> aliases) {
        // nulls too, so that each field's key is there for a column to match ("embedded_appid", embeddedAppId)
        JsonObject template = new GsonBuilder().serializeNulls().create().toJsonTree(newInstanceOrEmpty(clazz)).getAsJsonObject();
        JsonObject object = new JsonObject();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            int type = cursor.getType(i);
            // A null column is left out, so Gson treats its field as absent.
            if (type == Cursor.FIELD_TYPE_NULL) {
                continue;
            }
            String key = key(template, cursor.getColumnName(i), aliases);
            // Integer columns become long numbers and float columns doubles; text and blob columns
            // go to the string branch.
            if (type == Cursor.FIELD_TYPE_INTEGER) {
                object.add(key, new JsonPrimitive(cursor.getLong(i)));
            } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                object.add(key, new JsonPrimitive(cursor.getDouble(i)));
            } else {
                String text = cursor.getString(i);
                // Text starting with [ or { is parsed as JSON unless the target field is a String,
                // so a list written by toValues comes back as a list; if parsing fails, the text
                // is kept as a string.
                if ((text.startsWith("[") || text.startsWith("{")) && !isText(clazz, key)) {
                    try {
                        object.add(key, JsonParser.parseString(text));
                        continue;
                    } catch (RuntimeException e) {
                        // plain text that only looks like JSON
                    }
                }
                object.add(key, new JsonPrimitive(text));
            }
        }
        try {
            return GSON.fromJson(object, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the DTO keeps the key as a string, such as a post's embeddedJson: its JSON text stays text. */
    private static boolean isText(Class<?> clazz, String key) {
        // Walks up from clazz so that inherited fields count; the first class that declares the
        // name decides. The key must equal the Java field name exactly.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(key).getType() == String.class;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return false;
    }

    private static Object newInstanceOrEmpty(Class<?> clazz) {
        try {
            // Needs a no-arg constructor; without one, the empty map serializes to {} and key()
            // falls back to camel forms for every column.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return Collections.emptyMap();
        }
    }

    /** The values of one text column of the rows a selection picks, in the given order. */
    static List<String> column(Context context, Uri uri, String column, String where, String[] args, String order) {
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Selecting only the one column means index 0 is that column; getString returns
            // numbers as text.
            cursor = context.getContentResolver().query(uri, new String[]{column}, where, args, order);
            while (cursor != null && cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    /** The first value of column for the selection, or null. */
    static String first(Context context, Uri uri, String column, String where, String... args) {
        // No order is passed, so when several rows match, SQLite decides which one comes first.
        List<String> list = column(context, uri, column, where, args, null);
        return list.isEmpty() ? null : list.get(0);
    }
}
