/*
 * Maps a tag's status to a byte code, 0 for INACTIVE and 1 for ACTIVE, and back again.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public enum HotTagStatus {

	INACTIVE((byte) 0), ACTIVE((byte) 1);

	public byte code;

	private HotTagStatus(byte code) {
		this.code = code;
	}

	/**
	 * Linear scan over both constants; an unknown byte such as 5 gives null, so callers must check
	 * the result.
	 */
	public static HotTagStatus fromStatus(byte code) {
		for (HotTagStatus tp : HotTagStatus.values()) {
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
