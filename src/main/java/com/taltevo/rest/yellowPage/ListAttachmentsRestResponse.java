/*
 * Carries a ListAttachmentsResponse as the payload of a RestResponseBase subclass. The constructor
 * only calls super(), so response starts null.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response: 附件列表</li>
 * </ul>
 */
public class ListAttachmentsRestResponse extends RestResponseBase {
    public ListAttachmentsResponse response;

    public ListAttachmentsRestResponse() {
        super();
    }

    public ListAttachmentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAttachmentsResponse response) {
        this.response = response;
    }
}
