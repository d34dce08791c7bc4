/*
 * One notice as shown to a reader: content, publishing data, flags, receivers and attachments.
 * Every field is public and also has a plain getter and setter, so both paths touch the same
 * value, and no setter validates or converts anything. Flags and status are nullable Byte values,
 * so an unset flag reads as null rather than zero.
 */
package com.taltevo.rest.notice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.Date;
import java.util.List;

public class MyEnterpriseNoticeDTO {
    /**
     * Unboxing a null readFlag into a primitive byte throws NullPointerException, so callers
     * should check for null before comparing.
     */
    public Byte readFlag;

    public Long id;

    public String title;

    public String summary;

    public String contentType;

    public String content;

    public String publisher;

    public Byte secretFlag;

    public Byte status;

    public Long ownerId;

    /**
     * Date is mutable and is stored and returned by reference, so changing a returned Date changes
     * this object too.
     */
    public Date createTime;

    public Long creatorUid;

    public Date updateTime;

    public String operatorName;

    public String webShareUrl;

    public Byte stickFlag;

    /**
     * ItemType repeats the list's generic element class; if the element type changes, both must
     * change together.
     */
    @ItemType(EnterpriseNoticeReceiverDTO.class)
    public List<EnterpriseNoticeReceiverDTO> receivers;

    /**
     * Same pairing as receivers: the ItemType argument must match the generic type.
     */
    @ItemType(EnterpriseNoticeAttachmentDTO.class)
    public List<EnterpriseNoticeAttachmentDTO> attachments;

    public Byte getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Byte readFlag) {
        this.readFlag = readFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public Byte getSecretFlag() {
        return secretFlag;
    }

    public void setSecretFlag(Byte secretFlag) {
        this.secretFlag = secretFlag;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public Byte getStickFlag() {
        return stickFlag;
    }

    public void setStickFlag(Byte stickFlag) {
        this.stickFlag = stickFlag;
    }

    public List<EnterpriseNoticeReceiverDTO> getReceivers() {
        return receivers;
    }

    /**
     * The caller's list is stored itself, not copied, so later changes to that list show through
     * this object.
     */
    public void setReceivers(List<EnterpriseNoticeReceiverDTO> receivers) {
        this.receivers = receivers;
    }

    public List<EnterpriseNoticeAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<EnterpriseNoticeAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
