/*
 * Holds the filters and paging inputs for listing promotion entities: a community id, a recommend
 * type, a page size and a Long page anchor. toString goes through StringHelper.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

public class ListBusinessPromotionEntitiesCommand {
    public Long communityId;
    
    public Byte recommendType;
    
    /**
     * All four fields are boxed and unannotated, so each may arrive as null. Nothing here supplies
     * a default or bounds pageSize, so callers must handle null, 0 or negative values before using
     * them.
     */
    public Integer pageSize;
    
    public Long pageAnchor;
    
    public ListBusinessPromotionEntitiesCommand() {
        super();
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getRecommendType() {
        return recommendType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecommendType(Byte recommendType) {
        this.recommendType = recommendType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
