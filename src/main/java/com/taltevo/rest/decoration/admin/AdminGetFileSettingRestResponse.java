/*
 * Places one DecorationIllustrationDTO into a RestResponseBase reply, and the getter returns
 * exactly what setResponse or a direct field write last stored.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.decoration.DecorationIllustrationDTO;

public class AdminGetFileSettingRestResponse extends RestResponseBase{
    public DecorationIllustrationDTO response;

    public DecorationIllustrationDTO getResponse() {
        return response;
    }

    public void setResponse(DecorationIllustrationDTO response) {
        this.response = response;
    }
}
