/*
 * Places a ListTalentCategoryResponse inside the RestResponseBase envelope through one public
 * response field, read and written by the getter and setter pair.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 分类列表 {@link com.taltevo.rest.talent.ListTalentCategoryResponse}</li>
 * </ul>
 */
public class ListTalentCategoryRestResponse extends RestResponseBase {

    public ListTalentCategoryResponse response;

    public ListTalentCategoryResponse getResponse() {
        return response;
    }

    public void setResponse(ListTalentCategoryResponse response) {
        this.response = response;
    }
}
