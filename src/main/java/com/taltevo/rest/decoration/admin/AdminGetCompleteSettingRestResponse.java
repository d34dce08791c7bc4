/*
 * Adds a single DecorationIllustrationDTO payload to RestResponseBase, and because the field is
 * public, callers may bypass the getter and setter and reach it directly.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.decoration.DecorationIllustrationDTO;

public class AdminGetCompleteSettingRestResponse extends RestResponseBase {
    public DecorationIllustrationDTO response;

    public DecorationIllustrationDTO getResponse() {
        return response;
    }

    public void setResponse(DecorationIllustrationDTO response) {
        this.response = response;
    }
}
