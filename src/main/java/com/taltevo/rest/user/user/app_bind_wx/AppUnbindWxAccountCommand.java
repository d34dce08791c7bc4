/*
 * Carries namespaceId, userId and identifyToken, the same three fields as
 * CheckUserWechatBindingStatusCommand, without the appId and code that AppBindWxAccountCommand
 * has.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import com.taltevo.util.StringHelper;

public class AppUnbindWxAccountCommand {

    /**
     * Every field is boxed and may be null; each is public and also has its own getter and setter.
     */
    public Integer namespaceId;

    public Long userId;

    public String identifyToken;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getIdentifyToken() {
        return identifyToken;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
