/*
 * Pairs a comment with two fields the list needs: the view type code and the send state. Both are
 * reachable through the public fields and through the getters and setters, which read and write
 * the same values.
 */
package com.taltevo.android.comment.entity;

import com.taltevo.rest.comment.CommentDTO;

/**
 * One comment in a comment list: the comment, the view type code that renders it, and whether it
 * is still being sent, failed to send or is stored.
 */
public class CommentDTOWrapper {

    public enum SendStatus {
        IDLE, PROCESSING, FAIL
    }

    public CommentDTO commentDTO;
    /**
     * Stays 0 until setCommentViewType is called.
     */
    public int commentViewType;
    /**
     * Every new wrapper starts IDLE, so only a caller that sets the status marks a comment as
     * sending or failed.
     */
    public SendStatus sendStatus = SendStatus.IDLE;

    public CommentDTOWrapper(CommentDTO commentDTO) {
        this.commentDTO = commentDTO;
    }

    public CommentDTO getCommentDTO() {
        return commentDTO;
    }

    public int getCommentViewType() {
        return commentViewType;
    }

    public void setCommentViewType(int commentViewType) {
        this.commentViewType = commentViewType;
    }

    public SendStatus getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(SendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }
}
