/*
 * Gathers what is needed to send a welfare: creator and operator data, timestamps, organization
 * and app, a status code, cover image, subject and content, sender details, quick-mark settings,
 * and the coupon and receiver lists. Each value is a public field and also has a getter and
 * setter, and toString renders the object as JSON through StringHelper. The status is a boxed byte
 * code that WelfareStatus.fromCode translates. welfareType, quickMarkType and
 * quickMarkReceiverLimitTimeType are primitive bytes, so they read 0 until set.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SendWelfareCommand {
    /**
     * Boxed, so a null id can be told apart from any real value; the same holds for the other Long
     * fields.
     */
    public Long id;

    public Long creatorUid;

    // 操作人
    public String operatorName;

    // 操作人id
    public Long operatorUid;

    public String creatorName;

    /**
     * createTime, updateTime and sendTime are stored as raw Long values; this class applies no
     * unit or conversion to them.
     */
    public Long createTime;

    public Long updateTime;

    public Long sendTime;

    // 组织id
    public Long organizationId;

    // 发送状态
    public Byte status;

    // 福利封面
    public String imgUrl;

    // 封面uri
    public String imgUri;

    // 封面大小
    public Integer imgSize;

    public String imgName;

    public Long appId;

    /**
     * A primitive byte, so it reads 0 when never set and can't be null, unlike the Byte
     * welfareType in DraftWelfareCommand.
     */
    public byte welfareType;

    // 福利主题
    public String subject;

    // 福利内容
    public String content;

    // 发送人id
    public Long senderUid;

    // 发送人姓名
    public String senderName;

    // 发送人头像
    public String senderAvatarUrl;

    // 节点id
    public Long senderDetailId;

    /**
     * Also primitive, so an unset quick-mark type can't be told apart from an explicit 0.
     */
    public byte quickMarkType;

    // 快速领取开始时间戳
    public Long quickMarkStartTimestamp;

    // 快速领取结束时间戳
    public Long quickMarkEndTimestamp;

    // 快速领取时间限制类型
    public byte quickMarkReceiverLimitTimeType;

    // 卡券列表
    public List<WelfareCouponDTO> coupons;

    // 对象接收者
    public List<WelfareReceiverDTO> receivers;

    public Long getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes coupons changes this
     * command.
     */
    public List<WelfareCouponDTO> getCoupons() {
        return coupons;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getId() {
        return id;
    }

    public String getImgName() {
        return imgName;
    }

    public Integer getImgSize() {
        return imgSize;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getQuickMarkEndTimestamp() {
        return quickMarkEndTimestamp;
    }

    /**
     * Primitive like quickMarkType, so it reads 0 until set.
     */
    public byte getQuickMarkReceiverLimitTimeType() {
        return quickMarkReceiverLimitTimeType;
    }

    /**
     * Start and end timestamps are set independently, and this class does not compare them.
     */
    public Long getQuickMarkStartTimestamp() {
        return quickMarkStartTimestamp;
    }

    public byte getQuickMarkType() {
        return quickMarkType;
    }

    /**
     * Returns the stored receiver list itself, not a copy; it is null until setReceivers is
     * called.
     */
    public List<WelfareReceiverDTO> getReceivers() {
        return receivers;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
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

    /**
     * Returns the boxed code that WelfareStatus.fromCode maps to DRAFT, SENDING, SENDED or FAILED
     * for 0 to 3, and to null for a null or unknown value.
     */
    public Byte getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public byte getWelfareType() {
        return welfareType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it.
     */
    public void setCoupons(List<WelfareCouponDTO> coupons) {
        this.coupons = coupons;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgSize(Integer imgSize) {
        this.imgSize = imgSize;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setQuickMarkEndTimestamp(Long quickMarkEndTimestamp) {
        this.quickMarkEndTimestamp = quickMarkEndTimestamp;
    }

    public void setQuickMarkReceiverLimitTimeType(byte quickMarkReceiverLimitTimeType) {
        this.quickMarkReceiverLimitTimeType = quickMarkReceiverLimitTimeType;
    }

    public void setQuickMarkStartTimestamp(Long quickMarkStartTimestamp) {
        this.quickMarkStartTimestamp = quickMarkStartTimestamp;
    }

    public void setQuickMarkType(byte quickMarkType) {
        this.quickMarkType = quickMarkType;
    }

    public void setReceivers(List<WelfareReceiverDTO> receivers) {
        this.receivers = receivers;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSenderAvatarUrl(String senderAvatarUrl) {
        this.senderAvatarUrl = senderAvatarUrl;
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

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWelfareType(byte welfareType) {
        this.welfareType = welfareType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
