/*
 * Result wrapper for an online-services listing. It extends RestResponseBase and holds one
 * ListOnlineServicesResponse in a public field, which the getter returns and the setter replaces
 * without checks.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: ListOnlineServicesResponse</li>
 * </ul>
 */
public class ListOnlineServicesRestResponse extends RestResponseBase {

    public ListOnlineServicesResponse response;

    public ListOnlineServicesRestResponse() {

    }

    public ListOnlineServicesResponse getResponse() {
        return response;
    }

    public void setResponse(ListOnlineServicesResponse response) {
        this.response = response;
    }
    
}
