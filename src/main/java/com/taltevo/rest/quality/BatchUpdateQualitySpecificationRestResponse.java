/*
 * Carries the result of a batch update of quality specifications, with the shared envelope fields
 * inherited from RestResponseBase and the updated specification DTOs held in the public response
 * list.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class BatchUpdateQualitySpecificationRestResponse extends RestResponseBase {
    public List<QualityInspectionSpecificationDTO> response;

    public BatchUpdateQualitySpecificationRestResponse() {
    }

    public List<QualityInspectionSpecificationDTO> getResponse() {
        return response;
    }

    public void setResponse(List<QualityInspectionSpecificationDTO> response) {
        this.response = response;
    }
}
