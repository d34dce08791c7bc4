/*
 * Response for searching organisation service records. It reuses SearchRequestInfoResponse, the
 * same payload as the personal search, in a public field with accessors.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>搜索企业服务列表的返回</p>
 * <ul>
 *     <li>response：搜索企业服务信息的返回，{@link SearchRequestInfoResponse}</li>
 * </ul>
 */
public class SearchOrgRequestInfoRestResponse extends RestResponseBase {
    public SearchRequestInfoResponse response;

    public SearchRequestInfoResponse getResponse() {
        return response;
    }

    public void setResponse(SearchRequestInfoResponse response) {
        this.response = response;
    }
}
