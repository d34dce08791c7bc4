/*
 * Response envelope for car attachment lookups: it extends RestResponseBase and carries a list of
 * OrganizationOwnerCarAttachmentDTO, which is null until setResponse assigns it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationOwnerCarAttachmentsRestResponse extends RestResponseBase {

    public List<OrganizationOwnerCarAttachmentDTO> response;

    public ListOrganizationOwnerCarAttachmentsRestResponse() {
        super();    
    }
    
    public List<OrganizationOwnerCarAttachmentDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationOwnerCarAttachmentDTO> response) {
        this.response = response;
    }
}
