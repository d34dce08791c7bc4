/*
 * Carries the data for updating one lease promotion: the promotion id, the building and address it
 * belongs to, rent area and amount, contacts, coordinates, attachments, entry timing and optional
 * custom form values. Only id and buildingId carry @NotNull, so a Bean Validation run rejects the
 * command when either of them is null, while every other field may be absent. The fields are
 * public and mirrored by plain getters and setters, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateLeasePromotionCommand {

    @NotNull
    public Long id;

    public String houseResourceType;

    public String address;

    /**
     * The address arrives both as free text and as an addressId, and nothing here checks that the
     * two name the same place.
     */
    public Long addressId;

    @NotNull
    public Long buildingId;
    public String buildingName;

    public String apartmentName;

    public String posterUri;

    public String rentAreas;

    public String unit;

    /**
     * Rent amount is a BigDecimal, which keeps an exact decimal such as 3500.50 that a double
     * could round, while rentAreas and unit stay free text.
     */
    public BigDecimal rentAmount;

    @ItemType(Long.class)
    public List<Long> communityIds;

    /**
     * Boxed coordinates, so null means no position; no range check is applied.
     */
    public Double longitude;
    public Double latitude;

    /**
     * The contact is split into a name, a phone and a user id, and nothing here requires that they
     * describe the same person.
     */
    public String contacts;

    public String contactPhone;

    public Long contactUid;

    public String orientation;//朝向

    public String description;

    @ItemType(BuildingForRentAttachmentDTO.class)
    public List<BuildingForRentAttachmentDTO> attachments;

    /**
     * enterTime is a Long with no unit fixed by this class, and enterTimeFlag is a Byte, so a
     * value outside the two commented codes is still accepted.
     */
    public Long enterTime;// /成行日期
    public Byte enterTimeFlag;// 0-立即入住；1-预约入住

    /**
     * Custom form answers travel together with generalFormId and customFormFlag, and this class
     * does not check that the flag is 1 when form values are present.
     */
    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> formValues;

    public Long generalFormId;
    public Byte customFormFlag;// 0：否；1：是

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getGeneralFormId() {
        return generalFormId;
    }

    public void setGeneralFormId(Long generalFormId) {
        this.generalFormId = generalFormId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    /**
     * Returns the stored list itself, so edits made through it change this command.
     */
    public List<PostApprovalFormItem> getFormValues() {
        return formValues;
    }

    public void setFormValues(List<PostApprovalFormItem> formValues) {
        this.formValues = formValues;
    }

    public Byte getCustomFormFlag() {
        return customFormFlag;
    }

    public void setCustomFormFlag(Byte customFormFlag) {
        this.customFormFlag = customFormFlag;
    }

    public Long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(Long enterTime) {
        this.enterTime = enterTime;
    }

    public Byte getEnterTimeFlag() {
        return enterTimeFlag;
    }

    public void setEnterTimeFlag(Byte enterTimeFlag) {
        this.enterTimeFlag = enterTimeFlag;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getPosterUri() {
        return posterUri;
    }

    public void setPosterUri(String posterUri) {
        this.posterUri = posterUri;
    }

    public List<BuildingForRentAttachmentDTO> getAttachments() {
        return attachments;
    }

    /**
     * Stores the caller's list reference without copying it; null is accepted.
     */
    public void setAttachments(List<BuildingForRentAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Long getContactUid() {
        return contactUid;
    }

    public void setContactUid(Long contactUid) {
        this.contactUid = contactUid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public String getHouseResourceType() {
        return houseResourceType;
    }

    public void setHouseResourceType(String houseResourceType) {
        this.houseResourceType = houseResourceType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getRentAreas() {
        return rentAreas;
    }

    public void setRentAreas(String rentAreas) {
        this.rentAreas = rentAreas;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(BigDecimal rentAmount) {
        this.rentAmount = rentAmount;
    }

    @Override
    public String toString() {
        // Builds the text by passing this whole object to StringHelper.toJsonString rather than
        // naming fields here.
        return StringHelper.toJsonString(this);
    }
}
