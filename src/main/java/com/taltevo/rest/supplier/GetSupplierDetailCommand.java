/*
 * Names one supplier, with a community id alongside, as a request whose fields are public and
 * mirrored by plain getters and setters; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.supplier;

import com.taltevo.util.StringHelper;

public class GetSupplierDetailCommand {
    public Long supplierId;
    public Long communityId;

    public GetSupplierDetailCommand() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
