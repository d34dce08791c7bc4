/*
 * Collects the attributes for creating one apartment: where it sits (namespace, community,
 * building, floor and names), several area measures, rent, owning organization and classification
 * ids, plus status codes. Nothing here checks the values or relates them to each other, so nulls
 * or inconsistent areas reach the consumer as given. Each public field is paired with a getter and
 * setter over the same state, and toString passes the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * <ul>
 *     <li>buildingName: 楼栋名称</li>
 *     <li>apartmentName: 门牌</li>
 *     <li>ownerId: 企业ID</li>
 *     <li>categoryItemId: 房源来源</li>
 *     <li>decorateStatus: 装修状态</li>
 *     <li>chargeArea: 计租面积</li>
 *     <li>houseTypeId: 房间类型ID</li>
 *     <li>roomFunctionId: 房间功能ID</li>
 *     <li>sourceItemId: 房源性质ID</li>
 *     <li>investmentType: 投资类型，0：个人投资，1：公司投资</li>
 *     <li>areaSize: 套内面积</li>
 * </ul>
 */
public class CreateApartmentCommand {

	/**
	 * No validation annotations guard any field, so every boxed value may be null, and unboxing a
	 * null from a getter into a primitive throws NullPointerException.
	 */
	public Integer namespaceId;

	public Long communityId;

	/**
	 * The building is given both as an id and as text in buildingName; nothing here requires them
	 * to agree or prefers one over the other.
	 */
	public Long buildingId;

	public Long buildingFloorId;

	public String buildingName;

	public String apartmentName;

	/**
	 * The floor is text rather than a number or the id in buildingFloorId, so floor labels that
	 * are not integers fit here.
	 */
	public String apartmentFloor;

	/**
	 * The area fields are independent Doubles with no rule tying them together, so 80.0 in
	 * areaSize with 100.0 in buildArea is accepted, and so is the reverse.
	 */
	public Double areaSize;

	public Double rentArea;

	public Double freeArea;

	public Double useArea;

	public Double buildArea;

	public Double chargeArea;

	public Double sharedArea;

	/**
	 * Rent uses BigDecimal, unlike the Double areas, so an amount such as 3500.50 is kept exactly
	 * rather than as a binary fraction.
	 */
	public BigDecimal apartmentRent;

	/**
	 * The codes in apartmentRentType, decorateStatus and status are raw Byte values; this class
	 * defines no allowed set, so any value from -128 to 127 passes through.
	 */
	public Byte apartmentRentType;

	/**
	 * ownerId and organizationId are separate fields, and this class never fills one from the
	 * other.
	 */
	public Long ownerId;

	public Long organizationId;

	public Long categoryItemId;

	public Long sourceItemId;

	public Long roomFunctionId;

	public Long houseTypeId;

	public Byte investmentType;

	public Byte decorateStatus;

	/**
	 * Orientation is free text with no fixed set of values here.
	 */
	public String orientation;

	public Byte status;

	public String getApartmentFloor() {
		return apartmentFloor;
	}

	public String getApartmentName() {
		return apartmentName;
	}

	public BigDecimal getApartmentRent() {
		return apartmentRent;
	}

	public Byte getApartmentRentType() {
		return apartmentRentType;
	}

	public Double getAreaSize() {
		return areaSize;
	}

	public Double getBuildArea() {
		return buildArea;
	}

	public Long getBuildingFloorId() {
		return buildingFloorId;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public Long getCategoryItemId() {
		return categoryItemId;
	}

	public Double getChargeArea() {
		return chargeArea;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Byte getDecorateStatus() {
		return decorateStatus;
	}

	public Double getFreeArea() {
		return freeArea;
	}

	public Long getHouseTypeId() {
		return houseTypeId;
	}

	public Byte getInvestmentType() {
		return investmentType;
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

	public Double getRentArea() {
		return rentArea;
	}

	public Long getRoomFunctionId() {
		return roomFunctionId;
	}

	public Double getSharedArea() {
		return sharedArea;
	}

	public Long getSourceItemId() {
		return sourceItemId;
	}

	public Byte getStatus() {
		return status;
	}

	public Double getUseArea() {
		return useArea;
	}

	public void setApartmentFloor(String apartmentFloor) {
		this.apartmentFloor = apartmentFloor;
	}

	public void setApartmentName(String apartmentName) {
		this.apartmentName = apartmentName;
	}

	public void setApartmentRent(BigDecimal apartmentRent) {
		this.apartmentRent = apartmentRent;
	}

	public void setApartmentRentType(Byte apartmentRentType) {
		this.apartmentRentType = apartmentRentType;
	}

	public void setAreaSize(Double areaSize) {
		this.areaSize = areaSize;
	}

	public void setBuildArea(Double buildArea) {
		this.buildArea = buildArea;
	}

	public void setBuildingFloorId(Long buildingFloorId) {
		this.buildingFloorId = buildingFloorId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setCategoryItemId(Long categoryItemId) {
		this.categoryItemId = categoryItemId;
	}

	public void setChargeArea(Double chargeArea) {
		this.chargeArea = chargeArea;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setDecorateStatus(Byte decorateStatus) {
		this.decorateStatus = decorateStatus;
	}

	public void setFreeArea(Double freeArea) {
		this.freeArea = freeArea;
	}

	public void setHouseTypeId(Long houseTypeId) {
		this.houseTypeId = houseTypeId;
	}

	public void setInvestmentType(Byte investmentType) {
		this.investmentType = investmentType;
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

	public void setRentArea(Double rentArea) {
		this.rentArea = rentArea;
	}

	public void setRoomFunctionId(Long roomFunctionId) {
		this.roomFunctionId = roomFunctionId;
	}

	public void setSharedArea(Double sharedArea) {
		this.sharedArea = sharedArea;
	}

	public void setSourceItemId(Long sourceItemId) {
		this.sourceItemId = sourceItemId;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setUseArea(Double useArea) {
		this.useArea = useArea;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
