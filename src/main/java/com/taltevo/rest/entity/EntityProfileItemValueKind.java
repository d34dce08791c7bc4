/*
 * Lists two kinds of profile item value, each tied to a fixed byte code so the kind can be stored
 * or sent as a number.
 */
package com.taltevo.rest.entity;

public enum EntityProfileItemValueKind {
	
	OPAQUE_JSON_OBJECT((byte)0),
	
	ENTITY_DESCRIPTOR((byte)1);
	
	public byte code;
	
	private EntityProfileItemValueKind(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}
	
	public static EntityProfileItemValueKind fromCode(Byte code) {
		if(code == null)
			return null;
		
		switch((int)code) {
		case 0 :
			return OPAQUE_JSON_OBJECT;
		case 1 :
			return ENTITY_DESCRIPTOR;
		// Any code other than 0 or 1 returns null, as does a null input, so callers must check for
		// null.
		default :
			return null;
		}
	}
}
