/*
 * Carries one DecorationIllustrationDTO as the reply payload on top of RestResponseBase, and the
 * field stays null until setResponse or a direct write fills it.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.decoration.DecorationIllustrationDTO;

public class AdminGetBaseSettingRestResponse extends RestResponseBase {
    public DecorationIllustrationDTO response;

    public DecorationIllustrationDTO getResponse() {
        return response;
    }

    public void setResponse(DecorationIllustrationDTO response) {
        this.response = response;
    }
}
