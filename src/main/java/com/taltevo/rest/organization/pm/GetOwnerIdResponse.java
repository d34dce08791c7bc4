/*
 * Returns one page of owner ids together with a page anchor and a total count.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetOwnerIdResponse {
    public List<Long> ids;
    
    public Long pageAnchor;
    
    /**
     * totalNum is a separate value and is not derived from ids.size(), so it can differ from the
     * number of ids on this page.
     */
    public Long totalNum;

    public List<Long> getIds() {
        return ids;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }
    
    @Override
    public String toString() {
        // Passes the whole response to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
