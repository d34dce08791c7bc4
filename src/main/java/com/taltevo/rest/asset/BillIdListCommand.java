/*
 * Request that names an owner and a target and carries a list of numeric IDs to act on. The owner
 * and target fields are marked as required for validation, and toString renders the command as
 * JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class BillIdListCommand {
    /**
     * These NotNull constraints take effect only when a Bean Validation validator checks the
     * object, and setting a field does not enforce them.
     */
    @NotNull
    public Long ownerId;
    @NotNull
    public String ownerType;
    @NotNull
    public Long targetId;
    @NotNull
    public String targetType;
    /**
     * The ids list has no NotNull, so it may be null or empty, and the annotation declares its
     * element type as Long.
     */
    @ItemType(Long.class)
    public List<Long> ids;

	public List<Long> getIds() {
		return ids;
	}

	public void setIds(List<Long> ids) {
		this.ids = ids;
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
