/*
 * Wraps a ListExpressAddressResponse payload in the RestResponseBase envelope.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class ListExpressAddressRestResponse extends RestResponseBase{

	public ListExpressAddressResponse response;

	public ListExpressAddressResponse getResponse() {
		return response;
	}

	public void setResponse(ListExpressAddressResponse response) {
		this.response = response;
	}
}
