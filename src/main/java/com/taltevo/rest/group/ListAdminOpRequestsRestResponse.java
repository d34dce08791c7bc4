/*
 * Wraps a ListAdminOpRequestCommandResponse as the payload of a RestResponseBase, exposed through
 * both a public field and a getter and setter.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListAdminOpRequestsRestResponse extends RestResponseBase {
    public ListAdminOpRequestCommandResponse response;

    public ListAdminOpRequestsRestResponse(){
        
    }

    public ListAdminOpRequestCommandResponse getResponse() {

        return response;
    }

    public void setResponse(ListAdminOpRequestCommandResponse response) {

        this.response = response;
    }
}
