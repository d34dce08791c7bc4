/*
 * Pairs a boolean outcome with a BarcodeDTO body. toString prints both through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.barcode;

import com.taltevo.util.StringHelper;

public class CheckForBizResponse {
	/**
	 * A primitive, so it reads false until it is set. body, by contrast, defaults to null.
	 */
	public boolean result;
	public BarcodeDTO body;
	public CheckForBizResponse() {
	}
	public boolean isResult() {
		return result;
	}
	public BarcodeDTO getBody() {
		return body;
	}
	public void setResult(boolean result) {
		this.result = result;
	}
	public void setBody(BarcodeDTO body) {
		this.body = body;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
