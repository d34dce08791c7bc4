/*
 * Extends RestResponseBase with a response field holding a ListMomentsResponse. toString passes
 * the whole envelope object to StringHelper.toJsonString.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class ListMomentsRestResponse extends RestResponseBase {
    public ListMomentsResponse response;

    public ListMomentsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
