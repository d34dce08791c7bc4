/*
 * One shared Gson instance, set to write nulls, backs both JSON directions. toStringMap is a
 * separate reflective walk that does not use Gson: it recurses through simple values, dates,
 * collections, arrays, maps and finally declared fields, using join to build dotted keys.
 */
package com.taltevo.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * JSON and string-map conversions shared by the REST data classes.
 */
public class StringHelper {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller; serializeNulls
     * changes only output and has no effect on parsing.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * Serializes every field, nulls included, so logs show the whole object.
     */
    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Returns null when json is null or empty, and throws JsonSyntaxException on malformed text
     * instead of returning a partial object.
     */
    public static <T> T fromJsonString(String json, Class<T> clz) {
        return GSON.fromJson(json, clz);
    }

    /**
     * Flattens the non-null fields of obj into map: nested objects as "prefix.name", list and
     * array items as "name[i]", map entries as "name.key". Values are their string forms, dates
     * their milliseconds.
     */
    public static void toStringMap(String prefix, Object obj, Map<String, String> map) {
        // Null values add no entry, unlike toJsonString, so a missing key in map stands for a null
        // field.
        if (obj == null) {
            return;
        }
        // Checked first, so strings and enums are never walked field by field; an enum is written
        // through toString, which is its constant name unless overridden.
        if (isSimple(obj)) {
            map.put(prefix, String.valueOf(obj));
            return;
        }
        // Must come before the field walk, which would otherwise descend into Date's internal
        // fields instead of writing one millisecond value.
        if (obj instanceof Date) {
            map.put(prefix, String.valueOf(((Date) obj).getTime()));
            return;
        }
        // The index is appended without join, so a top-level list with an empty prefix gives keys
        // "[0]", "[1]". Example: prefix "items" with "a", null, "b" gives items[0]=a and
        // items[2]=b, because i++ runs even for the skipped null item.
        if (obj instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) obj) {
                toStringMap(prefix + "[" + i++ + "]", item, map);
            }
            return;
        }
        // java.lang.reflect.Array handles primitive arrays too; Array.get boxes each element, so
        // isSimple then accepts it.
        if (obj.getClass().isArray()) {
            int length = java.lang.reflect.Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                toStringMap(prefix + "[" + i + "]", java.lang.reflect.Array.get(obj, i), map);
            }
            return;
        }
        // Keys are converted with String.valueOf, so 1 and "1" collide and the later entry
        // overwrites the earlier; a key containing a dot cannot be told apart from nesting.
        if (obj instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                toStringMap(join(prefix, String.valueOf(entry.getKey())), entry.getValue(), map);
            }
            return;
        }
        // Walks from the runtime class up to, but not including, Object, so a field declared in a
        // superclass is written after the subclass's fields and replaces a subclass field with the
        // same name.
        for (Class<?> clz = obj.getClass(); clz != null && clz != Object.class; clz = clz.getSuperclass()) {
            for (Field field : clz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Statics are shared state rather than part of the object, and synthetic fields
                // such as an inner class's outer reference would pull in the enclosing object.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // Needed for private fields; without it field.get throws IllegalAccessException.
                field.setAccessible(true);
                try {
                    // The object graph must be acyclic: no visited set is kept, so an object that
                    // reaches itself recurses until the stack overflows.
                    toStringMap(join(prefix, field.getName()), field.get(obj), map);
                } catch (IllegalAccessException e) {
                    // Wrapped unchecked so that callers of toStringMap need no throws clause.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Date is deliberately absent here, because it is written as milliseconds rather than through
     * String.valueOf.
     */
    private static boolean isSimple(Object obj) {
        return obj instanceof CharSequence || obj instanceof Number || obj instanceof Boolean
                || obj instanceof Character || obj instanceof Enum;
    }

    /**
     * A null or empty prefix gives the bare name, so a top-level call with "" yields "name" while
     * a nested one yields "outer.name".
     */
    private static String join(String prefix, String name) {
        return prefix == null || prefix.isEmpty() ? name : prefix + "." + name;
    }
}
