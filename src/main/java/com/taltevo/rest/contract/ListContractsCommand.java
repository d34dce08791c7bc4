/*
 * Collects the filters and paging values for a contract listing request: category and category
 * item, community and building name, contract type, customer type and status as Byte codes,
 * free-text keywords, organisation and namespace. Every field is public, nullable and without a
 * default, and each getter or setter reads or writes that same field with no validation, so the
 * object reflects exactly what the caller or binder put in.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class ListContractsCommand {

    public Long categoryId;

    public Long categoryItemId;

    public Long communityId;

    public String buildingName;

    /**
     * pageAnchor and pageSize are independent: either can be set without the other, and neither is
     * bounded here.
     */
    public Long 	pageAnchor;

    public Integer pageSize;

    /**
     * contractType, status and customerType are boxed Byte codes whose meanings are not defined in
     * this class; a Byte holds only -128 to 127, and null stays distinct from zero.
     */
    public Byte contractType;

    public Integer namespaceId;

    public Byte status;

    public Byte customerType;

    /**
     * keywords and buildingName are stored as given, with no trimming, so an empty string differs
     * from null.
     */
    public String keywords;

    public Long orgId;

    public String getBuildingName() {
        return buildingName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCategoryItemId() {
        return categoryItemId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Byte getContractType() {
        return contractType;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public String getKeywords() {
        return keywords;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getStatus() {
        return status;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryItemId(Long categoryItemId) {
        this.categoryItemId = categoryItemId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractType(Byte contractType) {
        this.contractType = contractType;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
