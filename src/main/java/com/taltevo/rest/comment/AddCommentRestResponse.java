/*
 * Typed reply of the add comment call. The response field holds the returned CommentDTO and stays
 * null until it is set or filled.
 */
package com.taltevo.rest.comment;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a CommentDTO as the payload of the shared REST response envelope.
 */
public class AddCommentRestResponse extends RestResponseBase {

    public CommentDTO response;

    public CommentDTO getResponse() {
        return response;
    }

    public void setResponse(CommentDTO response) {
        this.response = response;
    }
}
