/*
 * Holds one announcement as delivered to clients: its content, creator details, embedded app data,
 * interaction flags and counters, and a list of attachments. Every field is public and has a
 * getter. Setters exist only for likeFlag, likeCount and childCount, so the other fields are
 * written by direct assignment.
 */
package com.taltevo.rest.announcement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.sql.Timestamp;
import java.util.List;

/**
 * Announcement (bulletin) as carried in REST payloads.
 */
public class AnnouncementDTO {

    public Long id;
    public Long communityId;
    public String subject;
    public String content;
    public String ownerToken;
    public Long creatorUid;
    public String creatorNickName;
    public String creatorAvatarUrl;
    /**
     * A java.sql.Timestamp, which can hold nanoseconds beyond the millisecond precision of
     * java.util.Date.
     */
    public Timestamp createTime;
    /**
     * AppConstants lists app ids as primitive long constants. Comparing this Long to one of them
     * with == unboxes it, and that throws NullPointerException when the field is null.
     */
    public Long embeddedAppId;
    public String embeddedJson;
    public Byte mediaDisplayFlag;
    public Byte interactFlag;
    /**
     * Settable along with likeCount, but the two setters are independent: changing one leaves the
     * other as it was.
     */
    public Byte likeFlag;
    public Long likeCount;
    public Long childCount;
    public Long viewCount;
    public String shareUrl;
    @ItemType(AttachmentDTO.class)
    public List<AttachmentDTO> attachments;

    public Long getId() {
        return id;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public String getEmbeddedJson() {
        return embeddedJson;
    }

    public Byte getMediaDisplayFlag() {
        return mediaDisplayFlag;
    }

    public Byte getInteractFlag() {
        return interactFlag;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getChildCount() {
        return childCount;
    }

    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Returns the field's own list, not a copy. A caller that modifies the list modifies this
     * announcement.
     */
    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
