/*
 * Carries a parent id and paging values. None of them is constrained, so a null parentId,
 * pageAnchor or pageSize passes through unchanged. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class ListParkingCarSeriesCommand {
    
    public Long pageAnchor;
    
    public Integer pageSize;
    
    public Long parentId;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }


    public Long getParentId() {
        return parentId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListParkingCarSeriesCommand() {

    }

}
