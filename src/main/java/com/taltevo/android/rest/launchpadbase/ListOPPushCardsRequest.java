package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 首页运营推送卡片
 */
public class ListOPPushCardsRequest extends RestRequestBase {

    public ListOPPushCardsRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpadbase/listOPPushCards");
    }
}
