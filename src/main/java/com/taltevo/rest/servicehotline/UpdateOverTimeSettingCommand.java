/*
 * Names the setting to update by id, together with a uid, owner id and namespace; all four fields
 * are public and nullable, with no validation.
 */
package com.taltevo.rest.servicehotline;

public class UpdateOverTimeSettingCommand {

	public Long id;
	
	public Long uid;
	
	public Long ownerId;

	public Integer namespaceId;

	public Long getId() {
		return id;
	}

	public Long getUid() {
		return uid;
	}

	
	public void setId(Long id) {
		this.id = id;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	

}
