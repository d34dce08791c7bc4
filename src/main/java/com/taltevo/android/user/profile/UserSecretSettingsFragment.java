/*
 * Shows one checkbox for whether the user's company is shown to others. onViewCreated sets it from
 * the cached UserInfo and then sends an UpdateShowCompanyFlagRequest on every toggle, with this
 * fragment as the callback. onRestStateChanged locks the checkbox while that request runs.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.rest.user.UpdateShowCompanyFlagRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.UpdateShowCompanyFlagCommand;
import com.taltevo.rest.user.UserInfo;

/**
 * Privacy settings of the profile: whether others see the user's company.
 */
public class UserSecretSettingsFragment extends BaseFragment implements RestCallback {

    public CheckBox mCbShowCompany;

    /**
     * Opened through FragmentLaunch by class name rather than as an activity of its own.
     */
    public static void actionActivity(Activity activity) {
        FragmentLaunch.launch(activity, UserSecretSettingsFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_secret_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCbShowCompany = (CheckBox) view.findViewById(R.id.cb_show_company);
        UserInfo userInfo = UserCacheSupport.get(getContext());
        // Checked only when a user is cached and its flag decodes to TRUE; no cached user shows it
        // unchecked.
        mCbShowCompany.setChecked(userInfo != null && TrueOrFalseFlag.fromCode(userInfo.getShowCompanyFlag()) == TrueOrFalseFlag.TRUE);
        // The listener is attached after setChecked, so filling in the stored value does not send
        // a request.
        mCbShowCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UpdateShowCompanyFlagCommand cmd = new UpdateShowCompanyFlagCommand();
                // The boolean is sent as the code of the matching TrueOrFalseFlag constant.
                cmd.setShowCompanyFlag((isChecked ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode());
                UpdateShowCompanyFlagRequest request = new UpdateShowCompanyFlagRequest(getContext(), cmd);
                request.setRestCallback(UserSecretSettingsFragment.this);
                executeRequest(request.call());
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // mCbShowCompany is set only in onViewCreated, so a state change before then is ignored.
        if (mCbShowCompany != null) {
            // Disabled while RUNNING and enabled for every other state, so the user cannot toggle
            // again before the current request ends.
            mCbShowCompany.setEnabled(state != RestRequestBase.RestState.RUNNING);
        }
    }
}
