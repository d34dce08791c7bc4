/*
 * Holds one behavior entry for an owner: the building and apartment involved, when it happened and
 * its type as free text. Fields are public and mirrored by getters and setters.
 */
package com.taltevo.rest.organization.pm;

import java.sql.Timestamp;

public class OrganizationOwnerBehaviorDTO {
	
	public Long id;	
	
	public String building;
	
	public String apartment;
	
	public Timestamp behaviorTime;
	
	/**
	 * The type is a plain String, so no enum limits which values can appear here.
	 */
	public String behaviorType;

	public String getApartment() {
		return apartment;
	}

	public Timestamp getBehaviorTime() {
		return behaviorTime;
	}

	public String getBehaviorType() {
		return behaviorType;
	}

	public String getBuilding() {
		return building;
	}

	public Long getId() {
		return id;
	}

	public void setApartment(String apartment) {
		this.apartment = apartment;
	}

	public void setBehaviorTime(Timestamp behaviorTime) {
		this.behaviorTime = behaviorTime;
	}

	public void setBehaviorType(String behaviorType) {
		this.behaviorType = behaviorType;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
