/*
 * Lists the QR code sources with string codes, and fromCode resolves a code back to its constant.
 */
package com.taltevo.rest.qrcode;

public enum QRCodeSource {
	INDEX("INDEX"),OTHER("OTHER"),FLOW("FLOW");

	public String code;

	private QRCodeSource(String code) {
		this.code = code;
	}
	
	public static QRCodeSource fromCode(String code) {
		if(code != null) {
			for(QRCodeSource c : QRCodeSource.values()) {
				// Only exact, case-sensitive matches succeed, so "index" or a null code yields
				// null.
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
