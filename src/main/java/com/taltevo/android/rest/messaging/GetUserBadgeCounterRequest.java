/*
 * Wraps a BadgeCounterCommand for "/messaging/getUserBadgeCounter" and, once the reply is parsed
 * in the background, hands its body to LocalPreferences.saveUserBadgeCounter.
 */
package com.taltevo.android.rest.messaging;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.messaging.BadgeCounterCommand;
import com.taltevo.rest.messaging.GetUserBadgeCounterRestResponse;

/**
 * Fetches the unread badges of the launchpad's module apps and keeps them in the preferences,
 * where the navigator views read them.
 */
public class GetUserBadgeCounterRequest extends RestRequestBase {

    public GetUserBadgeCounterRequest(Context context, BadgeCounterCommand command) {
        super(context, command);
        setApi("/messaging/getUserBadgeCounter");
        setResponseClazz(GetUserBadgeCounterRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        GetUserBadgeCounterRestResponse restResponse = (GetUserBadgeCounterRestResponse) getRestResponse();
        // Only a present envelope and body are saved; a failed or empty reply keeps the previously
        // saved counters instead of overwriting them with null.
        if (restResponse != null && restResponse.getResponse() != null) {
            LocalPreferences.saveUserBadgeCounter(getContext(), restResponse.getResponse());
        }
    }
}
