/*
 * Identifies a member to delete within a community. Both fields are @NotNull, so a Bean Validation
 * pass rejects the command if either is missing.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeletePropMemberCommand {
    // 拟态小区id
    @NotNull
    public Long communityId;
    
    // 客户号
    @NotNull
    public Integer memberId;

    public Long getCommunityId() {
        return communityId;
    }

    /**
     * memberId is an Integer, not a Long like communityId, so a caller holding a Long id must
     * narrow it.
     */
    public Integer getMemberId() {
        return memberId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
