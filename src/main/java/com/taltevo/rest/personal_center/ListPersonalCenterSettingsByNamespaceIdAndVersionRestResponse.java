/*
 * Carries a ListPersonalCenterSettingsResponse as the payload of a REST reply inside the
 * RestResponseBase envelope. The field remains null until setResponse assigns it.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class ListPersonalCenterSettingsByNamespaceIdAndVersionRestResponse extends RestResponseBase {
	public ListPersonalCenterSettingsResponse response;

	public ListPersonalCenterSettingsByNamespaceIdAndVersionRestResponse() {

	}

	public ListPersonalCenterSettingsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPersonalCenterSettingsResponse response) {
		this.response = response;
	}
}
