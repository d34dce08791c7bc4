/*
 * Wraps a SceneTokenDTO as the payload of a REST response extending RestResponseBase, exposed
 * through one getter and one setter.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.SceneTokenDTO;

public class TransforSceneTokenRestResponse extends RestResponseBase {

    public SceneTokenDTO response;

	public SceneTokenDTO getResponse() {
		return response;
	}

	public void setResponse(SceneTokenDTO response) {
		this.response = response;
	}



}
