/*
 * Carries everything one space-creation request supplies: address and coordinates, city and
 * province, contact and manager, ownership and scope ids, and five lists of nested DTOs for
 * categories, charge users, ranges and three kinds of attachments. Each public field has a getter
 * and setter that only read or assign it. A list passed to a setter is kept as the same object, so
 * later changes to that list show through the getter. Most fields are boxed and stay null when
 * absent, while latitude and longitude are primitive doubles. toString delegates the whole object
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.officecubicle.ChargeUserDTO;
import com.taltevo.rest.officecubicle.OfficeAttachmentDTO;
import com.taltevo.rest.officecubicle.OfficeCategoryDTO;
import com.taltevo.rest.officecubicle.OfficeRangeDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AddSpaceCommand {
	public String address;
    public Long appId;
    @ItemType(OfficeCategoryDTO.class)
    public List<OfficeCategoryDTO> categories;
    /**
     * A list of ChargeUserDTO entries, null if the request omits it; the annotation names the same
     * element class.
     */
    @ItemType(ChargeUserDTO.class)
    public List<ChargeUserDTO> chargeUserDTO;
    public Long cityId;
    public String cityName;
    public String contactPhone;
    public Long currentPMId;

    public Long currentProjectId;
    
    public String description;
    /**
     * Primitive double, so an unset coordinate reads as 0.0 and cannot be told apart from a real
     * zero; the same holds for longitude below.
     */
    public double latitude;
    public double longitude;
    public Long managerUid;
    public String name;
    public Integer namespaceId;
    /**
     * Boxed Byte: null when omitted, otherwise a value from -128 to 127.
     */
    public Byte openFlag;
    public Long ownerId;
    public String ownerType;
    public Long provinceId;
    public String provinceName;
    @ItemType(OfficeRangeDTO.class)
    public List<OfficeRangeDTO> ranges;
    /**
     * The three attachment lists share one element type, OfficeAttachmentDTO, so only the field a
     * list is stored in tells them apart.
     */
    @ItemType(OfficeAttachmentDTO.class)
    public List<OfficeAttachmentDTO> shortRentAttachments;
    @ItemType(OfficeAttachmentDTO.class)
    public List<OfficeAttachmentDTO> spaceAttachments;
    @ItemType(OfficeAttachmentDTO.class)
    public List<OfficeAttachmentDTO> stationAttachments;
    
	public String getAddress() {
		return address;
	}
	public Long getAppId() {
		return appId;
	}
	public List<OfficeCategoryDTO> getCategories() {
		return categories;
	}
	public List<ChargeUserDTO> getChargeUserDTO() {
		return chargeUserDTO;
	}
	public Long getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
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
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public Long getManagerUid() {
		return managerUid;
	}
	public String getName() {
		return name;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Byte getOpenFlag() {
		return openFlag;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getProvinceId() {
		return provinceId;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public List<OfficeRangeDTO> getRanges() {
		return ranges;
	}
	public List<OfficeAttachmentDTO> getShortRentAttachments() {
		return shortRentAttachments;
	}
	public List<OfficeAttachmentDTO> getSpaceAttachments() {
		return spaceAttachments;
	}
	public List<OfficeAttachmentDTO> getStationAttachments() {
		return stationAttachments;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	/**
	 * Stores the caller's list reference without copying it; every list setter in this class does
	 * the same.
	 */
	public void setCategories(List<OfficeCategoryDTO> categories) {
		this.categories = categories;
	}
	public void setChargeUserDTO(List<ChargeUserDTO> chargeUserDTO) {
		this.chargeUserDTO = chargeUserDTO;
	}
	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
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
	/**
	 * No range check: any double, including NaN or a value outside -90 to 90, is stored as given.
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	/**
	 * Like latitude, accepts any double unchecked, although longitudes normally lie between -180
	 * and 180.
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setManagerUid(Long managerUid) {
		this.managerUid = managerUid;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setOpenFlag(Byte openFlag) {
		this.openFlag = openFlag;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setRanges(List<OfficeRangeDTO> ranges) {
		this.ranges = ranges;
	}
	public void setShortRentAttachments(List<OfficeAttachmentDTO> shortRentAttachments) {
		this.shortRentAttachments = shortRentAttachments;
	}
	public void setSpaceAttachments(List<OfficeAttachmentDTO> spaceAttachments) {
		this.spaceAttachments = spaceAttachments;
	}
	
	public void setStationAttachments(List<OfficeAttachmentDTO> stationAttachments) {
		this.stationAttachments = stationAttachments;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
