/*
 * Request object for creating a notice configuration. It identifies the scope by namespace, owner,
 * organization, app and category, names the notice type and message template, and carries the
 * timing and the list of NoticeObj entries. Only dayType and dayRespectToDueDay get values at
 * construction, 1 and "0", so a caller that never sets them sends those values. Every other field
 * starts null. Fields can be used directly or through the getters and setters.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class CreateNoticeConfigCommand {
    public Integer namespaceId;//域空间ID
    public String ownerType;//所属域类型
    public Long ownerId;//所属域ID
    public Long organizationId;//公司ID
    public Long appId;//应用ID
    public Long categoryId;//域空间类别
    public String noticeType;//提示提醒类型
    public Long msgNoticeTemplateId;//消息通知模板ID
    public Long refId;//模板refId
    /**
     * Boxed Boolean, so null is a third state distinct from false and must be checked before
     * unboxing.
     */
    public Boolean allScope;//所有范围
    /**
     * Stays 1 unless setDayType is called. Passing null to the setter replaces the default with
     * null.
     */
    public Byte dayType = 1;//提前提醒天数类型
    /**
     * String.valueOf(0) yields the text "0", so a fresh command carries the string zero, not null.
     * Nothing here parses or range-checks it, so the setter accepts any string, including a
     * non-numeric one.
     */
    public String dayRespectToDueDay = String.valueOf(0);
    /**
     * Null by default. The setter stores the caller's list reference without copying, so later
     * changes to that list show through this command.
     */
    public List<NoticeObj> noticeObjs;//具体配置
    public String noticeAppMessage;//app提示提醒消息内容
    // 标志位
    public Byte manualNoticeConfigFlag;

    public CreateNoticeConfigCommand() {
    }

    public Boolean getAllScope() {
        return allScope;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getDayRespectToDueDay() {
        return dayRespectToDueDay;
    }

    public Byte getDayType() {
        return dayType;
    }

    public Byte getManualNoticeConfigFlag() {
        return manualNoticeConfigFlag;
    }

    public Long getMsgNoticeTemplateId() {
        return msgNoticeTemplateId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNoticeAppMessage() {
        return noticeAppMessage;
    }

    public List<NoticeObj> getNoticeObjs() {
        return noticeObjs;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDayRespectToDueDay(String dayRespectToDueDay) {
        this.dayRespectToDueDay = dayRespectToDueDay;
    }

    public void setDayType(Byte dayType) {
        this.dayType = dayType;
    }

    public void setManualNoticeConfigFlag(Byte manualNoticeConfigFlag) {
        this.manualNoticeConfigFlag = manualNoticeConfigFlag;
    }

    public void setMsgNoticeTemplateId(Long msgNoticeTemplateId) {
        this.msgNoticeTemplateId = msgNoticeTemplateId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNoticeAppMessage(String noticeAppMessage) {
        this.noticeAppMessage = noticeAppMessage;
    }

    public void setNoticeObjs(List<NoticeObj> noticeObjs) {
        this.noticeObjs = noticeObjs;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }
}
