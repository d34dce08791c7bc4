/*
 * Registration auth strategy that starts the community chooser for a result when an activity is
 * held, and returns false without launching anything otherwise.
 */
package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.auth.AuthStrategyBase;
import com.taltevo.android.modual.auth.common.CommunityChooseActivity;

/**
 * 住宅注册认证
 */
public class CommunityResidentialRegistAuth extends AuthStrategyBase {

    public CommunityResidentialRegistAuth(Activity activity, String postfix) {
        super(activity, postfix);
    }

    @Override
    public boolean auth() {
        if(mActivity != null) {
            // The result reaches mActivity's onActivityResult under request code 1001.
            CommunityChooseActivity.actionActivityForResult(mActivity,
                    1001 , null, true);
            return true;
        }
        return false;
    }

}
