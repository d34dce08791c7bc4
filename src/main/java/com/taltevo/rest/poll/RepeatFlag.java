/*
 * Byte-coded flag, with 0 as NO and 1 as YES.
 */
package com.taltevo.rest.poll;

public enum RepeatFlag {
	NO((byte)0), YES((byte)1);
	RepeatFlag(byte code) {
		this.code = code;
	}
	public byte code;
	public static RepeatFlag fromCode(Byte code) {
		for (RepeatFlag flag : RepeatFlag.values()) {
			// Boxing the constant and calling equals means a null argument matches nothing, so
			// fromCode(null) returns null.
			if (Byte.valueOf(flag.code).equals(code)) {
				return flag;
			}
		}
		return null;
	}
	public byte getCode() {
		return code;
	}
}
