/*
 * Requests the operations push cards and, when a reply body arrives, stores two things under the
 * same api key: a LaunchPadMoreAction copied field by field from the response, and the card list.
 * The more action is written whenever the body exists, while the cards are written only when their
 * list is non-null.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListOPPushCardsResponse;
import com.taltevo.rest.launchpadbase.ListOPPushCardsRestResponse;

/**
 * 首页运营推送卡片: the cards and the group's "more" action are kept in LaunchPadOPPushCache and
 * LaunchPadMoreActionCache under the request's api key, where OPPushView reads them.
 */
public class ListOPPushCardsRequest extends RestRequestBase {

    public ListOPPushCardsRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpadbase/listOPPushCards");
        setResponseClazz(ListOPPushCardsRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListOPPushCardsRestResponse restResponse = (ListOPPushCardsRestResponse) getRestResponse();
        ListOPPushCardsResponse response = restResponse == null ? null : restResponse.getResponse();
        // A null envelope or body returns before either cache is touched, so the earlier entries
        // stay.
        if (response == null) {
            return;
        }
        // App id, module id, handler type and router come from the top level of the response, so
        // this action is replaced even when the card list is missing.
        LaunchPadMoreAction action = new LaunchPadMoreAction();
        action.setAppId(response.getAppId());
        action.setModuleId(response.getModuleId());
        action.setClientHandlerType(response.getClientHandlerType());
        action.setRouter(response.getRouter());
        LaunchPadMoreActionCache.update(getContext(), getApiKey(), action);
        // A null card list leaves the previously cached cards in place, next to a more action that
        // was just rewritten.
        if (response.getCards() != null) {
            LaunchPadOPPushCache.update(getContext(), getApiKey(), response.getCards());
        }
    }
}
