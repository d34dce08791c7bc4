/*
 * Carries a ServiceAllianceDTO as the payload of a RestResponseBase subclass, the same payload
 * type as the enterprise-detail response; response is null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceRestResponse extends RestResponseBase {

	public ServiceAllianceDTO response;

	public GetServiceAllianceRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/getServiceAlliance</b>
	 * <p>
	 * 查询服务联盟详情
	 * 
	 */
	public ServiceAllianceDTO getResponse() {
		return response;
	}

	public void setResponse(ServiceAllianceDTO response) {
		this.response = response;
	}

}
