/*
 * Wraps a ListTalentRequestResponse page in the RestResponseBase envelope; the default constructor
 * leaves response null until setResponse supplies the page.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 查询人才大集请求 {@link com.taltevo.rest.talent.ListTalentRequestResponse}</li>
 * </ul>
 */
public class ListTalentRequestRestResponse extends RestResponseBase {

    public ListTalentRequestResponse response;

    public ListTalentRequestResponse getResponse() {
        return response;
    }

    public void setResponse(ListTalentRequestResponse response) {
        this.response = response;
    }
}
