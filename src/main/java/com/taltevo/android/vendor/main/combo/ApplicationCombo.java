/*
 * Builds a single ApplicationTabFragment from the raw data string and the item name, and caches it
 * in mFragment. getArguments and getFragmentClassName both go through getFragment, so calling
 * either one creates the fragment if it does not exist yet. setData drops the cached fragment, so
 * the next getFragment call rebuilds it with the new data. It also parses the data into mConfig
 * for callers.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.ApplicationTabFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.indexconfigjson.Application;

/**
 * 全部应用
 */
public class ApplicationCombo extends BaseCombo {

    public Application mConfig;
    public Fragment mFragment;

    @Override
    public Bundle getArguments() {
        Fragment fragment = getFragment();
        if (null != fragment) {
            return fragment.getArguments();
        }
        // Reached only when fragment creation threw, so callers get an empty bundle instead of
        // null.
        return new Bundle();
    }

    @Override
    public int getDefaultSelectorResId() {
        // Only defers to the base class, which returns -1 unless a value was set.
        return super.getDefaultSelectorResId();
    }

    @Override
    public Fragment getFragment() {
        if (null == mFragment) {
            try {
                // Exceptions are logged and mFragment stays null, so the next call tries to create
                // it again.
                mFragment = ApplicationTabFragment.newInstance(data, name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mFragment;
    }

    @Override
    public String getFragmentClassName() {
        Fragment fragment = getFragment();
        if (null != fragment) {
            return fragment.getClass().getName();
        }
        // An empty string rather than null when the fragment could not be created.
        return "";
    }

    @Override
    public void setData(String data) {
        super.setData(data);

        // Cleared so the cached fragment is never reused with outdated data.
        mFragment = null;
        try {
            if (!Utils.isNullString(data)) {
                mConfig = GsonHelper.fromJson(data, Application.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
