/*
 * Carries a GetCategoryIdByEntryIdResponse payload on a RestResponseBase reply, set and read
 * through the field or accessors.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

public class GetCategoryIdByEntryIdRestResponse extends RestResponseBase {
    public GetCategoryIdByEntryIdResponse response;

    public GetCategoryIdByEntryIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetCategoryIdByEntryIdResponse response) {
        this.response = response;
    }
}
