/*
 * Request body for deleting a comment. It carries the comment id plus the owner token, the same
 * field that appears in AddCommentCommand and ListCommentsCommand. toString renders it through
 * StringHelper.
 */
package com.taltevo.rest.comment;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the delete common comment call.
 */
public class DeleteCommonCommentCommand {

    public Long id;
    public String ownerToken;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
