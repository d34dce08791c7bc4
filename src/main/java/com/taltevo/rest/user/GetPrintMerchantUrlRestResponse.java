/*
 * Extends RestResponseBase with a GetPrintMerchantUrlResponse in its response field; the getter
 * and setter only read and assign it.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetPrintMerchantUrlRestResponse extends RestResponseBase {

	public GetPrintMerchantUrlResponse response;

		public GetPrintMerchantUrlResponse getResponse() {
			return response;
		}


		public void setResponse(GetPrintMerchantUrlResponse response) {
			this.response = response;
		}
}
