/*
 * Turns the menu item's JSON data into a Me config and builds an AccountFragment whose arguments
 * hold a single boolean. setData must run before getFragment for that flag to be present;
 * otherwise the fragment gets null arguments.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.AccountFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.indexconfigjson.Me;

/**
 * 个人中心
 */
public class AccountCombo extends BaseCombo {

    public Me meConfig;

    @Override
    public Bundle getArguments() {
        if (meConfig != null && meConfig.getMyPublishFlag() != null) {
            Bundle bundle = new Bundle();
            // Any flag byte other than the TRUE code, including an unknown one, yields false.
            bundle.putBoolean("post_of_mine_enable", meConfig.getMyPublishFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue());
            return bundle;
        }
        // With no parsed config or no flag, the fragment receives null arguments.
        return null;
    }

    @Override
    public Fragment getFragment() {
        Fragment fragment = new AccountFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }

    @Override
    public String getFragmentClassName() {
        return AccountFragment.class.getName();
    }

    @Override
    public void setData(String data) {
        super.setData(data);

        // Cleared first so that empty or unparsable data leaves no config from an earlier call.
        meConfig = null;
        if (!Utils.isNullString(data)) {
            try {
                meConfig = GsonHelper.fromJson(data, Me.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
