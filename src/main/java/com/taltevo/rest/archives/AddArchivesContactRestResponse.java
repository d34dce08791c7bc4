/*
 * Extends RestResponseBase with a public response field holding an ArchivesContactDTO, readable
 * directly or through getResponse.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply to AddArchivesContactCommand: the contact added.
 */
public class AddArchivesContactRestResponse extends RestResponseBase {

    public ArchivesContactDTO response;

    public ArchivesContactDTO getResponse() {
        return response;
    }

    public void setResponse(ArchivesContactDTO response) {
        this.response = response;
    }
}
