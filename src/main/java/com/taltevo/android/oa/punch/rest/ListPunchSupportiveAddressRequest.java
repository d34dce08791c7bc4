/*
 * Requests the supportive punch addresses and, after the base handling, keeps the whole parsed
 * reply as a JSON string in LocalPreferences.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchSupportiveAddressRestResponse;

public class ListPunchSupportiveAddressRequest extends RestRequestBase {
    public static final String TAG = "ListPunchSupportiveAddressRequest";

    public ListPunchSupportiveAddressRequest(Context context, ListPunchSupportiveAddressCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/listPunchSupportiveAddress");
        setResponseClazz(PunchListPunchSupportiveAddressRestResponse.class);

    }

    @Override
    public void onBackgroundResult() {
        // The preference key appends the current user id to the API key, so each signed-in user
        // gets a separate entry. The write runs on the calling thread, unlike the background-task
        // cache writes of the day and month status requests.
        super.onBackgroundResult();
        // this is cache
        LocalPreferences.saveString(getContext(), getApiKey() +
                LocalPreferences.getUid(getContext()), GsonHelper.toJson(getRestResponse()));
    }
}
