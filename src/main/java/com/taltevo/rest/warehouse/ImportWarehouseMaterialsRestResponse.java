/*
 * Wraps an ImportFileTaskDTO as the payload of a REST reply, on top of what RestResponseBase
 * carries, reachable through the public field or its getter and setter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

public class ImportWarehouseMaterialsRestResponse extends RestResponseBase {

    public ImportFileTaskDTO response;

    public ImportWarehouseMaterialsRestResponse() {

    }

    public ImportFileTaskDTO getResponse() {
        return response;
    }

    public void setResponse(ImportFileTaskDTO response) {
        this.response = response;
    }
}
