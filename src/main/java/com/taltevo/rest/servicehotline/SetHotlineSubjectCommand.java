/*
 * Carries a request to set a hotline subject for an owner scope: the display name, a switch flag,
 * the namespace and the service type. Every field is public with a getter and setter. Nothing here
 * validates or defaults them, so any field may arrive null.
 */
package com.taltevo.rest.servicehotline;

public class SetHotlineSubjectCommand {

	public String displayName;

    public Integer namespaceId;

    public Byte switchFlag;
    
    public String ownerType;
    
    public Long ownerId;
    
    /**
     * Typed Integer here, while HotlineSubject and GetHotlineListCommand hold serviceType as a
     * Byte.
     */
    public Integer serviceType;

	public String getDisplayName() {
		return displayName;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Byte getSwitchFlag() {
		return switchFlag;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public Integer getServiceType() {
		return serviceType;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setSwitchFlag(Byte switchFlag) {
		this.switchFlag = switchFlag;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}

    
}
