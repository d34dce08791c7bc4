/*
 * Response record describing one address of an owner: its building, apartment, full address text,
 * charge area, orientation, living date and status, and authentication type. Each value is held in
 * a public field with a getter and setter. toString serializes the whole record to JSON through
 * StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

public class OrganizationOwnerAddressDTO {

	public Long	addressId;	
	
	/**
	 * Held as a nullable Byte rather than a boolean, so an unset value (null) stays distinct from
	 * an explicit code.
	 */
	public Byte	addressExists;
	
	public String	building;
	
	public String	apartment;
	
	public String	address;
	
	public Double	chargeArea;		// 计费面积;
										
	public String	orientation;
	
	/**
	 * Carried as text, unlike the Long checkInDate on OrganizationOwnerAddressCommand, so whatever
	 * fills it must already have formatted the date.
	 */
	public	String  livingDate;	
	
	/**
	 * Text form of a status, kept separate from the Byte apartmentLivingStatus below, so the two
	 * fields can hold different values.
	 */
	public String  livingStatus;
	
	public String  authType;
	
	public Byte    apartmentLivingStatus;//apartment对应的住户的地址表livingStatus;

	public String getAddress() {
		return address;
	}

	public Byte getAddressExists() {
		return addressExists;
	}

	public Long getAddressId() {
		return addressId;
	}

	public String getApartment() {
		return apartment;
	}

	public Byte getApartmentLivingStatus() {
		return apartmentLivingStatus;
	}

	public String getAuthType() {
		return authType;
	}

	public String getBuilding() {
		return building;
	}

	public Double getChargeArea() {
		return chargeArea;
	}

	public String getLivingDate() {
		return livingDate;
	}

	public String getLivingStatus() {
		return livingStatus;
	}

	public String getOrientation() {
		return orientation;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressExists(Byte addressExists) {
		this.addressExists = addressExists;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public void setApartment(String apartment) {
		this.apartment = apartment;
	}

	public void setApartmentLivingStatus(Byte apartmentLivingStatus) {
		this.apartmentLivingStatus = apartmentLivingStatus;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setChargeArea(Double chargeArea) {
		this.chargeArea = chargeArea;
	}

	public void setLivingDate(String livingDate) {
		this.livingDate = livingDate;
	}

	public void setLivingStatus(String livingStatus) {
		this.livingStatus = livingStatus;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	@Override
    public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
