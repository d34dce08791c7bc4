/*
 * Carries a welfare draft: the organization, type code, cover image, subject, content and sender.
 * Each value is a public field and also has a getter and setter, so callers may use either.
 * toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

public class DraftWelfareCommand {
    public Long id;

    // 组织id
    public Long organizationId;

    /**
     * Boxed Byte, so an unset type stays null, unlike the primitive welfareType in
     * SendWelfareCommand, which reads 0.
     */
    public Byte welfareType;

    // 福利封面
    public String imgUri;

    // 主题
    public String subject;

    // 内容
    public String content;

    // 发送人id
    public Long senderUid;

    // 发送人姓名
    public String senderName;

    // 节点id
    public Long senderDetailId;

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getImgUri() {
        return imgUri;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getSenderDetailId() {
        return senderDetailId;
    }

    public String getSenderName() {
        return senderName;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public String getSubject() {
        return subject;
    }

    public Byte getWelfareType() {
        return welfareType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setSenderDetailId(Long senderDetailId) {
        this.senderDetailId = senderDetailId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setWelfareType(Byte welfareType) {
        this.welfareType = welfareType;
    }

    @Override
    public String toString() {
        // The text comes from StringHelper.toJsonString rather than a hand-built format, so its
        // shape follows that helper.
        return StringHelper.toJsonString(this);
    }

}
