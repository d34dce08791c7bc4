/*
 * Adds a UserServiceAddressDTO payload to RestResponseBase; response stays null until setResponse
 * or a direct field write fills it.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.openapi.UserServiceAddressDTO;

public class CreateServiceAddressRestResponse extends RestResponseBase{

	public UserServiceAddressDTO response;
	
	public CreateServiceAddressRestResponse() {
	};
	
	public UserServiceAddressDTO getResponse() {
		return response;
	}

	public void setResponse(UserServiceAddressDTO response) {
		this.response = response;
	}
	
}
