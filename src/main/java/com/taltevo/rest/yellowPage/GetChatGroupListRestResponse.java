/*
 * Wraps a GetChatGroupListResponse, imported from the servicehotline package, as the payload of a
 * REST reply in the yellowPage package, alongside the shared RestResponseBase fields.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.GetChatGroupListResponse;

/**
 * <ul>
 *     <li>response : GetChatGroupListResponse</li>
 * </ul>
 */
public class GetChatGroupListRestResponse extends RestResponseBase{
    public GetChatGroupListResponse response;

    public GetChatGroupListResponse getResponse() {
        return response;
    }

    public void setResponse(GetChatGroupListResponse response) {
        this.response = response;
    }
}
