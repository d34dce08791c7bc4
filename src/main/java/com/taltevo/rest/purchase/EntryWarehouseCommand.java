/*
 * Holds the purchase request and community identifiers for a warehouse entry request, and prints
 * its field values through StringHelper when logged.
 */
package com.taltevo.rest.purchase;

import com.taltevo.util.StringHelper;

public class EntryWarehouseCommand {
    public Long purchaseRequestId;
    public Long communityId;

    public Long getPurchaseRequestId() {
        return purchaseRequestId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setPurchaseRequestId(Long purchaseRequestId) {
        this.purchaseRequestId = purchaseRequestId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    /**
     * Renders this command with StringHelper.toJsonString, so log lines show both identifiers
     * instead of the default class name and hash.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
