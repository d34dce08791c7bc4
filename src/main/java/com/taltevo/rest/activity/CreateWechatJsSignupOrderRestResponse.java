/*
 * REST response envelope whose payload is a CreateWechatJsPayOrderResp, the result of creating a
 * signup order for WeChat JS payment. The status and other envelope fields come from
 * RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CreateWechatJsPayOrderResp;

public class CreateWechatJsSignupOrderRestResponse extends RestResponseBase {

	public CreateWechatJsPayOrderResp response;

	public CreateWechatJsPayOrderResp getResponse() {
		return response;
	}

	public void setResponse(CreateWechatJsPayOrderResp response) {
		this.response = response;
	}

}
