/*
 * A comment as the server returns it. It carries the request fields of AddCommentCommand (owner
 * token, parent comment, content and content type). It adds the server-side id, the creator's uid,
 * nickname and avatar URL, a reply target and the creation time. Its attachments are AttachmentDTO
 * entries with URLs, not the URIs sent in AttachmentDescriptor. AddCommentRestResponse and
 * ListCommentsResponse both carry this type.
 */
package com.taltevo.rest.comment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * Comment as carried in REST payloads.
 */
public class CommentDTO {

    public String ownerToken;
    public Long parentCommentId;
    public String content;
    public String contentType;
    @ItemType(AttachmentDTO.class)
    public List<AttachmentDTO> attachments;
    public Long creatorUid;
    public Long id;
    public String creatorNickName;
    /**
     * The only field with a getter but no setter. It can be filled only by writing the public
     * field directly.
     */
    public Long replyToUserId;
    public String creatorAvatarUrl;
    /**
     * java.sql.Timestamp is a java.util.Date subclass that also keeps nanoseconds.
     */
    public Timestamp createTime;

    public String getOwnerToken() {
        return ownerToken;
    }

    public Long getParentCommentId() {
        return parentCommentId;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getId() {
        return id;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public Long getReplyToUserId() {
        return replyToUserId;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
