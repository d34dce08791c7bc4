/*
 * Wraps a CreateOrUpdateRequestSettingResponse in the RestResponseBase envelope, so the setting
 * payload travels in the response field beside the fields inherited from the base class.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

public class CreateOrUpdateRequestSettingRestResponse extends RestResponseBase {

    public CreateOrUpdateRequestSettingResponse response;

    public CreateOrUpdateRequestSettingRestResponse() {
        super();
    }

    public CreateOrUpdateRequestSettingResponse getResponse() {
        return response;
    }

    public void setResponse(CreateOrUpdateRequestSettingResponse response) {
        this.response = response;
    }
}
