/*
 * Carries a paged query for members of one group, filtered by a list of role ids. Only groupId is
 * @NotNull; roleIds, pageAnchor and pageSize stay null unless they are set. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ListMemberInRoleCommand{
    @ItemType(Long.class)
    public List<Long> roleIds;
    
    @NotNull
    public Long groupId;
    public Long pageAnchor;
    public Integer pageSize;
    
    public Long getGroupId() {
        return groupId;
    }
    
    public Long getPageAnchor() {
        return pageAnchor;
    }
    
    public Integer getPageSize() {
        return pageSize;
    }
    
    public List<Long> getRoleIds() {
        return roleIds;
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
    
    public void setRoleIds(List<Long> roleIds) {
        this.roleIds = roleIds;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
