/*
 * Carries only the paging parameters for listing a user's history tasks.
 */
package com.taltevo.rest.quality;

public class ListUserHistoryTasksCommand {
    /**
     * Both fields are boxed and unannotated, so either may be null; unlike the other command here,
     * this class does not override toString.
     */
    public Long pageAnchor;
    
    public Integer pageSize;

    public ListUserHistoryTasksCommand() {
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

}
