/*
 * Holds one list of CityDTO entries plus a Long paging value, and can be built empty or from a
 * list. toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor:锚点</li>
 * <li>cities:城市列表</li>
 * </ul>
 *
 */
public class ListCitiesResponse {
	public Long nextPageAnchor;
	public List<CityDTO> cities;
	
	/**
	 * Keeps the given list reference as it is and leaves nextPageAnchor null until
	 * setNextPageAnchor is called.
	 */
	public ListCitiesResponse(List<CityDTO> cities) {
		this.cities = cities;
	}
	
	/**
	 * Leaves both fields null until the setters assign them.
	 */
	public ListCitiesResponse() {
		
	}
	public List<CityDTO> getCities() {
		return cities;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public void setCities(List<CityDTO> cities) {
		this.cities = cities;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
