/*
 * Extends RestResponseBase with a ListUserAddressResponse payload and, unlike the other envelopes
 * here, overrides toString to delegate to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class ListActiveUserAddressRestResponse extends RestResponseBase {
    public ListUserAddressResponse response;

    public ListUserAddressResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
