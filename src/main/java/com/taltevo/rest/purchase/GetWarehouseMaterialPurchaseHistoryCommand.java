/*
 * Query parameters for a material's purchase history, identified by material, owner type and id,
 * and community, all optional at this level.
 */
package com.taltevo.rest.purchase;

public class GetWarehouseMaterialPurchaseHistoryCommand {
    public Long materialId;
    /**
     * Kept as free text, so no fixed set of values is enforced here.
     */
    public String ownerType;
    public Long ownerId;
    /**
     * Boxed like the other ids, so a missing value is null, not zero.
     */
    public Long communityId;

    public Long getMaterialId() {
        return materialId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
