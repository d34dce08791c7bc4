/*
 * Carries a CreateDeveloperAccountDTO as the payload of a RestResponseBase reply, and the explicit
 * empty constructor leaves that payload null until it is set.
 */
package com.taltevo.rest.developer_account_info;

import com.taltevo.rest.RestResponseBase;

public class CreateDeveloperAccountInfoRestResponse extends RestResponseBase {
    public CreateDeveloperAccountDTO response;

    public CreateDeveloperAccountInfoRestResponse() {
    }

    public CreateDeveloperAccountDTO getResponse() {
        return this.response;
    }

    public void setResponse(CreateDeveloperAccountDTO response) {
        this.response = response;
    }
}
