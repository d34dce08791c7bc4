/*
 * Response wrapper that carries an ArchivesContactDTO payload on top of the shared REST response
 * base.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;

public class RegisterUserRestResponse extends RestResponseBase {
	public  ArchivesContactDTO response;

	public ArchivesContactDTO getResponse() {
		return response;
	}

	public void setResponse(ArchivesContactDTO response) {
		this.response = response;
	}

}
