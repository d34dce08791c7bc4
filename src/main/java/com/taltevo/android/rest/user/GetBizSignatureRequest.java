/*
 * Requests a signature for business pages and turns the raw string answer into an ordered
 * name-to-value map that callers can append to a URL.
 */
package com.taltevo.android.rest.user;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks "/user/getBizSignature" for the signed-in user's signature for business pages; the answer
 * is a query string of signature parameters.
 */
public class GetBizSignatureRequest extends RestRequestBase {

    public GetBizSignatureRequest(Context context) {
        super(context);
        setApi("/user/getBizSignature");
        setResponseClazz(StringRestResponse.class);
    }

    /** The signature parameters of the answer, in their order; empty before an answer. */
    public Map<String, String> getQueryParameters() {
        // A LinkedHashMap keeps the names in the order the answer lists them, and an empty map is
        // returned when there is no answer.
        Map<String, String> parameters = new LinkedHashMap<>();
        StringRestResponse response = (StringRestResponse) getRestResponse();
        if (response != null && response.getResponse() != null) {
            // The "?" prefix makes Uri read the whole answer as a query string: "a=1&b=2" gives
            // names a and b with values "1" and "2". A repeated name keeps only the first value
            // that getQueryParameter returns.
            Uri uri = Uri.parse("?" + response.getResponse());
            for (String name : uri.getQueryParameterNames()) {
                parameters.put(name, uri.getQueryParameter(name));
            }
        }
        return parameters;
    }
}
