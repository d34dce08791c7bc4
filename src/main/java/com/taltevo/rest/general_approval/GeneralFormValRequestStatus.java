/*
 * Processing state of a form-value request, stored as the byte codes 0, 1, 2, 3 and 5.
 */
package com.taltevo.rest.general_approval;

public enum GeneralFormValRequestStatus {

	WAIT((byte) 0), HANDLING((byte) 1), FINISH((byte) 2), CANCELED((byte) 3), DELETE((byte) 5);

	public byte code;

	GeneralFormValRequestStatus(byte code) {
		this.code = code;
	}

	/**
	 * Returns null for a null Byte or for a code with no constant, such as 4. Otherwise it unboxes
	 * the code and scans the constants, so (byte) 5 returns DELETE.
	 */
	public static GeneralFormValRequestStatus fromCode(Byte code) {
		if (code == null)
			return null;
		for (GeneralFormValRequestStatus status : GeneralFormValRequestStatus.values()) {
			if (status.getCode() == code.byteValue())
				return status;
		}
		return null;
	}

	public byte getCode() {
		return code;
	}

}
