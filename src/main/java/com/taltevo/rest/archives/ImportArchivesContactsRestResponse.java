/*
 * Wraps an ImportFileTaskDTO from the organization package as the payload of a RestResponseBase
 * subclass. ImportArchivesEmployeesRestResponse uses the same payload type.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.organization.ImportFileTaskDTO}</li>
 * </ul>
 */
public class ImportArchivesContactsRestResponse extends RestResponseBase {
    public ImportFileTaskDTO response;

    public ImportFileTaskDTO getResponse() {
        return response;
    }

    public void setResponse(ImportFileTaskDTO response) {
        this.response = response;
    }
}
