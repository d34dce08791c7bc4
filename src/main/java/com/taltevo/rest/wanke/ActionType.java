/*
 * Maps one-byte codes to action kinds, and turns a boxed code back into its constant.
 */
package com.taltevo.rest.wanke;

public enum ActionType {
	/**
	 * 为空
	 */
	NONE((byte)0x00),
	
	/**
	 * 物业报修
	 */
	PM_REPAIR((byte)0x01);
	
	public byte code;
	
	private ActionType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	/**
	 * Returns null for a null argument and for any byte that no constant carries, such as 2. The
	 * Byte is unboxed for the == comparison.
	 */
	public static ActionType fromCode(Byte code) {
		if(code == null) {
			return null;
		}
		
		for(ActionType value : ActionType.values()) {
			if(value.code == code) {
				return value;
			}
		}
		
		return null;
	}
}
