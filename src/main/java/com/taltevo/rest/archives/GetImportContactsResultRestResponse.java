/*
 * Wraps an ImportFileResponse from the common package as the payload of a RestResponseBase
 * subclass. GetImportEmployeesResultRestResponse uses the same payload type.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.ImportFileResponse;

/**
 * <ul>
 *     <li>response:{@link ImportFileResponse}</li>
 * </ul>
 */
public class GetImportContactsResultRestResponse extends RestResponseBase {

    public ImportFileResponse response;

    public ImportFileResponse getResponse() {
        return response;
    }

    public void setResponse(ImportFileResponse response) {
        this.response = response;
    }
}
