/*
 * Holds the inputs for searching content within a scene: a scene token, a building id, a content
 * type and a keyword. Paging is given by a page size plus an anchor value rather than a page
 * number. All fields are public and have matching getters and setters, and toString emits JSON
 * through StringHelper.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class SearchContentsBySceneCommand {
	
	public String sceneToken;
	
    public Long buildingId;
	
	public String contentType;
	
	public String keyword;

    public Integer pageSize;

    public Long pageAnchor;

    /**
     * Every field starts null, pageSize and pageAnchor included, so a new command carries no
     * anchor until one is set.
     */
    public SearchContentsBySceneCommand() {
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
