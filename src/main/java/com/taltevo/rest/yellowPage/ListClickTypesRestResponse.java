/*
 * Uses a bare List of ClickTypeDTO as the RestResponseBase payload. The setter stores the caller's
 * list reference, and response is null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.stat.ClickTypeDTO;

import java.util.List;

public class ListClickTypesRestResponse extends RestResponseBase {

	public List<ClickTypeDTO> response;
	
	public ListClickTypesRestResponse() {
		
	}

	public List<ClickTypeDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ClickTypeDTO> response) {
		this.response = response;
	}

	
}
