/*
 * Maps the hot marker of a tag to a byte code, 0 for NORMAL and 1 for HOT.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public enum HotFlag {

	NORMAL((byte) 0), HOT((byte) 1);

	public byte code;

	private HotFlag(byte code) {
		this.code = code;
	}

	/**
	 * Scans both constants in turn; any other byte, such as 2, returns null rather than throwing.
	 */
	public static HotFlag fromStatus(byte code) {
		for (HotFlag tp : HotFlag.values()) {
			if (tp.getCode() == code) {
				return tp;
			}
		}
		return null;
	}

	public byte getCode() {
		return this.code;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
