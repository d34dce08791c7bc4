/*
 * Lifecycle status of a form, stored as a byte code: 0 is INVALID, 1 is CONFIG and 2 is RUNNING.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public enum GeneralFormStatus {

	INVALID((byte) 0), CONFIG((byte) 1), RUNNING((byte) 2);

	public byte code;

	GeneralFormStatus(byte code) {
		this.code = code;
	}

	/**
	 * Scans every constant in turn. An unknown code such as 3 returns null instead of throwing an
	 * exception.
	 */
	public static GeneralFormStatus fromCode(byte code){
		for (GeneralFormStatus status : GeneralFormStatus.values()){
			if (status.getCode() == code)
				return status;
		}
		return null;
	}

	public byte getCode() {
		return code;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
