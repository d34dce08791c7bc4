/*
 * Carries a BarcodeDTO as the payload of a RestResponseBase reply. The field is null until it is
 * assigned.
 */
package com.taltevo.rest.barcode;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link BarcodeDTO}: 二维码信息</li>
 * </ul>
 *
 */
public class CheckBarcodeRestResponse extends RestResponseBase {

	public BarcodeDTO response;
	
	public CheckBarcodeRestResponse() {
		// Calls RestResponseBase's no-argument constructor, which Java would also call implicitly.
		super();
	}

	public BarcodeDTO getResponse() {
		return response;
	}

	public void setResponse(BarcodeDTO response) {
		this.response = response;
	}

}
