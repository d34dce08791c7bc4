/*
 * REST envelope pairing the common RestResponseBase fields with a QualityInspectionTaskDTO
 * payload, held in a public field that the getter and setter also expose.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class CreateQualityInspectionTaskRestResponse extends RestResponseBase {
    public QualityInspectionTaskDTO response;

    public CreateQualityInspectionTaskRestResponse() {
    }

    public QualityInspectionTaskDTO getResponse() {
        return response;
    }

    public void setResponse(QualityInspectionTaskDTO response) {
        this.response = response;
    }
}
