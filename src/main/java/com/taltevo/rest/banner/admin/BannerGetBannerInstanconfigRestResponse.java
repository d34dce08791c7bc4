/*
 * Carries a BannerInstanconfigDTO, a pair of height and width ratios, as the payload of a
 * RestResponseBase reply. The field stays null until setResponse or direct assignment fills it.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link BannerInstanconfigDTO}: banner配置</li>
 * </ul>
 */
public class BannerGetBannerInstanconfigRestResponse extends RestResponseBase {
	
	public BannerInstanconfigDTO response;
	
	public BannerGetBannerInstanconfigRestResponse() {
	}

	public BannerInstanconfigDTO getResponse() {
		return response;
	}

	public void setResponse(BannerInstanconfigDTO response) {
		this.response = response;
	}

}
