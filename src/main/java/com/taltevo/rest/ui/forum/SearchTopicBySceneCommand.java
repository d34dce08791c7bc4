/*
 * Gathers the inputs of a topic search within a scene: the scene token, a paging anchor and size,
 * a query string, optional coordinates, two category ids, a search flag and a content-type string.
 * Every field is a public boxed value or String with a plain getter and setter, so each may be
 * null and none is validated here. toString serializes the whole object as JSON.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class SearchTopicBySceneCommand {
    public String     sceneToken;
    public Long            actionCategory;
    /**
     * pageAnchor and pageSize together describe the requested page; both are boxed, so either can
     * be omitted.
     */
    public Long            pageAnchor;
    public Integer         pageSize;
	/**
	 * Latitude and longitude are independent Doubles, so one may be set without the other, and no
	 * range check applies.
	 */
	public Double          latitude;
    public Double          longitude;
    public String          queryString;
    /**
     * searchFlag is a plain Integer, and this class defines no allowed values for it.
     */
    public Integer		  searchFlag;
    public Long			contentCategory;
    public String			searchContentType;
    
	public Long getActionCategory() {
		return actionCategory;
	}
	public Long getContentCategory() {
		return contentCategory;
	}
	public Double getLatitude() {
		return latitude;
	}
	public Double getLongitude() {
		return longitude;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public String getQueryString() {
		return queryString;
	}
	public String getSceneToken() {
		return sceneToken;
	}
	public String getSearchContentType() {
		return searchContentType;
	}
	public Integer getSearchFlag() {
		return searchFlag;
	}
	public void setActionCategory(Long actionCategory) {
		this.actionCategory = actionCategory;
	}
	public void setContentCategory(Long contentCategory) {
		this.contentCategory = contentCategory;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}
	public void setSceneToken(String sceneToken) {
		this.sceneToken = sceneToken;
	}
	public void setSearchContentType(String searchContentType) {
		this.searchContentType = searchContentType;
	}
	public void setSearchFlag(Integer searchFlag) {
		this.searchFlag = searchFlag;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
