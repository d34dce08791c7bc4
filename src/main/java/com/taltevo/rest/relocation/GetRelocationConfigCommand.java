/*
 * Carries the lookup keys for a relocation configuration: an id, a namespace, an owner type and an
 * owner id. Nothing here validates or defaults them, so any of them may arrive null.
 */
package com.taltevo.rest.relocation;

/**
 * <ul>
 * <li>id: 配置编号(修改参数时必填)</li>
 * <li>namespaceId: 域空间编号</li>
 * <li>ownerId: 所有者(由ownerType确定，ownerId是其id)</li>
 * <li>ownerType: 所有者(community)</li>
 * </ul>
 */
public class GetRelocationConfigCommand {

	public Long id;

	public Integer namespaceId;
	
	public Long ownerId;
	/**
	 * A plain string. RelocationOwnerType.fromCode can map it to an enum, but only on an exact,
	 * case-sensitive match; anything else gives null.
	 */
	public String ownerType;
	
	public GetRelocationConfigCommand() {
	}

	public Long getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	
}
