/*
 * Auth strategy whose auth() opens the enterprise-choosing screen, passing null for both of its
 * extra arguments, and then always returns true.
 */
package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.auth.AuthStrategyBase;

public class CommunityCommercialAuth extends AuthStrategyBase {

    public CommunityCommercialAuth(Activity activity, String postfix) {
        super(activity, postfix);
    }

    @Override
    public boolean auth() {
        AuthChooseEnterpriseActivity.actionActivity(mActivity, null, null);
        return true;
    }

}
