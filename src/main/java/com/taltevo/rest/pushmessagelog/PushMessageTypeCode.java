/*
 * Maps push message channels to byte codes, APP to 1 and SMS to 2, and fromCode maps a code back.
 */
package com.taltevo.rest.pushmessagelog;

public enum PushMessageTypeCode {
	APP((byte) 1), SMS((byte) 2);

	public byte code;

	private PushMessageTypeCode(byte code) {
		this.code = code;
	}

	public static PushMessageTypeCode fromCode(Byte code) {
		if (code != null) {
			for (PushMessageTypeCode c : PushMessageTypeCode.values()) {
				// The Byte is unboxed here, which is why null is checked first, and a code such as
				// 3 with no match returns null.
				if (code == c.code) {
					return c;
				}
			}
		}
		return null;
	}

	public byte getCode() {
		return code;
	}
}
