/*
 * Wraps an ImportFileResponse as the payload of a RestResponseBase subclass, sharing that payload
 * type with GetImportContactsResultRestResponse. The public field starts null until it is set.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.ImportFileResponse;

/**
 * <ul>
 * <li>response:{@link com.taltevo.rest.common.ImportFileResponse}</li>
 * </ul>
 */
public class GetImportEmployeesResultRestResponse extends RestResponseBase {

    public ImportFileResponse response;

    public ImportFileResponse getResponse() {
        return response;
    }

    public void setResponse(ImportFileResponse response) {
        this.response = response;
    }
}
