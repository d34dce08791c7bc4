/*
 * REST envelope whose public response field holds a QualityStandardsDTO, combined with the shared
 * fields of RestResponseBase.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class CreatQualityStandardRestResponse extends RestResponseBase {
    public QualityStandardsDTO response;

    public CreatQualityStandardRestResponse() {
    }

    public QualityStandardsDTO getResponse() {
        return response;
    }

    public void setResponse(QualityStandardsDTO response) {
        this.response = response;
    }
}
