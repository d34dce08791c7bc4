/*
 * Wraps a GetCategoryIdByEntryIdResponse as the payload of a REST reply, alongside whatever shared
 * fields RestResponseBase supplies.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response : GetCategoryIdByEntryIdResponse</li>
 * </ul>
 */
public class GetCategoryIdByEntryIdRestResponse extends RestResponseBase{
    public GetCategoryIdByEntryIdResponse response;

    public GetCategoryIdByEntryIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetCategoryIdByEntryIdResponse response) {
        this.response = response;
    }
}
