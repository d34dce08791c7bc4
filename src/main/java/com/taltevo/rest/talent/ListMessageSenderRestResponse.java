/*
 * Wraps a ListMessageSenderResponse in the RestResponseBase envelope; the default constructor
 * leaves response null until setResponse stores the payload.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 发件人列表 {@link com.taltevo.rest.talent.ListMessageSenderResponse}</li>
 * </ul>
 */
public class ListMessageSenderRestResponse extends RestResponseBase {

    public ListMessageSenderResponse response;

    public ListMessageSenderResponse getResponse() {
        return response;
    }

    public void setResponse(ListMessageSenderResponse response) {
        this.response = response;
    }
}
