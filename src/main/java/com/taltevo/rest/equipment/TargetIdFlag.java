/*
 * Maps the byte codes 0 and 1 to NO and YES, and finds a constant by scanning all constants for a
 * matching code.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>NO(0): 无目标对象 </li>
 * <li>YES(1): 有目标对象 </li>
 * </ul>
 *
 */
public enum TargetIdFlag {

	NO((byte) 0), YES((byte) 1);

	public Byte code;

	private TargetIdFlag(Byte code) {
		this.code = code;
	}

	public static TargetIdFlag fromStatus(Byte status) {
		for (TargetIdFlag value : TargetIdFlag.values()) {
			// equals compares the boxed Byte values, so a null argument matches no constant and
			// the method returns null.
			if (value.getCode().equals(status)) {
				return value;
			}
		}
		return null;
	}

	public Byte getCode() {
		return this.code;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
