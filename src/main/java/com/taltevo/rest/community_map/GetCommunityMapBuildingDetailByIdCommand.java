/*
 * Carries the request for one community map building's details: a building id plus geo type and
 * scene token strings, held in public fields that the getters and setters also expose.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

public class GetCommunityMapBuildingDetailByIdCommand {

	public Long buildingId;
	public String geoType;
	public String sceneToken;

	public GetCommunityMapBuildingDetailByIdCommand() {
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public String getGeoType() {
		return geoType;
	}

	public String getSceneToken() {
		return sceneToken;
	}
	
	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setGeoType(String geoType) {
		this.geoType = geoType;
	}

	public void setSceneToken(String sceneToken) {
		this.sceneToken = sceneToken;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
