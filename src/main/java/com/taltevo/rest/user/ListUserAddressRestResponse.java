/*
 * Its payload is ListAddressUsersResponse, not the ListUserAddressResponse that
 * ListActiveUserAddressRestResponse carries; check which class when swapping.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListAddressUsersResponse.
 */
public class ListUserAddressRestResponse extends RestResponseBase {

    public ListAddressUsersResponse response;

    public ListAddressUsersResponse getResponse() {
        return response;
    }

    public void setResponse(ListAddressUsersResponse response) {
        this.response = response;
    }
}
