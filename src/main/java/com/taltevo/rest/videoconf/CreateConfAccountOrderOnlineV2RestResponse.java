/*
 * Version-two envelope for the online order call: same RestResponseBase wrapper, but the payload
 * is a PreOrderDTO, not ConfAccountOrderDTO.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class CreateConfAccountOrderOnlineV2RestResponse extends RestResponseBase {


    public PreOrderDTO response;

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }
}
