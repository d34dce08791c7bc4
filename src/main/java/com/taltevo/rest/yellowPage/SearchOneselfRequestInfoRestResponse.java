/*
 * Response for searching one's own service records. It extends RestResponseBase and holds one
 * SearchRequestInfoResponse in a public field with a plain getter and setter.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>搜索个人服务列表的返回</p>
 * <ul>
 *     <li>response：搜索个人服务信息的返回，{@link SearchRequestInfoResponse}</li>
 * </ul>
 */
public class SearchOneselfRequestInfoRestResponse extends RestResponseBase {
    public SearchRequestInfoResponse response;

    public SearchRequestInfoResponse getResponse() {
        return response;
    }

    public void setResponse(SearchRequestInfoResponse response) {
        this.response = response;
    }
}
