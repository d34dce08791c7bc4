/*
 * Wraps an ImportFileTaskDTO as the payload of a RestResponseBase subclass, sharing that payload
 * type with ImportArchivesContactsRestResponse. The public field starts null until it is set.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.organization.ImportFileTaskDTO}</li>
 * </ul>
 */
public class ImportArchivesEmployeesRestResponse extends RestResponseBase {
    public ImportFileTaskDTO response;

    public ImportFileTaskDTO getResponse() {
        return response;
    }

    public void setResponse(ImportFileTaskDTO response) {
        this.response = response;
    }
}
