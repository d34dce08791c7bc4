/*
 * Result wrapper that extends RestResponseBase and returns a ListUiServiceRecordsResponse, the
 * same payload type as ListUiServiceRecordsRestResponse, through a public field.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.ListUiServiceRecordsResponse;

public class RecoveryListCategoryDataDisappearBugRestResponse extends RestResponseBase{
    public ListUiServiceRecordsResponse response;

    public ListUiServiceRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListUiServiceRecordsResponse response) {
        this.response = response;
    }
}
