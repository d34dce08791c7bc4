/*
 * Holds a community id, a page anchor and a page size for an app request that lists buildings,
 * with accessors for each. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>communityId: 小区ID</li> 
 * <li>pageAnchor: 锚点</li> 
 * <li>pageSize: 每页记录数</li> 
 * </ul>
 */
public class ListBuildingsForAppCommand {

    /**
     * The fields are public and boxed, so they can be set directly or through the setters, and
     * they stay null when not given.
     */
    public Long communityId;

    public Long pageAnchor;

    public Integer pageSize;

    /**
     * 小区ID
     */
    public Long getCommunityId() {
        return communityId;
    }

    /**
     * 小区ID
     */
    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    /**
     * 锚点
     */
    public Long getPageAnchor() {
        return pageAnchor;
    }

    /**
     * 锚点
     */
    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    /**
     * 每页记录数
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * 每页记录数
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
