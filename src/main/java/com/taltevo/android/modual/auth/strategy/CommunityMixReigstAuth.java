/*
 * Sends the user to AuthChooseCommunityActivity to pick a community when this strategy's auth
 * runs.
 */
package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.address.AuthChooseCommunityActivity;
import com.taltevo.android.modual.auth.AuthStrategyBase;

/**
 * 混合注册认证: a new user of a mixed namespace picks a community first.
 */
public class CommunityMixReigstAuth extends AuthStrategyBase {

    public CommunityMixReigstAuth(Activity activity, String postfix) {
        super(activity, postfix);
    }

    @Override
    public boolean auth() {
        // Returns true once the chooser is started; without an activity nothing opens and false is
        // returned.
        if(mActivity != null) {
            AuthChooseCommunityActivity.actionActivity(mActivity);
            return true;
        }
        return false;
    }
}
