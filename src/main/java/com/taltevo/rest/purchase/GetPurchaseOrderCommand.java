/*
 * Request holding three optional identifiers (flow case, community and purchase request) for
 * fetching a purchase order, with no check that any of them is set.
 */
package com.taltevo.rest.purchase;

public class GetPurchaseOrderCommand {

   /**
    * Boxed Long, so an unset identifier reads as null rather than zero.
    */
   public Long flowCaseId;
   public Long communityId;

    public Long purchaseRequestId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getPurchaseRequestId() {
        return purchaseRequestId;
    }

    public void setPurchaseRequestId(Long purchaseRequestId) {
        this.purchaseRequestId = purchaseRequestId;
    }
}
