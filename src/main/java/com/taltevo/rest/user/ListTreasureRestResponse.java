/*
 * Adds to RestResponseBase only the public payload field and a getter, so writers assign the field
 * directly.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListTreasureResponse.
 */
public class ListTreasureRestResponse extends RestResponseBase {

    public ListTreasureResponse response;

    public ListTreasureResponse getResponse() {
        return response;
    }
}
