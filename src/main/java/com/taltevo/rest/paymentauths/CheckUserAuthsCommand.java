/*
 * Carries the app, organization and user ids for a user authorization check as a plain mutable
 * command. Each value can be read or written either through its public field or through its
 * matching getter and setter.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>appId:订单app的id</li>
 * <li>orgnazitionId:公司Id</li>
 * <li>userId:申请权限的userId</li>
 * </ul>
 */
public class CheckUserAuthsCommand {
	public Long    appId;
	public Long    orgnazitionId;
	public Long    userId;
	
    public Long getAppId() {
        return appId; 
    }
    public Long getOrgnazitionId() {
        return orgnazitionId; 
    }
    public Long getUserId() {
        return userId; 
    }
    public void setAppId(Long appId) {
        this.appId = appId; 
    }
    public void setOrgnazitionId(Long orgnazitionId) {
        this.orgnazitionId = orgnazitionId; 
    }
    public void setUserId(Long userId) {
        this.userId = userId; 
    }
	@Override
	public String toString() {
		// Renders the command as JSON through StringHelper, so log text shows the ids instead of
		// the default class-and-hash form.
		return StringHelper.toJsonString(this);
	}
	
}
