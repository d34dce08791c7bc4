/*
 * Wraps one ArchivesContactDTO as the response payload of a RestResponseBase subclass. The
 * explicit no-argument constructor leaves it null.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;

public class OrgGetArchivesContactRestResponse extends RestResponseBase {
    
    public ArchivesContactDTO response;

    public OrgGetArchivesContactRestResponse() {
    }

    public ArchivesContactDTO getResponse() {
        return response;
    }

    public void setResponse(ArchivesContactDTO response) {
        this.response = response;
    }
}
