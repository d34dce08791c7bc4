/*
 * Holds the request for community map initial data as geo type, scene token and version strings.
 * Unlike the sibling commands, it overrides no toString, so it prints in Object's default identity
 * form.
 */
package com.taltevo.rest.community_map;

public class GetCommunityMapInitDataCommand {

	public String geoType;
	public String sceneToken;
	public String version;

	public GetCommunityMapInitDataCommand() {
	}

	public String getGeoType() {
		return geoType;
	}

	public String getSceneToken() {
		return sceneToken;
	}

	public String getVersion() {
		return version;
	}

	public void setGeoType(String geoType) {
		this.geoType = geoType;
	}

	public void setSceneToken(String sceneToken) {
		this.sceneToken = sceneToken;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
