/*
 * Request parameters pairing a scene token string with a user id. Both are plain nullable fields
 * with no validation.
 */
package com.taltevo.rest.techpark.punch.admin;

public class TransforSceneTokenCommand {

	/**
	 * 场景token
	 */
	public String sceneToken;
	/**
	 * 用户id
	 */
	public Long userId;

	public String getSceneToken() {
		return sceneToken;
	}
	public Long getUserId() {
		return userId;
	}
	public void setSceneToken(String sceneToken) {
		this.sceneToken = sceneToken;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}



}
