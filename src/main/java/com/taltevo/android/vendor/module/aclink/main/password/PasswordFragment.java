/*
 * Password tab built on the shared authorisation list. It supplies the empty-list message and, on
 * a tap, sends that row's position and its authorisation as JSON to the password detail screen.
 */
package com.taltevo.android.vendor.module.aclink.main.password;

import com.taltevo.android.vendor.module.aclink.main.key.UserAuthListFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * The password tab: the doors the user may open with a password; a door opens its password.
 */
public class PasswordFragment extends UserAuthListFragment {
    @Override
    protected String emptyText() {
        return "暂无密码门禁";
    }

    @Override
    protected void onRowClick(int position) {
        PasswordDetailActivity.actionActivity(requireContext(), position, GsonHelper.toJson(mAuths.get(position)));
    }
}
