/*
 * Result wrapper for a notify-target listing. It extends RestResponseBase and holds one
 * ListNotifyTargetsResponse in a public field, which the getter returns and the setter replaces as
 * given.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: ListNotifyTargetsResponse</li>
 * </ul>
 */
public class ListNotifyTargetsRestResponse extends RestResponseBase {
    
    public ListNotifyTargetsResponse response;
    
    public ListNotifyTargetsRestResponse() {
        
    }

    public ListNotifyTargetsResponse getResponse() {
        return response;
    }

    public void setResponse(ListNotifyTargetsResponse response) {
        this.response = response;
    }
    
}
