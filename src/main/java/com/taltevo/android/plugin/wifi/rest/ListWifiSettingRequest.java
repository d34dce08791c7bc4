/*
 * Keeps the command so the cache can be keyed by the same owner type and id that were requested.
 */
package com.taltevo.android.plugin.wifi.rest;

import android.content.Context;

import com.taltevo.android.cache.WifiSettingListCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.wifi.ListWifiSettingCommand;
import com.taltevo.rest.wifi.ListWifiSettingRestResponse;

/**
 * Lists an owner's Wi-Fi networks from "/wifi/listWifiSetting" and keeps them in the Wi-Fi cache.
 */
public class ListWifiSettingRequest extends RestRequestBase {

    public final ListWifiSettingCommand command;

    public ListWifiSettingRequest(Context context, ListWifiSettingCommand command) {
        super(context, command);
        this.command = command;
        setApi("/wifi/listWifiSetting");
        setResponseClazz(ListWifiSettingRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        // super runs first; only after that is the parsed response read.
        super.onBackgroundResult();
        ListWifiSettingRestResponse restResponse = (ListWifiSettingRestResponse) getRestResponse();
        // The cache is skipped when any level of the answer is null, so a failed call leaves the
        // cached list as it was. An empty list still goes through updateAll.
        if (restResponse != null && restResponse.getResponse() != null && restResponse.getResponse().getRequests() != null) {
            WifiSettingListCache.updateAll(getContext(), command.getOwnerType(), command.getOwnerId(), restResponse.getResponse().getRequests());
        }
    }
}
