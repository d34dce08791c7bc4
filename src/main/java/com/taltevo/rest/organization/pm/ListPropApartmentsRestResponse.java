/*
 * Wraps a ListPropApartmentsResponse from the address package in the RestResponseBase envelope,
 * exposing it as the response field; it holds no logic of its own.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ListPropApartmentsResponse;

/**
 * <ul>
 * <li>response: 返回标准库中的property数据</li>
 * </ul>
 */
public class ListPropApartmentsRestResponse extends RestResponseBase {
    public ListPropApartmentsResponse response;

    public ListPropApartmentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPropApartmentsResponse response) {
        this.response = response;
    }

}
