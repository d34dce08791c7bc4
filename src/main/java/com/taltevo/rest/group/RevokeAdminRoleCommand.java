/*
 * Revokes one user's admin role in one group, with optional text explaining the revocation.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class RevokeAdminRoleCommand {

    private Long groupId;
    /**
     * Whose role is revoked; nullable like groupId, and nothing here checks that both are set.
     */
    private Long userId;
    /**
     * Stored verbatim and may be null.
     */
    private String revokeText;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRevokeText() {
        return revokeText;
    }

    public void setRevokeText(String revokeText) {
        this.revokeText = revokeText;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
