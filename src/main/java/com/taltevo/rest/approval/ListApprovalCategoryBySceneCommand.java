/*
 * Carries a scene token and an approval type code in private fields with a getter and setter each.
 * Both stay null until set, and nothing checks them. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Asks for the approval categories (e.g. kinds of leave) of one approval type in the current scene.
 */
public class ListApprovalCategoryBySceneCommand {
    private String sceneToken;
    private Byte approvalType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Byte getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(Byte approvalType) {
        this.approvalType = approvalType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
