/*
 * Wraps a ListBusinessPayeeAccountResponse as the payload of a RestResponseBase response. The
 * payload is null until it is assigned by the setter or through the public field.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListBusinessPayeeAccountRestResponse extends RestResponseBase {
    
    public ListBusinessPayeeAccountResponse response;
    
    public ListBusinessPayeeAccountResponse getResponse() {
        return response;
    }

    public void setResponse(ListBusinessPayeeAccountResponse response) {
        this.response = response;
    }

    public ListBusinessPayeeAccountRestResponse() {
        
    }

}
