/*
 * Carries an update to a customer-service record: the record id, the user uid, the display name,
 * avatar and file fields, the responsibility area as text and as building-floor entries, and the
 * owner scope. Its fields match GetCustomerServiceResponse except that phone and userName are
 * absent. The constructor starts responsibilityAreaIds as an empty list, so a new command has no
 * null there unless the setter is given null.
 */
package com.taltevo.rest.servicehotline;

import java.util.ArrayList;
import java.util.List;

public class UpdateServiceCommand {

    public Long id;

    public Long uid;

    public String nickName;

    public String avatarUri;

    public String avatarUrl;

    public String fileName;

    public String responsibilityArea;
    
    public Long ownerId;
    
    public String ownerType;
    
    public Integer namespaceId;
    
    /**
     * Each entry pairs a building id with its floors string; the list keeps entries in the order
     * added and does not filter duplicates.
     */
    public List<UpdateServiceBuildingFloorsDTO> responsibilityAreaIds;
    
    public UpdateServiceCommand() {
    	this.responsibilityAreaIds = new ArrayList<UpdateServiceBuildingFloorsDTO>();
    }

	public Long getId() {
		return id;
	}

	public Long getUid() {
		return uid;
	}

	public String getNickName() {
		return nickName;
	}

	public String getAvatarUri() {
		return avatarUri;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public String getResponsibilityArea() {
		return responsibilityArea;
	}
	
	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public List<UpdateServiceBuildingFloorsDTO> getResponsibilityAreaIds() {
		return responsibilityAreaIds;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setAvatarUri(String avatarUri) {
		this.avatarUri = avatarUri;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setResponsibilityArea(String responsibilityArea) {
		this.responsibilityArea = responsibilityArea;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setResponsibilityAreaIds(List<UpdateServiceBuildingFloorsDTO> responsibilityAreaIds) {
		// Replaces the list reference outright rather than merging into the existing entries.
		this.responsibilityAreaIds = responsibilityAreaIds;
	}

	
	
	

}
