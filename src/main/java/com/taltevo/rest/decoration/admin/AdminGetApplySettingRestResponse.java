/*
 * Wraps one DecorationIllustrationDTO as the payload of a RestResponseBase reply, and the public
 * field and its getter and setter read and write the same value.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.decoration.DecorationIllustrationDTO;

public class AdminGetApplySettingRestResponse  extends RestResponseBase {
    public DecorationIllustrationDTO response;

    public DecorationIllustrationDTO getResponse() {
        return response;
    }

    public void setResponse(DecorationIllustrationDTO response) {
        this.response = response;
    }
}
