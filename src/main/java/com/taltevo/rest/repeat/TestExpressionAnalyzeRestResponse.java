/*
 * Wraps a list of RepeatExpressionDTO items as a REST response payload, next to the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.repeat;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class TestExpressionAnalyzeRestResponse extends RestResponseBase {

    public List<RepeatExpressionDTO> response;


    public List<RepeatExpressionDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RepeatExpressionDTO> response) {
        this.response = response;
    }
}
