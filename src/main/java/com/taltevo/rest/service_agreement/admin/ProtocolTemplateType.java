/*
 * Maps SERVICE and PRIVACY to the byte codes 1 and 2.
 */
package com.taltevo.rest.service_agreement.admin;

public enum ProtocolTemplateType {

    SERVICE((byte) 1), PRIVACY((byte) 2);

	public Byte code;

	private ProtocolTemplateType(Byte code) {
		this.code = code;
	}

	/**
	 * A null code returns null, and so does an unmatched one such as 0. equals compares boxed Byte
	 * values, so fromCode((byte) 2) gives PRIVACY.
	 */
	public static ProtocolTemplateType fromCode(Byte code) {
		if (code != null) {
			for (ProtocolTemplateType protocolTemplateType : ProtocolTemplateType.values()) {
				if (code.equals(protocolTemplateType.code)) {
					return protocolTemplateType;
				}
			}
		}
		return null;
	}

	public Byte getCode() {
		return code;
	}
}
