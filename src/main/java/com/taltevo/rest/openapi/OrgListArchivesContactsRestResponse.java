/*
 * Wraps a ListArchivesContactsResponse as the response payload. It starts null and is filled by
 * setResponse or by assigning the public field.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ListArchivesContactsResponse;

public class OrgListArchivesContactsRestResponse extends RestResponseBase {
    
    public ListArchivesContactsResponse response;

    public OrgListArchivesContactsRestResponse() {
    }

    public ListArchivesContactsResponse getResponse() {
        return response;
    }

    public void setResponse(ListArchivesContactsResponse response) {
        this.response = response;
    }
}
