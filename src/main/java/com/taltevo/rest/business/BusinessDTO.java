package com.taltevo.rest.business;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * Flat transfer object for a business; every field is nullable and public, so the getters add no
 * checks.
 */
public class BusinessDTO {
    public String address;
    public Long bizOwnerUid;
    /**
     * ItemType names the element class so list contents can be typed when the list is rebuilt.
     */
    @ItemType(CategoryDTO.class)
    public List<CategoryDTO> categories;               // 对应服务市场二级标签
    public String contact;
    public Timestamp createTime;
    public Timestamp deleteTime;
    public String description;
    public String displayName;                     // 展示名称
    /**
     * Integer, unlike the Long coordinates, so it holds a whole-number distance only.
     */
    public Integer distance;
    public String geohash;
    public Long id;
    /**
     * Latitude and longitude are Long, so any fractional degrees must be encoded by the producer
     * before they arrive here.
     */
    public Long latitude;

    public String logoUri;
    public String logoUrl;
    public Long longitude;
    public String name;                            // 系统记录原点名称
    public String phone;
    /**
     * Expected to hold a BusinessRecommendStatus code.
     */
    public Byte recommendStatus;
    public Byte scaleType;
    public String targetId;
    /**
     * Expected to hold a BusinessTargetType code.
     */
    public Byte targetType;
    public String url;
    /**
     * Expected to hold a BusinessFavoriteStatus code.
     */
    public Byte favoriteStatus;
    
    /**
     * Element type is declared for the same reason as categories.
     */
    @ItemType(BusinessAssignedScopeDTO.class)
    public List<BusinessAssignedScopeDTO> assignedScopes;
    
    public BusinessDTO() {
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    public List<BusinessAssignedScopeDTO> getAssignedScopes() {
        return assignedScopes;
    }

    /**
     * @return the bizOwnerUid
     */
    public Long getBizOwnerUid() {
        return bizOwnerUid;
    }

    /**
     * @return the categories
     */
    public List<CategoryDTO> getCategories() {
        return categories;
    }

    /**
     * @return the contact
     */
    public String getContact() {
        return contact;
    }

    /**
     * @return the createTime
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public Timestamp getDeleteTime() {
        return deleteTime;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return the distance
     */
    public Integer getDistance() {
        return distance;
    }

    public Byte getFavoriteStatus() {
        return favoriteStatus;
    }

    public String getGeohash() {
        return geohash;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @return the latitude
     */
    public Long getLatitude() {
        return latitude;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * @return the longitude
     */
    public Long getLongitude() {
        return longitude;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    public Byte getRecommendStatus() {
        return recommendStatus;
    }

    public Byte getScaleType() {
        return scaleType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Byte getTargetType() {
        return targetType;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssignedScopes(List<BusinessAssignedScopeDTO> assignedScopes) {
        this.assignedScopes = assignedScopes;
    }

    /**
     * @param bizOwnerUid the bizOwnerUid to set
     */
    public void setBizOwnerUid(Long bizOwnerUid) {
        this.bizOwnerUid = bizOwnerUid;
    }

    /**
     * @param categories the categories to set
     */
    public void setCategories(List<CategoryDTO> categories) {
        this.categories = categories;
    }

    /**
     * @param contact the contact to set
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * @param createTime the createTime to set
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDeleteTime(Timestamp deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param displayName the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param distance the distance to set
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setFavoriteStatus(Byte favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @param latitude the latitude to set
     */
    public void setLatitude(Long latitude) {
        this.latitude = latitude;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * @param longitude the longitude to set
     */
    public void setLongitude(Long longitude) {
        this.longitude = longitude;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecommendStatus(Byte recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setScaleType(Byte scaleType) {
        this.scaleType = scaleType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * JSON form of the whole DTO, including nested lists.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
