/*
 * Request object carrying the data needed to create a shop on a community map: its owner,
 * descriptive and contact details, its place within a building and address, and the calling app
 * and project context. The class holds no logic beyond getters, setters and a JSON toString built
 * by StringHelper.toJsonString. No field is validated or defaulted here, so every value may arrive
 * null.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>ownerType: 所有者类型，现支持小区，详见 {@link com.taltevo.rest.community_map.CommunityMapOwnerType}</li>
 * <li>ownerId: 所有者ID</li>
 * <li>shopName: 商铺名称</li>
 * <li>shopAvatarUri: 门牌头图 uri</li>
 * <li>contactName: 商铺负责人名称</li>
 * <li>contactPhone: 商铺电话</li>
 * <li>businessHours: 商铺营业时间</li>
 * <li>shopType: 商铺分类</li>
 * <li>description: 商铺简介</li>
 * <li>buildingId: 楼栋id</li>
 * <li>addressId: 门牌号id</li>
 * <li>appId: 入口应用id</li>
 * <li>currentProjectId: 项目ID</li>
 * <li>currentPMId: 当前管理公司ID</li>
 * </ul>
 */
public class CreateCommunityMapShopCommand {

    /**
     * Meant to hold a CommunityMapOwnerType code string such as "community". It is kept as a raw
     * String, so resolve it with CommunityMapOwnerType.fromCode and treat a null result as
     * unrecognised.
     */
    public String ownerType;

    /**
     * Only meaningful together with ownerType, since the same id could refer to different kinds of
     * owner.
     */
    public Long ownerId;

    public String shopName;

    public String shopAvatarUri;

    public String contactName;

    public String contactPhone;

    public String businessHours;

    /**
     * A free-form String; no enum in this class constrains its values.
     */
    public String shopType;

    public String description;

    /**
     * buildingId and addressId are separate nullable ids; nothing here checks that the address
     * belongs to the building.
     */
    public Long buildingId;

    public Long addressId;

    public Long appId;

    public Long currentProjectId;

    /**
     * currentProjectId and currentPMId travel with the shop data as context. Like the rest they
     * are boxed Longs and can be null.
     */
    public Long currentPMId;

    public Long getAddressId() {
        return addressId;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public String getDescription() {
        return description;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getShopAvatarUri() {
        return shopAvatarUri;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setShopAvatarUri(String shopAvatarUri) {
        this.shopAvatarUri = shopAvatarUri;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    @Override
    public String toString() {
        // Serialises every public field, so contact name and phone appear in full wherever this
        // string is logged.
        return StringHelper.toJsonString(this);
    }
}
