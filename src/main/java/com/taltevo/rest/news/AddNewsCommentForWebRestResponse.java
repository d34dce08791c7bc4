/*
 * Wraps an AddNewsCommentResponse as the payload of a RestResponseBase reply, through its public
 * field or accessors.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

public class AddNewsCommentForWebRestResponse extends RestResponseBase {
    public AddNewsCommentResponse response;

    public AddNewsCommentResponse getResponse() {
        return response;
    }

    public void setResponse(AddNewsCommentResponse response) {
        this.response = response;
    }
}
