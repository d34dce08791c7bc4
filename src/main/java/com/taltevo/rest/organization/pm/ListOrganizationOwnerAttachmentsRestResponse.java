/*
 * Response envelope for owner attachment lookups: it extends RestResponseBase and carries a list
 * of OrganizationOwnerAttachmentDTO, which is null until setResponse assigns it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationOwnerAttachmentsRestResponse extends RestResponseBase {

    public List<OrganizationOwnerAttachmentDTO> response;

    public ListOrganizationOwnerAttachmentsRestResponse() {
        super();    
    }
    
    public List<OrganizationOwnerAttachmentDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationOwnerAttachmentDTO> response) {
        this.response = response;
    }
}
