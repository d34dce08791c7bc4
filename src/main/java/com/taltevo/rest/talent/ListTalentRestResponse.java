/*
 * Wraps a ListTalentResponse page in the RestResponseBase envelope, exposing it through the public
 * response field and its accessors.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 查询人才大集 {@link com.taltevo.rest.talent.ListTalentResponse}</li>
 * </ul>
 */
public class ListTalentRestResponse extends RestResponseBase {

    public ListTalentResponse response;

    public ListTalentResponse getResponse() {
        return response;
    }

    public void setResponse(ListTalentResponse response) {
        this.response = response;
    }
}
