/*
 * Read-side view of a forum post: identity (id, forumId, creatorUid), author display data,
 * subject, content and content URL, counts, Byte flags, an embedded app id with its raw JSON,
 * attachments and a share URL. Every field is public with a getter, but only likeCount, likeFlag,
 * attachments and content have setters, so the remaining values are filled by direct field write.
 * toString serializes the whole post, attachments included, through StringHelper.
 */
package com.taltevo.rest.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * Post as carried in REST payloads.
 */
public class PostDTO {

    public String creatorAvatarUrl;
    public String tag;
    public Byte stickFlag;
    public String creatorNickName;
    public Byte showCreatorOrgFlag;
    public String currentOrgName;
    /**
     * java.sql.Timestamp rather than a long, so the creation time is a date-time object with a
     * nanosecond field.
     */
    public Timestamp createTime;
    public Long likeCount;
    public Byte likeFlag;
    public Long viewCount;
    /**
     * Raw text in the shape of one of the package's embedded types, such as ForwardTopicDTO, kept
     * unparsed here beside embeddedAppId.
     */
    public String embeddedJson;
    /**
     * InteractFlag.fromCode turns this byte into a constant: 1 gives SUPPORT, and any other value
     * or null gives null.
     */
    public Byte interactFlag;
    public Long childCount;
    public String contentUrl;
    public String ownerToken;
    public Long forumId;
    @ItemType(AttachmentDTO.class)
    public List<AttachmentDTO> attachments;
    public Long embeddedAppId;
    public String content;
    public Long id;
    public Long creatorUid;
    public String subject;
    public String shareUrl;

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public String getTag() {
        return tag;
    }

    public Byte getStickFlag() {
        return stickFlag;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public Byte getShowCreatorOrgFlag() {
        return showCreatorOrgFlag;
    }

    public String getCurrentOrgName() {
        return currentOrgName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public String getEmbeddedJson() {
        return embeddedJson;
    }

    public Byte getInteractFlag() {
        return interactFlag;
    }

    public Long getChildCount() {
        return childCount;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public Long getForumId() {
        return forumId;
    }

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public String getSubject() {
        return subject;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
