/*
 * Entrance guard vendor codes held as primitive bytes and resolved by a linear scan over values().
 */
package com.taltevo.rest.launchpad;

/**
 * <ul>
 *     <li>NONE: 0.无 </li>
 *     <li>XINLIAN: 1.新联电子 </li>
 * </ul>
 */
public enum EntranceGuardVender {
	NONE((byte)0), XINLIAN((byte)1);

	private EntranceGuardVender(byte code){
		this.code = code;
	}

	public byte code;

	public byte getCode(){
		return this.code;
	}

	/**
	 * The unbraced for body covers only the if, so an unmatched code leaves the loop and reaches
	 * return null.
	 */
	public static EntranceGuardVender fromCode(byte code){
		for(EntranceGuardVender v: EntranceGuardVender.values())
			if(v.code == code)
				return v;
		return null;
	}

}
