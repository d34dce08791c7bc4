/*
 * Carries the input for listing launch pad layouts: an optional keyword filter, plus paging by
 * offset and page size.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

public class ListLaunchPadLayoutCommand {
    public String keyword;
    
    /**
     * The offset and the page size use boxed types, so each stays null when the request does not
     * set it.
     */
    public Long pageOffset;
    
    public Integer pageSize;

    
    public String getKeyword() {
        return keyword;
    }

    public Long getPageOffset() {
        return pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageOffset(Long pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
