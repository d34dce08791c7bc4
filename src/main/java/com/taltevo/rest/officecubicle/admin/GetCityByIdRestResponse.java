/*
 * Wraps one CityDTO as the payload of a RestResponseBase subclass, with a getter and setter that
 * only read or assign it.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.rest.RestResponseBase;

public class GetCityByIdRestResponse  extends RestResponseBase{
	public CityDTO response;

	public CityDTO getResponse() {
		return response;
	}

	public void setResponse(CityDTO response) {
		this.response = response;
	}
	
}
