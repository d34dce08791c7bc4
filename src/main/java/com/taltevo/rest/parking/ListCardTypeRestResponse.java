/*
 * Wraps a ListCardTypeResponse as the payload of a RestResponseBase response. It stays null until
 * it is assigned through the setter or the public field.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListCardTypeRestResponse extends RestResponseBase {
    
    public ListCardTypeResponse response;

    public ListCardTypeResponse getResponse() {
        return response;
    }

    public void setResponse(ListCardTypeResponse response) {
        this.response = response;
    }

    public ListCardTypeRestResponse() {
        
    }
    
}
