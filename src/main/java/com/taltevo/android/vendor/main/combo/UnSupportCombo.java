package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.TodoFragment;

/**
 * 不支持的菜单项：显示待开发页
 */
public class UnSupportCombo extends BaseCombo {

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }

    @Override
    public Fragment getFragment() {
        return TodoFragment.newInstance();
    }

    @Override
    public String getFragmentClassName() {
        return TodoFragment.class.getName();
    }
}
