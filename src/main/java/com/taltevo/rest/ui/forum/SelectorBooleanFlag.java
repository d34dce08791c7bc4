package com.taltevo.rest.ui.forum;

/**
 * Encodes a boolean as a byte, with FALSE as 0 and TRUE as 1.
 */
public enum SelectorBooleanFlag {	
	FALSE((byte)0), TRUE((byte)1);		

	public byte code;
	
	private SelectorBooleanFlag(byte code) {
		this.code = code; 
	}
	
	public byte getCode() {
		return code;
	}
	
	/**
	 * Returns the constant whose code equals the given byte; a null input or a byte such as 5
	 * returns null.
	 */
	public static SelectorBooleanFlag fromCode(Byte code) {
		if(code != null) {
			for(SelectorBooleanFlag cl : SelectorBooleanFlag.values()) {
				if(cl.code == code.byteValue()) {
					return cl;
				}
			}
		}
		
		return null;
	}
}
