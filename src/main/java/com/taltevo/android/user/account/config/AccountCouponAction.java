/*
 * Coupon entry: after a login check, it opens the link URL carried by the setting data.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 优惠券
 */
public class AccountCouponAction extends AccountBaseAction {

    public AccountCouponAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    public void action() {
        // AccessController.verify checks the Access.AUTH requirement for this activity; when it
        // returns false the method stops and no redirect happens.
        if (!AccessController.verify(activity, Access.AUTH)) {

            return;
        }
        // Null setting data means there is no link to open, so nothing happens.
        if (data != null) {
            UrlHandler.redirect(activity, data.getLinkUrl());
        }
    }
}
