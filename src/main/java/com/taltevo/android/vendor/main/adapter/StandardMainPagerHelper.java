/*
 * Turns the combos string from the base config into a MainPageAdapter. Each supported code yields
 * a fragment, its argument Bundle, an action bar flag and a TabItem, all stored under the same
 * running index. toBundle converts a tab's JSON arguments into the Bundle values the tab fragments
 * read.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.main.ComboType;

import java.util.Map;

/**
 * Builds the main tabs from the app config: the combos string lists the tab codes separated by
 * '%', each optionally followed by its {...} arguments (see ComboType.parseArguments). Codes that
 * ComboType does not know are left out.
 */
public class StandardMainPagerHelper {

    /**
     * Argument keys every built tab gets; KEY_DISPLAY_NAME is the same key ApplicationTabFragment
     * reads its label from.
     */
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_FIRST_INDEX = "first_index";
    public static final String KEY_DISPLAY_NAME = "displayName";

    public static BaseMainPageAdapter build(Context context, FragmentManager fm) {
        MainPageAdapter adapter = new MainPageAdapter(context, fm);
        SparseArray<TabItem> tabItems = new SparseArray<>();
        String combos = TaltevoApp.getBaseConfig().getCombos();
        int index = 0;
        // For example, "a%b{'scope':1}" splits into "a" and "b{'scope':1}", whose code part is
        // "b". A null combos string yields no tabs.
        for (String combo : combos == null ? new String[0] : combos.split("%")) {
            String code = combo.contains("{") ? combo.substring(0, combo.indexOf("{")) : combo;
            ComboType type = ComboType.fromCode(code.trim());
            if (type == ComboType.UNSUPPORT) {
                continue;
            }
            // Arguments written after the code are read from the combo itself; without them, the
            // type's own getParam supplies them.
            Bundle args = toBundle(combo.contains("{") ? ComboType.getParam(combo) : type.getParam());
            // Every tab is an index page of the main screen; the first one also shows the
            // current address in its toolbar.
            if (!args.containsKey(KEY_INDEX)) {
                args.putBoolean(KEY_INDEX, true);
            }
            // Only the first kept tab is marked first, since index counts supported tabs only.
            args.putBoolean(KEY_FIRST_INDEX, index == 0);
            args.putString(KEY_DISPLAY_NAME, context.getString(type.getDisplayResId()));
            // The fragment is created by class name through the manager's FragmentFactory, so it
            // receives its arguments through setArguments rather than a constructor.
            Fragment fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), type.getClazz());
            fragment.setArguments(args);
            // fragments, actionBarArray and tabItems share index as their key, so entry i in each
            // describes page i, with no gaps where codes were skipped.
            adapter.fragments.put(index, fragment);
            adapter.actionBarArray.put(index, type.isShowActionBar());
            tabItems.put(index, new TabItem(type, context.getString(type.getDisplayResId()), type.getSelectorResId()));
            index++;
        }
        adapter.setTabItems(tabItems);
        // The limit equals the tab count, so every page stays alive; with no tabs it is still 1.
        adapter.mOffScreenPageLimit = Math.max(1, index);
        return adapter;
    }

    /**
     * The arguments are a JSON object written with single quotes, e.g. {'key_index':true}.
     */
    public static Bundle toBundle(String param) {
        Bundle bundle = new Bundle();
        if (param == null || param.trim().isEmpty()) {
            return bundle;
        }
        String json = param.trim();
        if (!json.startsWith("{")) {
            // Bare content such as 'scope':1 is wrapped in braces before parsing.
            json = "{" + json + "}";
        }
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (!entry.getValue().isJsonPrimitive()) {
                    // Arrays and nested objects are kept as their JSON text.
                    bundle.putString(entry.getKey(), entry.getValue().toString());
                    continue;
                }
                JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
                if (value.isBoolean()) {
                    bundle.putBoolean(entry.getKey(), value.getAsBoolean());
                } else if (value.isNumber()) {
                    // Every number becomes an int, so readers must use getInt; for example,
                    // 'scope':2 is stored as int 2.
                    bundle.putInt(entry.getKey(), value.getAsInt());
                } else {
                    bundle.putString(entry.getKey(), value.getAsString());
                }
            }
        } catch (RuntimeException e) {
            // A failure is only logged, and any entries put before it stay in the returned Bundle.
            e.printStackTrace();
        }
        return bundle;
    }

    public static class MainPageAdapter extends BaseMainPageAdapter {
        public MainPageAdapter(Context context, FragmentManager fm) {
            super(context, fm);
        }
    }

    /**
     * One bottom-bar entry: its type, its shown name and the drawable selector used as its icon.
     */
    public static class TabItem {
        public ComboType comboType;
        public String name;
        public int selectorResId;

        public TabItem(ComboType comboType, String name, int selectorResId) {
            this.comboType = comboType;
            this.name = name;
            this.selectorResId = selectorResId;
        }
    }
}
