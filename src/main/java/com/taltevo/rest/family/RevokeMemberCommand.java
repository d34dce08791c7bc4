/*
 * Holds a member uid, an optional operator role and a free-text reason, each exposed as a public
 * field and through getters and setters, and renders itself as JSON in toString.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class RevokeMemberCommand extends BaseCommand {

    @NotNull
    public Long memberUid;
    
    public Long operatorRole;
    
    public String reason;
    
    

    public Long getMemberUid() {
        return memberUid;
    }

    public Long getOperatorRole() {
        return operatorRole;
    }

    public String getReason() {
        return reason;
    }

    public void setMemberUid(Long memberUid) {
        this.memberUid = memberUid;
    }

    public void setOperatorRole(Long operatorRole) {
        this.operatorRole = operatorRole;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
    
    

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
    
    
    
}
