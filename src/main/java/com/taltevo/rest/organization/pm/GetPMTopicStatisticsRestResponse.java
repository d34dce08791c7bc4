/*
 * Extends RestResponseBase with a response field holding the ListPropTopicStatisticCommandResponse
 * for topic statistics; the field is null until setResponse is called.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class GetPMTopicStatisticsRestResponse extends RestResponseBase {
    public ListPropTopicStatisticCommandResponse response;

    public ListPropTopicStatisticCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPropTopicStatisticCommandResponse response) {
        this.response = response;
    }

}
