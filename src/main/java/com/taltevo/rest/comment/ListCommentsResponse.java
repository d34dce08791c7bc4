/*
 * One page of comments: the CommentDTO list, a comment count and the anchor for the next page. All
 * of these are read through getters only.
 */
package com.taltevo.rest.comment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list comments call.
 */
public class ListCommentsResponse {

    public Long nextPageAnchor;
    @ItemType(CommentDTO.class)
    public List<CommentDTO> commentDtos;
    public Integer commentCount;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<CommentDTO> getCommentDtos() {
        return commentDtos;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
