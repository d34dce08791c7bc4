/*
 * Collects the filters and paging inputs for listing service-alliance enterprises, filled through
 * public fields or setters, with a NotNull constraint on ownerId alone. It carries both anchor
 * fields and pageNo, pageSize and pagingFlag. The two anchor getters fall back on each other, so a
 * caller may send either name. Reading the public fields directly skips that fallback. toString
 * renders the command as JSON via StringHelper.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.common.TagSearchItem;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class GetServiceAllianceEnterpriseListCommand {
    // 企业id
    @NotNull
    public Long ownerId;
    // EhOrganizations
    public String ownerType;
    // 园区id
    public Long communityId;
    public Long appId;

    /**
     * The anchor may arrive under either name; each getter below reads the other field when its
     * own field is null.
     */
    public Long pageAnchor;
    public Long nextPageAnchor;
    public Long type;
    public Long categoryId;
    public String keywords;
    public Long parentId;
    public Long currentPMId;
    public Long currentProjectId;
    public Byte displayFlag;
    public Byte policyFlag;
    /**
     * pageSize, pageNo and pagingFlag are kept raw; this class applies no default or range, so a
     * null or non-positive value passes through unchanged.
     */
    public Integer pageSize;
    public Integer pageNo;
    public Byte pagingFlag;
    public Byte sourceRequestType;

    /**
     * The ItemType annotation names TagSearchItem, matching the list's element type; no constraint
     * is declared, so null and empty lists are both accepted.
     */
    @ItemType(TagSearchItem.class)
    public List<TagSearchItem> tagItems;

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Byte getDisplayFlag() {
        return displayFlag;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * nextPageAnchor 为空时取 pageAnchor，保证两者返回相同的值
     */
    public Long getNextPageAnchor() {
        // Returns nextPageAnchor when it is set, else pageAnchor. With pageAnchor=5 and
        // nextPageAnchor=null it returns 5. With both set, say 5 and 9, it returns 9 while
        // getPageAnchor returns 5. With both null it returns null.
        return nextPageAnchor == null ? pageAnchor : nextPageAnchor;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        // Mirror of getNextPageAnchor: pageAnchor wins when set, so pageAnchor=null and
        // nextPageAnchor=12 yields 12 here too.
        return pageAnchor == null ? nextPageAnchor : pageAnchor;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getPagingFlag() {
        return pagingFlag;
    }

    public Long getParentId() {
        return parentId;
    }

    public Byte getPolicyFlag() {
        return policyFlag;
    }

    public Byte getSourceRequestType() {
        return sourceRequestType;
    }

    public List<TagSearchItem> getTagItems() {
        return tagItems;
    }

    public Long getType() {
        return type;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setDisplayFlag(Byte displayFlag) {
        this.displayFlag = displayFlag;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Setting only nextPageAnchor still makes getPageAnchor return it, through the fallback.
     */
    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPagingFlag(Byte pagingFlag) {
        this.pagingFlag = pagingFlag;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPolicyFlag(Byte policyFlag) {
        this.policyFlag = policyFlag;
    }

    public void setSourceRequestType(Byte sourceRequestType) {
        this.sourceRequestType = sourceRequestType;
    }

    public void setTagItems(List<TagSearchItem> tagItems) {
        this.tagItems = tagItems;
    }

    public void setType(Long type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
