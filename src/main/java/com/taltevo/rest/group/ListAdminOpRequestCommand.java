/*
 * Carries a paged query for admin requests in one group, optionally narrowed by adminStatus;
 * groupId is the only @NotNull field. Paging uses pageAnchor and pageSize, which are boxed, so
 * either can be null when the caller leaves it out.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListAdminOpRequestCommand {

    public Long   pageAnchor;

    /**
     * Boxed, so it stays null unless the caller sets it.
     */
    public Byte   adminStatus;
    
    @NotNull
    public Long   groupId;

    public Integer pageSize;

    public ListAdminOpRequestCommand() {

    }

    public Byte getAdminStatus() {

        return adminStatus;
    }

    public Long getGroupId() {

        return groupId;
    }

    public Long getPageAnchor() {

        return pageAnchor;
    }

    public Integer getPageSize() {

        return pageSize;
    }

    public void setAdminStatus(Byte adminStatus) {

        this.adminStatus = adminStatus;
    }

    public void setGroupId(Long groupId) {

        this.groupId = groupId;
    }

    public void setPageAnchor(Long pageAnchor) {

        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {

        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
