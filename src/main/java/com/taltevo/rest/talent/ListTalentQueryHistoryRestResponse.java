/*
 * Carries a ListTalentQueryHistoryResponse in the RestResponseBase envelope; since no constructor
 * is declared, response starts null and is filled only through setResponse or direct field access.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 查询人才历史列表 {@link com.taltevo.rest.talent.ListTalentQueryHistoryResponse}</li>
 * </ul>
 */
public class ListTalentQueryHistoryRestResponse extends RestResponseBase {

    public ListTalentQueryHistoryResponse response;

    public ListTalentQueryHistoryResponse getResponse() {
        return response;
    }

    public void setResponse(ListTalentQueryHistoryResponse response) {
        this.response = response;
    }
}
