package com.taltevo.android.app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.ComboType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's first screen: one tab per entry of the configured combos (BaseConfig.getCombos(),
 * "code{…:params}" entries joined by '%'), each showing its ComboType's fragment. Codes that match
 * no ComboType are left out.
 */
public class LauncherActivity extends BaseFragmentActivity {

    public static final String TAG = "LauncherActivity";

    public final List<ComboType> mComboTypes = new ArrayList<>();
    public ViewPager mViewPager;
    public TabLayout mTabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_launcher);
        setSupportHomeButtonFinish(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        for (String combo : TaltevoApp.getBaseConfig().getCombos().split("%")) {
            String code = combo.contains("{") ? combo.substring(0, combo.indexOf("{")) : combo;
            ComboType type = ComboType.fromCode(code.trim());
            if (type != ComboType.UNSUPPORT) {
                mComboTypes.add(type);
            }
        }

        mViewPager = findViewById(R.id.core_launcher_pager);
        mTabLayout = findViewById(R.id.core_launcher_tabs);
        mViewPager.setOffscreenPageLimit(Math.max(1, mComboTypes.size() - 1));
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return createFragment(mComboTypes.get(position));
            }

            @Override
            public int getCount() {
                return mComboTypes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(mComboTypes.get(position).getDisplayResId());
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mComboTypes.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setIcon(mComboTypes.get(i).getSelectorResId());
            }
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    /**
     * Title and action bar of the tab at the position.
     */
    private void showTab(int position) {
        if (position >= mComboTypes.size() || getSupportActionBar() == null) {
            return;
        }
        ComboType type = mComboTypes.get(position);
        getSupportActionBar().setTitle(type.getDisplayResId());
        if (type.isShowActionBar()) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    private Fragment createFragment(ComboType type) {
        Bundle args = parseParam(type.getParam());
        args.putString("displayName", getString(type.getDisplayResId()));
        args.putBoolean("key_index", true);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), type.getClazz());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A ComboType's params are a JSON-like object with single quotes, e.g.
     * {'key_cache_key':'key_biz_entry_cache', 'key_is_nested':false}; strings, booleans and
     * numbers become extras of the same name.
     */
    private static Bundle parseParam(String param) {
        Bundle bundle = new Bundle();
        if (Utils.isNullString(param)) {
            return bundle;
        }
        try {
            JsonObject json = JsonParser.parseString(param).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (!entry.getValue().isJsonPrimitive()) {
                    continue;
                }
                JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
                if (value.isBoolean()) {
                    bundle.putBoolean(entry.getKey(), value.getAsBoolean());
                } else if (value.isNumber()) {
                    bundle.putInt(entry.getKey(), value.getAsInt());
                } else {
                    bundle.putString(entry.getKey(), value.getAsString());
                }
            }
        } catch (RuntimeException e) {
            ELog.w(TAG, "bad combo param " + param);
        }
        return bundle;
    }
}
