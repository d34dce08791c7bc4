/*
 * Collects the search inputs: scene token, content type, keyword, optional building, page anchor
 * and size, and geo type. Each is read and written through a getter and setter over a public
 * field.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Keyword search of the organizations, buildings and shops on the community map; a null
 * pageAnchor starts from the first page.
 */
public class SearchCommunityMapContentsCommand {
    public String sceneToken;
    public String contentType;
    public String keyword;
    /**
     * A Long, so null is allowed; nothing in this class requires a building to be given.
     */
    public Long buildingId;
    /**
     * This pages the results together with pageSize. The class sets no default for either field.
     */
    public Long pageAnchor;
    /**
     * A boxed Integer, so an omitted page size stays null; no bound or default is applied here.
     */
    public Integer pageSize;
    /**
     * Carried as a plain String, and no set of allowed values is checked in this class.
     */
    public String geoType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
