/*
 * Adds only a title to the inherited launchpad fragment.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;

/**
 * The workbench tab: the launchpad layout of the user's current enterprise, titled with the
 * enterprise's name.
 */
public class WorkbenchFragment extends LucencyNavigatorLaunchpadFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once when the view is created, so a workbench changed later shows only when the
        // view is recreated; with no toolbar or no name the inherited title stays.
        String companyName = WorkbenchHelper.getCompanyName();
        if (mToolbar != null && !TextUtils.isEmpty(companyName)) {
            mToolbar.setTitle(companyName);
        }
    }
}
