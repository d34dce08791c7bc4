/*
 * Describes a shared activity for display: the topic's subject and content, when it was created,
 * the creator's nickname and avatar, two counters, the embedded ActivityDTO, its attachments and
 * the namespace. It is a mutable bean with public fields plus getters and setters, and toString
 * emits JSON through StringHelper. The ItemType annotation records AttachmentDTO as the list's
 * element class, because erasure removes that type from List at runtime.
 */
package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 *
 * <p>分享的活动详情</p>
 *
 */
public class ActivityShareDetailResponse {

    // 话题标题
    public String subject;
    // 话题内容
    public String content;
    /**
     * createTime is a java.sql.Timestamp, which holds nanosecond precision beyond what
     * java.util.Date stores.
     */
    public Timestamp createTime;

    public String creatorNickName;
    public String creatorAvatarUrl;

    /**
     * viewCount is a boxed Long, so null stands for "not filled in", which is separate from a real
     * count of zero.
     */
    public Long viewCount;
    public Long childCount;
    // 活动内容
    public ActivityDTO activity;
    // 附件
    @ItemType(value = AttachmentDTO.class)
    public List<AttachmentDTO> attachments;

    public Integer namespaceId;

    /**
     * The constructor is explicit but empty, so every field starts as null until a setter or a
     * direct assignment fills it.
     */
    public ActivityShareDetailResponse() {
    }

    public ActivityDTO getActivity() {
        return activity;
    }

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public Long getChildCount() {
        return childCount;
    }

    public String getContent() {
        return content;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getSubject() {
        return subject;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setActivity(ActivityDTO activity) {
        this.activity = activity;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list show
     * up in this response.
     */
    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Serializes the whole response, including the nested activity and attachments, through
     * StringHelper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
