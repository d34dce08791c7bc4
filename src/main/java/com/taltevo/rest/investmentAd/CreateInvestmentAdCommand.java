/*
 * Collects every input for creating an investment ad in one mutable bean: owner and scope ids,
 * contact details, price and area ranges, a floor range, location, status and flag bytes, text
 * fields, a poster URI, form values with a form id, related assets and banners. Each field is
 * public and also has a plain getter and setter, with no defaults, conversions or checks, so any
 * value may be null. The three list fields carry ItemType annotations naming their element
 * classes, and toString renders the whole command as JSON.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class CreateInvestmentAdCommand {
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;
    public Long organizationId;
    public Long communityId;
    public String contactName;
    public String contactPhone;
    /**
     * Kept as a raw Byte code; this class defines no mapping for it and does no range check.
     */
    public Byte priceUnit;
    /**
     * Min and max form a price range, but nothing here requires both to be set or min not to
     * exceed max. BigDecimal keeps exact decimal values, so 0.10 stays 0.10 instead of a binary
     * approximation.
     */
    public BigDecimal assetPriceMin;
    public BigDecimal assetPriceMax;
    /**
     * Same rule as the price range: the two bounds are independent and unchecked, so a max of 50
     * with a min of 80 is accepted as given.
     */
    public BigDecimal availableAreaMin;
    public BigDecimal availableAreaMax;
    public String address;
    /**
     * Longitude and latitude are separate nullable Doubles with no range check, so a caller can
     * set one without the other.
     */
    public Double longitude;
    public Double latitude;
    /**
     * Status, apartment type and investment status are bare Byte codes with no enum or validation
     * in this class.
     */
    public Byte status;
    public Byte apartmentType;
    /**
     * Floor bounds are Integers, so negative floors and a min above the max pass through
     * unchanged.
     */
    public Integer apartmentFloorMin;
    public Integer apartmentFloorMax;
    public Byte investmentStatus;
    /**
     * The getter and setter use this same spelling, so bean-style property access and the JSON
     * from toString both use the name assetDispalyFlag.
     */
    public Byte assetDispalyFlag;
    public Byte customFormFlag;
    public String orientation;
    public String description;
    public String title;
    public Byte hotFlag;
    public String posterUri;


    /**
     * ItemType names PostApprovalFormItem as the element class, so reflection-based readers can
     * get it from the annotation.
     */
    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> formValues;

    public Long generalFormId;

    /**
     * Annotated like formValues so the element class RelatedAssetDTO can be read from the field.
     */
    @ItemType(RelatedAssetDTO.class)
    public List<RelatedAssetDTO> relatedAssets;

    /**
     * Annotated like the other lists so the element class InvestmentAdBannerDTO can be read from
     * the field.
     */
    @ItemType(InvestmentAdBannerDTO.class)
    public List<InvestmentAdBannerDTO> banners;

    public String getAddress() {
        return address;
    }

    public Integer getApartmentFloorMax() {
        return apartmentFloorMax;
    }

    public Integer getApartmentFloorMin() {
        return apartmentFloorMin;
    }

    public Byte getApartmentType() {
        return apartmentType;
    }

    public Byte getAssetDispalyFlag() {
        return assetDispalyFlag;
    }

    public BigDecimal getAssetPriceMax() {
        return assetPriceMax;
    }

    public BigDecimal getAssetPriceMin() {
        return assetPriceMin;
    }

    public BigDecimal getAvailableAreaMax() {
        return availableAreaMax;
    }

    public BigDecimal getAvailableAreaMin() {
        return availableAreaMin;
    }

    public List<InvestmentAdBannerDTO> getBanners() {
        return banners;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Byte getCustomFormFlag() {
        return customFormFlag;
    }

    public String getDescription() {
        return description;
    }

    public List<PostApprovalFormItem> getFormValues() {
        return formValues;
    }

    public Long getGeneralFormId() {
        return generalFormId;
    }

    public Byte getHotFlag() {
        return hotFlag;
    }

    public Byte getInvestmentStatus() {
        return investmentStatus;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getOrientation() {
        return orientation;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPosterUri() {
        return posterUri;
    }

    public Byte getPriceUnit() {
        return priceUnit;
    }

    public List<RelatedAssetDTO> getRelatedAssets() {
        return relatedAssets;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApartmentFloorMax(Integer apartmentFloorMax) {
        this.apartmentFloorMax = apartmentFloorMax;
    }

    public void setApartmentFloorMin(Integer apartmentFloorMin) {
        this.apartmentFloorMin = apartmentFloorMin;
    }

    public void setApartmentType(Byte apartmentType) {
        this.apartmentType = apartmentType;
    }

    public void setAssetDispalyFlag(Byte assetDispalyFlag) {
        this.assetDispalyFlag = assetDispalyFlag;
    }

    public void setAssetPriceMax(BigDecimal assetPriceMax) {
        this.assetPriceMax = assetPriceMax;
    }

    public void setAssetPriceMin(BigDecimal assetPriceMin) {
        this.assetPriceMin = assetPriceMin;
    }

    public void setAvailableAreaMax(BigDecimal availableAreaMax) {
        this.availableAreaMax = availableAreaMax;
    }

    public void setAvailableAreaMin(BigDecimal availableAreaMin) {
        this.availableAreaMin = availableAreaMin;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this command;
     * the same holds for the other list setters.
     */
    public void setBanners(List<InvestmentAdBannerDTO> banners) {
        this.banners = banners;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCustomFormFlag(Byte customFormFlag) {
        this.customFormFlag = customFormFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormValues(List<PostApprovalFormItem> formValues) {
        this.formValues = formValues;
    }

    public void setGeneralFormId(Long generalFormId) {
        this.generalFormId = generalFormId;
    }

    public void setHotFlag(Byte hotFlag) {
        this.hotFlag = hotFlag;
    }

    public void setInvestmentStatus(Byte investmentStatus) {
        this.investmentStatus = investmentStatus;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPosterUri(String posterUri) {
        this.posterUri = posterUri;
    }

    public void setPriceUnit(Byte priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setRelatedAssets(List<RelatedAssetDTO> relatedAssets) {
        this.relatedAssets = relatedAssets;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Serializes every field, including the nested lists, through StringHelper, so a large
        // command yields a long string.
        return StringHelper.toJsonString(this);
    }
}
