/*
 * Gathers the values supplied to create an office cubicle order. These are the reserver's name,
 * enterprise name, enterprise id and contact token, a rental order number, the target space, an
 * owner type and id, a remark, rental and payment type codes, and the client app name. Each field
 * is public, with a getter and setter, and toString renders the command as JSON through
 * StringHelper.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class CreateOfficeCubicleOrderCommand {
	public String reserverName;
	public String reserverEnterpriseName;
	public String reserverContactToken;
	/**
	 * rentalOrderNo is a boxed Long rather than a String, so it holds a numeric order number or
	 * null.
	 */
	public Long rentalOrderNo;
	public Long spaceId;
    /**
     * ownerId and ownerType form a pair, a numeric id with a type string, in the same way as in
     * the other query types in this code.
     */
    public Long ownerId;
    public String ownerType;
	public Long reserverEnterpriseId;
    public String remark;
    /**
     * rentalType and paymentType are raw Byte codes; this class maps them to no enum and checks no
     * range, so any byte value or null is accepted.
     */
    public Byte rentalType;
    public String clientAppName;
	/**
	 * The field is set only through setPaymentType or direct assignment; no constructor or default
	 * gives it a value.
	 */
	public Byte paymentType;

	public String getReserverName() {
		return reserverName;
	}
	public void setReserverName(String reserverName) {
		this.reserverName = reserverName;
	}
	public String getReserverEnterpriseName() {
		return reserverEnterpriseName;
	}
	public void setReserverEnterpriseName(String reserverEnterpriseName) {
		this.reserverEnterpriseName = reserverEnterpriseName;
	}
	public String getReserverContactToken() {
		return reserverContactToken;
	}
	public void setReserverContactToken(String reserverContactToken) {
		this.reserverContactToken = reserverContactToken;
	}
	public Long getRentalOrderNo() {
		return rentalOrderNo;
	}
	public void setRentalOrderNo(Long rentalOrderNo) {
		this.rentalOrderNo = rentalOrderNo;
	}
	public Long getSpaceId() {
		return spaceId;
	}
	public void setSpaceId(Long spaceId) {
		this.spaceId = spaceId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public Long getReserverEnterpriseId() {
		return reserverEnterpriseId;
	}
	public void setReserverEnterpriseId(Long reserverEnterpriseId) {
		this.reserverEnterpriseId = reserverEnterpriseId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Byte getRentalType() {
		return rentalType;
	}
	public void setRentalType(Byte rentalType) {
		this.rentalType = rentalType;
	}
	public String getClientAppName() {
		return clientAppName;
	}
	public void setClientAppName(String clientAppName) {
		this.clientAppName = clientAppName;
	}

	public Byte getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(Byte paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * The JSON rendering via StringHelper includes whatever every field holds at the time it is
	 * called.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
