/*
 * Places a CountGeneralTasksGroupByDeadlineResponse under RestResponseBase. The response stays
 * null until it is set, and no toString override exists here.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * The deadline group counts in the shared envelope.
 */
public class CountGeneralTasksGroupByDeadlineRestResponse extends RestResponseBase {
    public CountGeneralTasksGroupByDeadlineResponse response;

    public CountGeneralTasksGroupByDeadlineResponse getResponse() {
        return response;
    }

    public void setResponse(CountGeneralTasksGroupByDeadlineResponse response) {
        this.response = response;
    }
}
