/*
 * Carries an AddNewsCommentResponse payload on a RestResponseBase reply; the getter returns null
 * until a value is assigned.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

public class AddNewsCommentRestResponse extends RestResponseBase {
    public AddNewsCommentResponse response;

    public AddNewsCommentResponse getResponse() {
        return response;
    }

    public void setResponse(AddNewsCommentResponse response) {
        this.response = response;
    }
}
