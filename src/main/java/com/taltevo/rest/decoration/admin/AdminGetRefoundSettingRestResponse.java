/*
 * Attaches one DecorationIllustrationDTO to a RestResponseBase reply as its payload, and nothing
 * here checks the value, so null is accepted and returned as is.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.decoration.DecorationIllustrationDTO;

public class AdminGetRefoundSettingRestResponse extends RestResponseBase {
    public DecorationIllustrationDTO response;

    public DecorationIllustrationDTO getResponse() {
        return response;
    }

    public void setResponse(DecorationIllustrationDTO response) {
        this.response = response;
    }
}
