/*
 * Request object identifying one shop to delete. shopId names the shop, and namespaceId, ownerType
 * and ownerId identify its namespace and owner. Only getters, setters and a JSON toString are
 * defined, so none of the four fields is checked for null here.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId: 域空间ID</li>
 * <li>ownerType: 所有者类型，现支持小区，详见 {@link com.taltevo.rest.community_map.CommunityMapOwnerType}</li>
 * <li>ownerId: 所有者ID</li>
 * <li>shopId: 商铺ID</li>
 * </ul>
 */
public class DeleteCommunityMapShopCommand {
    public Integer namespaceId;

    /**
     * Raw owner-type code string. CommunityMapOwnerType.fromCode turns it into the enum and
     * returns null for anything unrecognised.
     */
    public String ownerType;

    public Long ownerId;

    public Long shopId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
