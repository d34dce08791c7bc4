/*
 * Response wrapper carrying a list of UniongroupMemberDetailsDTO rows in the public response
 * field, added to what RestResponseBase provides.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListUniongroupMemberDetailsByGroupIdRestResponse extends RestResponseBase{
	public List<UniongroupMemberDetailsDTO> response;

	public List<UniongroupMemberDetailsDTO> getResponse() {
		return response;
	}

	public void setResponse(List<UniongroupMemberDetailsDTO> response) {
		this.response = response;
	}
	
	
}
