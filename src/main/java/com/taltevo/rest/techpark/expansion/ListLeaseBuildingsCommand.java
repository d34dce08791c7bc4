/*
 * Request object for listing lease buildings. It holds namespace, property manager, project,
 * community, category and app identifiers plus paging values, and prints itself through
 * StringHelper. Every field is a boxed type, so an unset field stays null rather than zero, and a
 * reader has to check for null to tell a missing value apart. The fields are public, so the
 * setters are not the only way to change them.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class ListLeaseBuildingsCommand {

    public Integer namespaceId;

    public Long currentPMId;

    public Long currentProjectId;

    public Long communityId;

    public Long categoryId;

    public Long appId;

    /**
     * Boxed, so it is null when the request carries no anchor.
     */
    public Long pageAnchor;

    /**
     * Integer, not int, so a request without a page size leaves it null, and any default must be
     * chosen by the code that reads it.
     */
    public Integer pageSize;


    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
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

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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
     * Passes this whole object to StringHelper.toJsonString rather than naming the fields one by
     * one.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
