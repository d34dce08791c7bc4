/*
 * Carries one customer-service record back to a caller: identity, display and avatar fields,
 * phone, owner scope, and the buildings and floors it covers. Every field is public and also
 * reachable through a getter and setter, so both read the same value. The constructor starts
 * responsibilityAreaIds as an empty list, so a fresh response has no null there unless the setter
 * is given null.
 */
package com.taltevo.rest.servicehotline;

import java.util.ArrayList;
import java.util.List;

public class GetCustomerServiceResponse {

    public Long id;

    public Long uid;

    public String nickName;

    public String avatarUri;

    public String avatarUrl;

    public String phone;

    public String fileName;

    public String responsibilityArea;
    
    public Long ownerId;
    
    public String ownerType;
    
    public Integer namespaceId;
    
    public String userName;
    
    /**
     * Structured form of the responsibility area, one entry per building with its floors string;
     * it uses the same element type as UpdateServiceCommand.
     */
    public List<UpdateServiceBuildingFloorsDTO> responsibilityAreaIds;
    
    public GetCustomerServiceResponse() {
    	// Starting empty lets callers add entries straight away without a null check.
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

	public String getPhone() {
		return phone;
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

	public String getUserName() {
		return userName;
	}

	public void setId(Long id) {
		this.id = id;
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

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setResponsibilityArea(String responsibilityArea) {
		this.responsibilityArea = responsibilityArea;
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

	public void setUserName(String userName) {
		this.userName = userName;
	}



	public List<UpdateServiceBuildingFloorsDTO> getResponsibilityAreaIds() {
		// Returns the live list, not a copy, so changes made through it show up in this response.
		return responsibilityAreaIds;
	}



	public void setResponsibilityAreaIds(List<UpdateServiceBuildingFloorsDTO> responsibilityAreaIds) {
		// Stores the given reference as is, replacing the initial empty list; passing null makes
		// the getter return null.
		this.responsibilityAreaIds = responsibilityAreaIds;
	}




    
    
    
    

}
