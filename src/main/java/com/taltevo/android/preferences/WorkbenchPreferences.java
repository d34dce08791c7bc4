/*
 * Keeps workbench flags in their own private SharedPreferences file: a single "showed" boolean,
 * and a comma-separated list of uids for whom the main-tab hint has been recorded. Both hint
 * methods compare against or append LocalPreferences.getUid, so their result follows whichever
 * user is currently stored.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkbenchPreferences {

    public static final String SANDBOX = "shared_prefs_workbench";
    public static final String KEY_WORKBENCH_SHOWED = "workbench_showed";
    public static final String KEY_WORKBENCH_MAINTAB_HINT_SHOW = "workbench_maintab_hint_show";

    public static boolean isWorkbenchShowed(Context context) {
        if (context == null) return false;

        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .getBoolean(KEY_WORKBENCH_SHOWED, false);
    }

    public static void saveWorkbenchShowed(Context context, boolean showed) {
        if (context == null) return;

        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(KEY_WORKBENCH_SHOWED, showed);
        editor.apply();
    }

    /**
     * Splits the stored list and compares each entry as text with the current uid, for example
     * "12,34" with uid 34 gives true. An empty list gives false.
     */
    public static boolean isWorkbenchMainTabHintShow(Context context) {
        if (context == null) return false;

        String result = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .getString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, "");
        List<String> array = new ArrayList<>();
        if (!Utils.isNullString(result)) {
            array = Arrays.asList(result.split(","));
        }

        if(array != null && array.size() > 0) {
            for(String uid : array) {
                if(uid != null && uid.equals(String.valueOf(LocalPreferences.getUid(context)))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Appends the current uid without checking whether it is already present, so two calls for uid
     * 12 produce "12,12". The read and the write are separate steps, not one atomic update.
     */
    public static void saveWorkbenchMainTabHintShow(Context context) {
        if (context == null) return;

        String result = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .getString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, "");
        result += (Utils.isNullString(result) ? "" : ",") + LocalPreferences.getUid(context);
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, result);
        editor.apply();
    }

    /**
     * Has no null check, so callers guard the context first.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
    }
}
