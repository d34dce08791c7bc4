/*
 * Fetches the user's configuration with no command body. Once the reply is parsed,
 * onBackgroundResult stores it and posts UpdateUserConfigEvent.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserConfigAfterStartupRestResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets the user's configuration (the smart card info), keeps it in CardPreferences and tells the
 * card views with UpdateUserConfigEvent; the reply is parsed as GetUserConfigAfterStartupRestResponse.
 */
public class GetUserConfigAfterStartupRequest extends RestRequestBase {

    public GetUserConfigAfterStartupRequest(Context context) {
        super(context);
        setApi("/user/getUserConfigAfterStartup");
        setResponseClazz(GetUserConfigAfterStartupRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        GetUserConfigAfterStartupRestResponse restResponse = (GetUserConfigAfterStartupRestResponse) getRestResponse();
        // A failed or empty reply leaves the stored configuration untouched and posts nothing, so
        // views keep showing what they had.
        if (restResponse != null && restResponse.getResponse() != null) {
            // Stored before posting, so subscribers that reload from CardPreferences read the new
            // configuration.
            CardPreferences.setUserConfig(getContext(), restResponse.getResponse());
            EventBus.getDefault().post(new UpdateUserConfigEvent());
        }
    }
}
