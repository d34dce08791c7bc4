/*
 * Residential auth strategy that runs the same steps as CommunityMixAuth: auth() opens the
 * community-choosing screen from mActivity and always returns true.
 */
package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.address.AuthChooseCommunityActivity;
import com.taltevo.android.modual.auth.AuthStrategyBase;

public class CommunityResidentialAuth extends AuthStrategyBase {

    public CommunityResidentialAuth(Activity activity, String postfix) {
        super(activity, postfix);
    }

    @Override
    public boolean auth() {
        AuthChooseCommunityActivity.actionActivity(mActivity);
        return true;
    }

}
