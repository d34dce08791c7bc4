/*
 * Wraps one nullable Byte payload in a RestResponseBase subclass, readable through the public
 * field or the getter and setter pair.
 */
package com.taltevo.rest.bulletin;

import com.taltevo.rest.RestResponseBase;

public class GetAdminRoleStatusRestResponse extends RestResponseBase {
    
    public Byte response;

    public GetAdminRoleStatusRestResponse() {
        super();
    }

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }

}
