/*
 * Fetches both agreement addresses from "/service_agreement/getProtocolUrl" and returns only one
 * of them, chosen by the protocol string given at construction. getUrl takes the parsed reply from
 * getProtocolUrlResponse and passes it, with that protocol, to the static getProtocolUrl. Callers
 * that already hold a reply can call getProtocolUrl directly.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse;
import com.taltevo.rest.service_agreement.GetProtocolUrlRestResponse;
import com.taltevo.rest.service_agreement.ServiceAgreementCommand;

/**
 * Fetches the agreement addresses; the protocol it was asked for ("privacy" or the service agreement) picks the one getUrl returns.
 */
public class GetAgreementProtocolRequest extends RestRequestBase {

    public GetAgreementProtocolRequest(Context context, ServiceAgreementCommand command, String protocol) {
        super(context, command);
        setApi("/service_agreement/getProtocolUrl");
        setResponseClazz(GetProtocolUrlRestResponse.class);
        this.protocol = protocol;
    }

    public String protocol;

    public GetProtocolUrlResponse getProtocolUrlResponse() {
        GetProtocolUrlRestResponse restResponse = (GetProtocolUrlRestResponse) getRestResponse();
        // This is null until a reply has been parsed, so getUrl also returns null before then.
        return restResponse == null ? null : restResponse.getResponse();
    }

    public String getUrl() {
        return getProtocolUrl(getProtocolUrlResponse(), protocol);
    }

    public static String getProtocolUrl(GetProtocolUrlResponse response, String protocol) {
        if (response == null) {
            return null;
        }
        // Only the exact, case-sensitive string "privacy" selects the privacy address. Any other
        // value, null included, selects the service address.
        return "privacy".equals(protocol) ? response.getPrivacyProtocolUrl() : response.getServiceProtocolUrl();
    }
}
