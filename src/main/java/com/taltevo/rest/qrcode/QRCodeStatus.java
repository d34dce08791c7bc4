/*
 * Assigns byte codes 0, 1 and 2 to QR code states, and fromCode maps a code back to its state.
 */
package com.taltevo.rest.qrcode;

public enum QRCodeStatus {
	INACTIVE((byte)0),WAITING_FOR_CONFIRMATION((byte)1),ACTIVE((byte)2);

	public byte code;

	private QRCodeStatus(byte code) {
		this.code = code;
	}
	
	public static QRCodeStatus fromCode(Byte c) {
		if(c != null) {
			for(QRCodeStatus code : QRCodeStatus.values()) {
				// byteValue reads the boxed value after the null check, so a code such as 3
				// returns null.
				if(code.code == c.byteValue()) {
					return code;
				}
			}
		}
		return null;
	}

	public byte getCode() {
		return code;
	}

}
