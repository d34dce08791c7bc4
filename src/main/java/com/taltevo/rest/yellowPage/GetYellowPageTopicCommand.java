/*
 * Carries the owner and type for a yellow-page topic lookup; toString renders the command as JSON
 * via StringHelper.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>ownerId: 公司id</li>
 * <li>ownerType: 自定义参数，传EhOrganizations</li>
 * <li>type: 0-帖子，1-话题</li>
 * </ul>
 */
public class GetYellowPageTopicCommand {
	@NotNull
    public Long ownerId;
	
    public String ownerType;
    
    /**
     * Marked NotNull like ownerId, while ownerType is not. Because type is a Byte, an unset type
     * is null rather than 0, and the constraint rejects it once validated.
     */
    @NotNull 
    public Byte type;

    public GetYellowPageTopicCommand() {
    }

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Byte getType() {
		return type;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setType(Byte type) {
		this.type = type;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
