/*
 * Names the QR code handlers, each backed by a string code equal to the constant's name.
 */
package com.taltevo.rest.qrcode;

public enum QRCodeHandler {
	FLOW("FLOW"),PRINT("PRINT");

	public String code;

	private QRCodeHandler(String code) {
		this.code = code;
	}
	
	public static QRCodeHandler fromCode(String code) {
		if(code != null) {
			for(QRCodeHandler c : QRCodeHandler.values()) {
				// The match uses equals and is case sensitive, so "flow" returns null.
				if(code.equals(c.code)) {
					return c;
				}
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}
	
}
