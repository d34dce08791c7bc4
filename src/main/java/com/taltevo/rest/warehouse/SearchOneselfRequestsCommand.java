/*
 * Carries the filters and paging for a request search: a material name, a review result byte, a
 * delivery flag, community, owner type and id, and a request id, plus an anchor and page size.
 * Every field is a nullable boxed or reference type with no validation marks. The class only
 * stores and returns values, and toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class SearchOneselfRequestsCommand {

    public String materialName;

    /**
     * ReviewResult.fromStatus takes a primitive byte, so a null value here must be checked before
     * it is passed in. Unboxing null throws NullPointerException.
     */
    public Byte reviewResult;

    public Byte deliveryFlag;

    /**
     * The class applies no defaults, so paging fields left null are passed on as null to whatever
     * reads the command.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long communityId;

    public String ownerType;

    public Long ownerId;

    public Long requestId;

    public SearchOneselfRequestsCommand() {

    }

    public Long getCommunityId() {
        return communityId;
    }

    public Byte getDeliveryFlag() {
        return deliveryFlag;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getRequestId() {
        return requestId;
    }

    public Byte getReviewResult() {
        return reviewResult;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setDeliveryFlag(Byte deliveryFlag) {
        this.deliveryFlag = deliveryFlag;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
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

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public void setReviewResult(Byte reviewResult) {
        this.reviewResult = reviewResult;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
