/*
 * Request for listing the child organizations under the organization with the given id. The result
 * can be narrowed by group types, privilege ids, keywords and the flags, and is paged by an anchor
 * and a page size. Only id is marked required, so every other field may arrive null. toString
 * renders the command as JSON.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ListAllChildrenOrganizationsCommand {

    /**
     * ItemType names String as the element class of this list, because the generic type is erased
     * at runtime.
     */
    @ItemType(String.class)
    public List<String> groupTypes;
    @NotNull
    public Long id;
    /**
     * Read together with privilegeFilterFlag, which decides whether these ids are kept or left
     * out.
     */
    public List<Long> privilegeIds;
    public Byte privilegeFilterFlag; //0 : 包含权限id，1：不包含权限id，默认是0
    public Byte simpleFlag;    //是否只要简单数据，0：不要，1：要，默认是0
    public Byte naviFlag;      //是否只要探索数据，0：不要，1：要，默认是0
    public String keywords;    //关键字
    /**
     * Paging cursor paired with pageSize. Both are boxed, so an omitted value stays null rather
     * than zero.
     */
    public Long pageAnchor;
    public Integer pageSize;
    /**
     * Like the other filters, namespaceId and appId are boxed, so an unset value arrives as null
     * and not as 0.
     */
    public Integer namespaceId;
    public Long appId;

    public List<String> getGroupTypes() {
        return groupTypes;
    }

    public void setGroupTypes(List<String> groupTypes) {
        this.groupTypes = groupTypes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Long> getPrivilegeIds() {
        return privilegeIds;
    }

    public void setPrivilegeIds(List<Long> privilegeIds) {
        this.privilegeIds = privilegeIds;
    }

    public Byte getPrivilegeFilterFlag() {
        return privilegeFilterFlag;
    }

    public void setPrivilegeFilterFlag(Byte privilegeFilterFlag) {
        this.privilegeFilterFlag = privilegeFilterFlag;
    }

    public Byte getSimpleFlag() {
        return simpleFlag;
    }

    public void setSimpleFlag(Byte simpleFlag) {
        this.simpleFlag = simpleFlag;
    }

    public Byte getNaviFlag() {
        return naviFlag;
    }

    public void setNaviFlag(Byte naviFlag) {
        this.naviFlag = naviFlag;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
