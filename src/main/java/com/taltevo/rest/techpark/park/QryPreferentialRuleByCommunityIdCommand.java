/*
 * Plain request holder that carries an owner id and an owner type through public fields, each
 * mirrored by a getter and a setter.
 */
package com.taltevo.rest.techpark.park;

public class QryPreferentialRuleByCommunityIdCommand{
	public Long ownerId;
	public String ownerType;
	
	
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	
	

}
