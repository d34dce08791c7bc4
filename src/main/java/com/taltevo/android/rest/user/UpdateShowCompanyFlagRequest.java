/*
 * Toggles whether the company shows on the profile. The reply, read as
 * UpdateShowCompanyFlagRestResponse, carries the updated user, and onBackgroundResult writes it
 * into UserCacheSupport. Screens reading that cache therefore see the new flag without a separate
 * GetUserInfoRequest.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.personal_center.UpdateShowCompanyFlagCommand;
import com.taltevo.rest.personal_center.UpdateShowCompanyFlagRestResponse;

/**
 * Shows or hides the user's company on the profile; the reply is the updated user info, kept in the user cache.
 */
public class UpdateShowCompanyFlagRequest extends RestRequestBase {

    public UpdateShowCompanyFlagRequest(Context context, UpdateShowCompanyFlagCommand command) {
        super(context, command);
        setApi("/personal_center/updateShowCompanyFlag");
        setResponseClazz(UpdateShowCompanyFlagRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        UpdateShowCompanyFlagRestResponse restResponse = (UpdateShowCompanyFlagRestResponse) getRestResponse();
        // Without a reply body the cache is left unchanged, still holding the previous flag.
        if (restResponse != null && restResponse.getResponse() != null) {
            UserCacheSupport.update(getContext(), restResponse.getResponse());
        }
    }
}
