/*
 * Wraps ListRemindCategoriesResponse beside RestResponseBase, so the categories are reached
 * through getResponse().getCategories(), and either call may return null.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the caller's remind categories.
 */
public class ListRemindCategoriesRestResponse extends RestResponseBase {

    public ListRemindCategoriesResponse response;

    public ListRemindCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListRemindCategoriesResponse response) {
        this.response = response;
    }
}
