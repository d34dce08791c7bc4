/*
 * Maps payment-user states to stored byte codes 0, 1 and 2.
 */
package com.taltevo.rest.order;

public enum PaymentUserStatus {
	INACTIVE((byte) 0x00),
	WAITING_FOR_APPROVAL((byte) 0x01),
	ACTIVE((byte) 0x02);
	
	
	public byte code;
	
	private PaymentUserStatus(byte code) {
		this.code = code;
	}
	
	/**
	 * Linear scan over the constants; null or unknown codes give null, e.g. 2 gives ACTIVE and 3
	 * gives null.
	 */
	public static PaymentUserStatus fromCode(Byte code) {
		if(code != null) {
			for(PaymentUserStatus status : PaymentUserStatus.values()) {
				if(status.getCode() == code) {
					return status;
				}
			}
		}
		
		return null;
	}

	public byte getCode() {
		return code;
	}
}
