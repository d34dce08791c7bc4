/*
 * Request for listing lease projects. Its filters are namespace, current property manager and
 * project, city, area, community, category, app id and a keyword, plus an anchor and a page size.
 * Every field is public and boxed or String, so any of them may be null and none is checked here.
 * Whichever combination a handler needs must be validated where the command is read.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class ListLeaseProjectsCommand {

    public Integer namespaceId;

    public Long currentPMId;

    public Long currentProjectId;

    /**
     * cityId and areaId are separate Long fields with no rule here tying one to the other.
     */
    public Long cityId;

    public Long areaId;

    public Long communityId;

    public Long categoryId;

    /**
     * Kept exactly as given, with no trimming or change of case.
     */
    public String keyword;

    public Long appId;

    /**
     * Anchor and size are both boxed, so a request may leave out either one.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long getAppId() {
        return appId;
    }

    public Long getAreaId() {
        return areaId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCityId() {
        return cityId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Passes this object to StringHelper.toJsonString instead of building the text field by field.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
