/*
 * Auth strategy whose auth() opens the community-choosing screen from mActivity and returns true
 * as soon as it is launched, before any choice is made.
 */
package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.address.AuthChooseCommunityActivity;
import com.taltevo.android.modual.auth.AuthStrategyBase;

public class CommunityMixAuth extends AuthStrategyBase {

    public CommunityMixAuth(Activity activity, String postfix) {
        super(activity, postfix);
    }

    @Override
    public boolean auth() {
        AuthChooseCommunityActivity.actionActivity(mActivity);
        return true;
    }

}
