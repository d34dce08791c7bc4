/*
 * Response wrapper that adds a list of UniongroupConfiguresDTO entries, held in the public
 * response field, to what RestResponseBase already carries.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetConfiguresListByGroupIdRestResponse extends RestResponseBase{

	public List<UniongroupConfiguresDTO> response;

	public List<UniongroupConfiguresDTO> getResponse() {
		return response;
	}

	public void setResponse(List<UniongroupConfiguresDTO> response) {
		this.response = response;
	}

	
}
