/*
 * Carries the community and purchase request identifiers a delete request takes, with no
 * validation, so either may arrive null.
 */
package com.taltevo.rest.purchase;

public class DeletePurchaseOrderCommand {
 /**
  * Null until set, because nothing here supplies a default.
  */
 public Long communityId;
 public Long purchaseRequestId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getPurchaseRequestId() {
        return purchaseRequestId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setPurchaseRequestId(Long purchaseRequestId) {
        this.purchaseRequestId = purchaseRequestId;
    }
}
