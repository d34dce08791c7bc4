/*
 * Request filter for listing contacts in a scene, narrowed optionally by organization, sign-up
 * state and admin role.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>sceneToken              必填</li>
 * <li>organizationId          可选,按公司审核时必填</li>
 * <li>isSignedup              可选,1:已认证,0\NULL:全部</li>
 * <li>isAdmin                 可选,1:公司管理员</li>
 * </ul>
 */
public class ListContactsBySceneCommand {
    public String sceneToken;

    public Long   organizationId;

    /**
     * Uses the ContactSignUpStatus codes: 1 selects signed-up contacts, while 0 and null both
     * select all; map null to 0 before calling ContactSignUpStatus.fromStatus, which takes a
     * primitive byte.
     */
    public Byte   isSignedup;

    public Byte   isAdmin;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public Byte getIsSignedup() {
        return isSignedup;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsSignedup(Byte isSignedup) {
        this.isSignedup = isSignedup;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
