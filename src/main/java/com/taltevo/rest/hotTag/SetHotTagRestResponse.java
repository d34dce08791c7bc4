/*
 * Wraps a single TagDTO in the RestResponseBase envelope as the reply to setting a hot tag.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;

public class SetHotTagRestResponse extends RestResponseBase {

	public TagDTO response;

	public TagDTO getResponse() {
		return response;
	}

	public void setResponse(TagDTO response) {
		this.response = response;
	}

}
