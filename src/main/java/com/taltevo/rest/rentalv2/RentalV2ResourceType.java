/*
 * Two resource kinds keyed by lowercase string codes; no lookup from a code is provided.
 */
package com.taltevo.rest.rentalv2;

public enum RentalV2ResourceType {
	CONFERENCE("conference"), VIP_PARKING("vip_parking");

	RentalV2ResourceType(String code) {
		this.code = code;
	}

	public String code;

	public String getCode() {
		return code;
	}
}
