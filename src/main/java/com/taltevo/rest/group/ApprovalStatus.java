/*
 * Declares one status, WAITING_FOR_APPROVING with code 1, read through getCode. There is no lookup
 * from a code back to a constant.
 */
package com.taltevo.rest.group;

/**
 * Where a request stands in its approval; the code is what a request's status holds.
 */
public enum ApprovalStatus {
	WAITING_FOR_APPROVING((byte)1);

	private byte code;

	ApprovalStatus(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
}
