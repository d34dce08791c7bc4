/*
 * Wraps a GeneralFormDTO as the payload of a RestResponseBase subclass. The response field stays
 * null until setResponse or a direct field assignment fills it.
 */
package com.taltevo.rest.invitation_card;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormDTO;

public class GetInvitationFormRestResponse extends RestResponseBase {

    public GeneralFormDTO response;

    public GetInvitationFormRestResponse(){
    }

    public GeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormDTO response) {
        this.response = response;
    }


}
