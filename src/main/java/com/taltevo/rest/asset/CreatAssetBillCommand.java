/*
 * Carries the input for creating an asset bill: the owner, the target it belongs to, and one
 * optional amount per fee kind. All of these sit in public fields with matching plain getters and
 * setters. Nothing is computed or checked inside the class. The four @NotNull fields are enforced
 * only when a Bean Validation validator is run on the object, and toString hands the whole object
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

/**
 * Every field is public, so callers and binders can set values directly or through the setters
 * with the same effect. Neither path trims, copies or validates anything.
 */
public class CreatAssetBillCommand {
	@NotNull
	public String ownerType;
	@NotNull
	public Long ownerId;
	/**
	 * organizationId and addressId are optional ids. Nothing in this class ties them to ownerId or
	 * to each other.
	 */
	public Long organizationId;
	public Long addressId;
	//合同id
	@NotNull
	public Long targetId;
	@NotNull
	public String targetType;
	/**
	 * accountPeriod is a boxed Long with no unit or range check here, and a null passes straight
	 * through to whatever consumes the command.
	 */
	public Long accountPeriod;
	public String contactNo;
	
	/**
	 * Fee amounts have no initializer, so an omitted fee reads as null, not BigDecimal.ZERO, and
	 * code that sums them must handle null itself. Scale and sign are kept as supplied: 100 and
	 * 100.00 both pass unchanged, and a negative amount is not rejected.
	 */
	public BigDecimal rental;
	public BigDecimal maintenanceFee;
	public BigDecimal propertyManagementFee;

	public BigDecimal unitMaintenanceFund;
	public BigDecimal extraAirConditionFee;
	public BigDecimal parkingFee;
	
	public BigDecimal publicWaterFee;
	public BigDecimal publicElectricityFee;
	public BigDecimal gasOilProcessFee;
	
	public BigDecimal privateWaterFee;
	public BigDecimal privateElectricityFee;
	/**
	 * depositFromLease is grouped with the fee amounts and behaves the same way: a nullable
	 * BigDecimal with no sign check.
	 */
	public BigDecimal depositFromLease;
	
	public BigDecimal hatchServiceFee;
	public BigDecimal pressurizedFee;
	
	public BigDecimal wasteDisposalFee;
	public BigDecimal pollutionDischargeFee;
	
	public BigDecimal coolingWaterFee;
	
	public BigDecimal weakCurrentSlotFee;
	
	
	/**
	 * lateFee and other are single optional amounts like the fees above. other is one more
	 * BigDecimal slot, not a collection of extra items.
	 */
	public BigDecimal lateFee;
	public BigDecimal other;

	/**
	 * buildingName and apartmentName are free text held next to addressId. Nothing here keeps the
	 * names consistent with that id.
	 */
	public String buildingName;

	public String apartmentName;

	// 1.按签约日拆分 2.按收款日拆分 3.按精确周期拆分
	public  Byte source;
	//合同上使用的模板版本号
	public  Long templateVersion;

	public Long getAccountPeriod() {
		return accountPeriod;
	}

	public Long getAddressId() {
		return addressId;
	}

	public String getApartmentName() {
		return apartmentName;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getContactNo() {
		return contactNo;
	}

	public BigDecimal getCoolingWaterFee() {
		return coolingWaterFee;
	}

	public BigDecimal getDepositFromLease() {
		return depositFromLease;
	}

	public BigDecimal getExtraAirConditionFee() {
		return extraAirConditionFee;
	}

	public BigDecimal getGasOilProcessFee() {
		return gasOilProcessFee;
	}

	public BigDecimal getHatchServiceFee() {
		return hatchServiceFee;
	}

	public BigDecimal getLateFee() {
		return lateFee;
	}

	public BigDecimal getMaintenanceFee() {
		return maintenanceFee;
	}
	
	public Long getOrganizationId() {
		return organizationId;
	}

	public BigDecimal getOther() {
		return other;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public BigDecimal getParkingFee() {
		return parkingFee;
	}

	public BigDecimal getPollutionDischargeFee() {
		return pollutionDischargeFee;
	}

	public BigDecimal getPressurizedFee() {
		return pressurizedFee;
	}

	public BigDecimal getPrivateElectricityFee() {
		return privateElectricityFee;
	}

	public BigDecimal getPrivateWaterFee() {
		return privateWaterFee;
	}

	public BigDecimal getPropertyManagementFee() {
		return propertyManagementFee;
	}

	public BigDecimal getPublicElectricityFee() {
		return publicElectricityFee;
	}

	public BigDecimal getPublicWaterFee() {
		return publicWaterFee;
	}

	public BigDecimal getRental() {
		return rental;
	}



	/**
	 * source is a boxed Byte returned exactly as stored. Null, or any value outside the three
	 * split modes, is not rejected by this class.
	 */
	public Byte getSource() {
		return source;
	}

	public Long getTargetId() {
		return targetId;
	}



	public String getTargetType() {
		return targetType;
	}

	/**
	 * templateVersion is returned unchanged. Nothing here checks that it matches the template
	 * actually used by targetId.
	 */
	public Long getTemplateVersion() {
		return templateVersion;
	}

	public BigDecimal getUnitMaintenanceFund() {
		return unitMaintenanceFund;
	}



	public BigDecimal getWasteDisposalFee() {
		return wasteDisposalFee;
	}



	public BigDecimal getWeakCurrentSlotFee() {
		return weakCurrentSlotFee;
	}

	/**
	 * Each setter stores its argument as given, with no null check, so calling a setter with null
	 * clears a value set earlier.
	 */
	public void setAccountPeriod(Long accountPeriod) {
		this.accountPeriod = accountPeriod;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public void setApartmentName(String apartmentName) {
		this.apartmentName = apartmentName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public void setCoolingWaterFee(BigDecimal coolingWaterFee) {
		this.coolingWaterFee = coolingWaterFee;
	}

	public void setDepositFromLease(BigDecimal depositFromLease) {
		this.depositFromLease = depositFromLease;
	}

	public void setExtraAirConditionFee(BigDecimal extraAirConditionFee) {
		this.extraAirConditionFee = extraAirConditionFee;
	}

	public void setGasOilProcessFee(BigDecimal gasOilProcessFee) {
		this.gasOilProcessFee = gasOilProcessFee;
	}

	public void setHatchServiceFee(BigDecimal hatchServiceFee) {
		this.hatchServiceFee = hatchServiceFee;
	}

	public void setLateFee(BigDecimal lateFee) {
		this.lateFee = lateFee;
	}

	public void setMaintenanceFee(BigDecimal maintenanceFee) {
		this.maintenanceFee = maintenanceFee;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setOther(BigDecimal other) {
		this.other = other;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setParkingFee(BigDecimal parkingFee) {
		this.parkingFee = parkingFee;
	}

	public void setPollutionDischargeFee(BigDecimal pollutionDischargeFee) {
		this.pollutionDischargeFee = pollutionDischargeFee;
	}

	public void setPressurizedFee(BigDecimal pressurizedFee) {
		this.pressurizedFee = pressurizedFee;
	}

	public void setPrivateElectricityFee(BigDecimal privateElectricityFee) {
		this.privateElectricityFee = privateElectricityFee;
	}

	public void setPrivateWaterFee(BigDecimal privateWaterFee) {
		this.privateWaterFee = privateWaterFee;
	}

	public void setPropertyManagementFee(BigDecimal propertyManagementFee) {
		this.propertyManagementFee = propertyManagementFee;
	}

	public void setPublicElectricityFee(BigDecimal publicElectricityFee) {
		this.publicElectricityFee = publicElectricityFee;
	}

	public void setPublicWaterFee(BigDecimal publicWaterFee) {
		this.publicWaterFee = publicWaterFee;
	}

	public void setRental(BigDecimal rental) {
		this.rental = rental;
	}



	public void setSource(Byte source) {
		this.source = source;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}



	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public void setTemplateVersion(Long templateVersion) {
		this.templateVersion = templateVersion;
	}

	public void setUnitMaintenanceFund(BigDecimal unitMaintenanceFund) {
		this.unitMaintenanceFund = unitMaintenanceFund;
	}



	public void setWasteDisposalFee(BigDecimal wasteDisposalFee) {
		this.wasteDisposalFee = wasteDisposalFee;
	}



	public void setWeakCurrentSlotFee(BigDecimal weakCurrentSlotFee) {
		this.weakCurrentSlotFee = weakCurrentSlotFee;
	}

	@Override
	public String toString() {
		// Serialization is delegated to StringHelper.toJsonString, so the text produced, including
		// every fee amount, depends on how that helper renders this object.
		return StringHelper.toJsonString(this);
	}
	
}
