/*
 * Holds the request parameters for looking up the approval rule that applies to an owner and,
 * optionally, a target. ownerId and ownerType carry @NotNull, so bean validation rejects the
 * command when either is missing. targetId and targetType carry no constraint and may be null.
 * toString serializes the command to JSON.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>根据组织ID和客户ID获取对应的审批规则</p>
 */
public class GetTargetApprovalRuleCommand {
    
    @NotNull
    public Long ownerId;
    
    @NotNull
    public String ownerType;
    
    public Long targetId;

    public String targetType;
    
    public GetTargetApprovalRuleCommand() {
    }

    public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getTargetId() {
		return targetId;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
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
