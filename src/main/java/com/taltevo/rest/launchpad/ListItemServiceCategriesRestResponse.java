/*
 * Wraps a list of ItemServiceCategryDTO in the RestResponseBase envelope. The list itself is the
 * payload, with no object in between.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListItemServiceCategriesRestResponse extends RestResponseBase{
	public List<ItemServiceCategryDTO> response;

	public List<ItemServiceCategryDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ItemServiceCategryDTO> response) {
		this.response = response;
	}
	
}
