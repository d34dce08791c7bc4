package com.taltevo.android.modual.auth.strategy;

import android.app.Activity;

import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.auth.AuthStrategyBase;

/**
 * 园区注册认证: a new user of a commercial namespace picks an enterprise to join.
 */
public class CommunityCommercialRegistAuth extends AuthStrategyBase {

    public CommunityCommercialRegistAuth(Activity activity, String postfix) {
        super(activity, postfix);
    }

    @Override
    public boolean auth() {
        if(mActivity != null) {
            AuthChooseEnterpriseActivity.actionActivity(mActivity, null, null);
            return true;
        }
        return false;
    }
}
