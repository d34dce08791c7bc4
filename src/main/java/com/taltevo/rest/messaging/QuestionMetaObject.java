/*
 * Carries the details of a request that needs a notification: who asked, what was asked, how to
 * reach the requester, and which resource and target the request concerns. Every field is public
 * and has a plain getter and setter, so values can be set either way. Neither path applies checks
 * or conversions, and neither links one field to another. toString renders the whole object as
 * JSON through StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * <ul>
 *     <li>requestId: 需要做通知的请求ID</li>
 *     <li>requestorUid: 请求方用的是信誉ID（即请求方用户的用户ID）</li>
 *     <li>requestInfo: 请求内容的纯文本</li>
 *     <li>jsonInfo: 经过频道URI解析<a:/...>URI</a>转为JSONObject的请求内容</li>
 *     <li>requestorPhone: 手机号</li>
 *     <li>requestTime: 请求时间</li>
 *     <li>contactName: 联系人姓名</li>
 *     <li>contactDescription: 联系信息描述</li>
 *     <li>requestorNickName: 请求方的真实姓名</li>
 *     <li>requestorAvatar: 头像URI</li>
 *     <li>requestorAvatarUrl: 头像URL</li>
 *     <li>regionCode: 国家码（86）</li>
 *     <li>enterpriseManageFlag: 公司管理员标记</li>
 *     <li>phoneNo: 手机号 (不含区号)</li>
 *     <li>gender: 因为需要根据请求者生成推送内容，所以该参数是请求方的性别，请注意。</li>
 *     <li>detailType: 联系人标识</li>
 *     <li>targetId: 资源target标识</li>
 *     <li>targetType: 资源target类型</li>
 *     <li>resourceId: 资源标识</li>
 *     <li>resourceType: 资源类型</li>
 * </ul>
 */
public class QuestionMetaObject {
    /**
     * Boxed Long like the other ids here, so a missing id reads as null rather than 0.
     */
    public Long requestId; 					// 需要做通知的请求ID
    public Long requestorUid; 				    // 请求方用的是信誉ID（即请求方用户的用户ID）
    public String requestInfo; 				// 请求内容的纯文本
    /**
     * Kept as a String. Nothing in this class parses it or checks that it holds valid JSON.
     */
    public String jsonInfo; 					// 经过频道URI解析<a:/...>URI</a>转为JSONObject的请求内容
    /**
     * Set independently of regionCode and phoneNo, and no setter keeps the three consistent.
     */
    public String requestorPhone; 				// 手机号
    /**
     * setRequestTime stores the caller's Timestamp object itself, so later changes to that object
     * show up here too.
     */
    public Timestamp requestTime;				// 请求时间
    public String contactName; 				// 联系人姓名
    public String contactDescription; 		    // 联系信息描述
    public String requestorNickName; 			// 请求方的真实姓名
    /**
     * Independent of requestorAvatarUrl, and neither setter derives one value from the other.
     */
    public String requestorAvatar; 		    // 头像URI
    public String requestorAvatarUrl; 			// 头像URL
    /**
     * Boxed, so an unset code reads as null rather than 0.
     */
    public Integer regionCode; 				// 国家码（86）
    public Byte enterpriseManageFlag; 		    // 公司管理员标记
    public String phoneNo; 					// 手机号 (不含区号)
    /**
     * A raw byte, and no mapping to named values is applied here.
     */
    public Byte gender;                        // 因为需要根据请求者生成推送内容，所以该参数是请求方的性别，请注意。
    /**
     * DetailType.fromCode maps this byte: 1 gives GUILD, and null or any other value gives null.
     */
    public Byte detailType;                    // 联系人标识
    /**
     * Paired with targetType, but the class never checks that both are set together.
     */
    public Long targetId;                      // 资源targetId
    /**
     * Free-form text, and the class accepts any value, including null.
     */
    public String targetType;                  // 资源targetType
    /**
     * Paired with resourceType in the same way, and this pair is not checked either.
     */
    public Long resourceId;                    // 资源resourceId
    public String resourceType;                // 资源resourceType

    /**
     * The getters and setters below are ordered alphabetically by field name. Each one only reads
     * or writes its field, so a getter returns null for anything never set.
     */
    public String getContactDescription() {
        return contactDescription;
    }

    public String getContactName() {
        return contactName;
    }

    public Byte getDetailType() {
        return detailType;
    }

    public Byte getEnterpriseManageFlag() {
        return enterpriseManageFlag;
    }

    public Byte getGender() {
        return gender;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public Long getRequestId() {
        return requestId;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public Timestamp getRequestTime() {
        return requestTime;
    }

    public String getRequestorAvatar() {
        return requestorAvatar;
    }

    public String getRequestorAvatarUrl() {
        return requestorAvatarUrl;
    }

    public String getRequestorNickName() {
        return requestorNickName;
    }

    public String getRequestorPhone() {
        return requestorPhone;
    }

    public Long getRequestorUid() {
        return requestorUid;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setContactDescription(String contactDescription) {
        this.contactDescription = contactDescription;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDetailType(Byte detailType) {
        this.detailType = detailType;
    }

    public void setEnterpriseManageFlag(Byte enterpriseManageFlag) {
        this.enterpriseManageFlag = enterpriseManageFlag;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    public void setRequestTime(Timestamp requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequestorAvatar(String requestorAvatar) {
        this.requestorAvatar = requestorAvatar;
    }

    public void setRequestorAvatarUrl(String requestorAvatarUrl) {
        this.requestorAvatarUrl = requestorAvatarUrl;
    }

    public void setRequestorNickName(String requestorNickName) {
        this.requestorNickName = requestorNickName;
    }

    public void setRequestorPhone(String requestorPhone) {
        this.requestorPhone = requestorPhone;
    }

    public void setRequestorUid(Long requestorUid) {
        this.requestorUid = requestorUid;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
