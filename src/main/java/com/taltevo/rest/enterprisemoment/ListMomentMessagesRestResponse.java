/*
 * Wraps a ListMomentMessagesResponse in the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class ListMomentMessagesRestResponse extends RestResponseBase {
    public ListMomentMessagesResponse response;

    public ListMomentMessagesResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
