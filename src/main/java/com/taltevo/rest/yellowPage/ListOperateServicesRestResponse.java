/*
 * Result wrapper for an operate-services listing. It extends RestResponseBase and holds one
 * ListOperateServicesResponse in a public field, which the getter returns and the setter
 * overwrites with no null check.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: ListOperateServicesResponse</li>
 * </ul>
 */
public class ListOperateServicesRestResponse extends RestResponseBase {
    
    public ListOperateServicesResponse response;
    
    public ListOperateServicesRestResponse() {
        
    }

    public ListOperateServicesResponse getResponse() {
        return response;
    }

    public void setResponse(ListOperateServicesResponse response) {
        this.response = response;
    }

}
