/*
 * Keeps, per form key, a process-wide registry of number fields by name, so that formulas can read
 * other fields and be told to recompute. putData registers the key on first use. notifyChange
 * follows a value change, removeData a dropped subform row, and unRegister the end of the form.
 */
package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The number fields of one form (its key, e.g. the activity), by name: a field "tag", or
 * "parent.tag.row" inside a subform. A formula reads its values from here, and a change of a field
 * makes every field whose formula subscribes to it compute again.
 */
public class DataPoolHelper {

    public static final Map<String, DataPool> POOLS = new HashMap<>();

    public static class DataPool {
        /**
         * Insertion order is the order in which notifyChange asks the fields to recompute.
         */
        public final Map<String, EditNumberInput> data = new LinkedHashMap<>();

        public EditNumberInput getData(String name) {
            return data.get(name);
        }

        /**
         * Drops row index of subform tagName ("tagName.field.index") and moves the later rows one
         * up.
         */
        public void removeData(String tagName, int index) {
            String prefix = tagName + ".";
            Map<String, EditNumberInput> moved = new LinkedHashMap<>();
            Iterator<Map.Entry<String, EditNumberInput>> it = data.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, EditNumberInput> entry = it.next();
                String name = entry.getKey();
                int dot = name.lastIndexOf('.');
                // Skips names outside the subform and names with no field part. For example, with
                // tagName "t", "t.5" is skipped (last dot at 1, prefix length 2) and "t.a.5" is
                // kept.
                if (!name.startsWith(prefix) || dot <= prefix.length()) {
                    continue;
                }
                int row;
                try {
                    row = Integer.parseInt(name.substring(dot + 1));
                } catch (NumberFormatException e) {
                    continue;
                }
                // Removing row 1: "t.a.0" stays, "t.a.1" goes and "t.a.2" is renamed "t.a.1".
                if (row == index) {
                    it.remove();
                } else if (row > index) {
                    it.remove();
                    // Renamed entries wait in moved because putting into data while iterating it
                    // would throw ConcurrentModificationException; putAll then adds them at the
                    // end of the order.
                    moved.put(name.substring(0, dot + 1) + (row - 1), entry.getValue());
                }
            }
            data.putAll(moved);
        }
    }

    public static synchronized DataPool register(String key) {
        DataPool pool = POOLS.get(key);
        if (pool == null) {
            pool = new DataPool();
            POOLS.put(key, pool);
        }
        return pool;
    }

    public static synchronized void unRegister(String key) {
        POOLS.remove(key);
    }

    public static void putData(String key, String name, EditNumberInput input) {
        // A second field put under the same name replaces the first.
        register(key).data.put(name, input);
    }

    /** Tells every field of the form that the field changeId ("tag" or "parent.tag") changed. */
    public static void notifyChange(String key, String changeId) {
        DataPool pool;
        synchronized (DataPoolHelper.class) {
            pool = POOLS.get(key);
        }
        if (pool == null) {
            return;
        }
        // Iterates over a copy, so a recompute that adds or removes fields cannot break the loop.
        for (EditNumberInput input : new ArrayList<>(pool.data.values())) {
            input.reCalculator(changeId);
        }
    }
}
