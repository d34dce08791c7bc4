/*
 * Holds group settings for a namespace as a response object: review flags for creating and joining
 * groups, member post and comment permissions, the admin broadcast permission and count, and the
 * club type. Callers fill it through the eight-argument constructor, or through the no-argument
 * constructor plus setters. They read it through the public fields or the getters, which share the
 * same state. toString renders the whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GroupParametersResponse {
	/**
	 * Boxed like every other field, so it stays null until a setter or the full constructor
	 * assigns it.
	 */
	public Integer namespaceId;
	//创建群组是否需要后台审核
	public Byte createFlag;
	//加入群组是否需要验证
	public Byte verifyFlag;
	//圈子成员发帖的权限
	public Byte memberPostFlag;
	//圈子成员评论的权限
	public Byte memberCommentFlag;
	//管理员发送广播的权限
	public Byte adminBroadcastFlag;
	//管理员广播限制信息的条数
	public Integer broadcastCount;
	//俱乐部类型
    public Byte clubType;

    /**
     * Leaves all eight fields null, since each one is a boxed type; the setters fill them
     * afterwards.
     */
    public GroupParametersResponse() {
    }

    public Byte getAdminBroadcastFlag() {
        return adminBroadcastFlag;
    }

    public Integer getBroadcastCount() {
        return broadcastCount;
    }

    public Byte getClubType() {
        return clubType;
    }

    public Byte getCreateFlag() {
		return createFlag;
	}

	public Byte getMemberCommentFlag() {
        return memberCommentFlag;
    }

    public Byte getMemberPostFlag() {
        return memberPostFlag;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getVerifyFlag() {
        return verifyFlag;
    }

    public void setAdminBroadcastFlag(Byte adminBroadcastFlag) {
        this.adminBroadcastFlag = adminBroadcastFlag;
    }

    public void setBroadcastCount(Integer broadcastCount) {
        this.broadcastCount = broadcastCount;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    public void setCreateFlag(Byte createFlag) {
        this.createFlag = createFlag;
    }

    public void setMemberCommentFlag(Byte memberCommentFlag) {
        this.memberCommentFlag = memberCommentFlag;
    }

    public void setMemberPostFlag(Byte memberPostFlag) {
        this.memberPostFlag = memberPostFlag;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setVerifyFlag(Byte verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    /**
     * Delegates to StringHelper.toJsonString on the whole object rather than listing fields by
     * hand.
     */
    @Override
	public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Arguments are positional and five of them are Byte, so swapping two flags still compiles;
     * the order follows the field declarations.
     */
    public GroupParametersResponse(Integer namespaceId, Byte createFlag, Byte verifyFlag, Byte memberPostFlag,
                                   Byte memberCommentFlag, Byte adminBroadcastFlag, Integer broadcastCount, Byte clubType) {
        this.namespaceId = namespaceId;
        this.createFlag = createFlag;
        this.verifyFlag = verifyFlag;
        this.memberPostFlag = memberPostFlag;
        this.memberCommentFlag = memberCommentFlag;
        this.adminBroadcastFlag = adminBroadcastFlag;
        this.broadcastCount = broadcastCount;
        this.clubType = clubType;
    }
}
