/*
 * Enumerates three pricing modes: unified, per user group and per VIP level. They have byte codes
 * 1 to 3, which fromCode reverses.
 */
package com.taltevo.rest.rentalv2;

public enum RentalUserPriceType {

	UNIFICATION((byte)1), // 统一价格
	USER_TYPE((byte)2),   // 群体定价
	VIP_TYPE((byte)3);    // vip定价
	
	public byte code;
	
	private RentalUserPriceType(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
	
	public static RentalUserPriceType fromCode(byte code) {
		for(RentalUserPriceType p : RentalUserPriceType.values()) {
			if(p.code == code) {
				return p;
			}
		}
		// Zero and any other unlisted byte give null.
		return null;
	}
	
}
