/*
 * Maps a byte code to whether leasing is promoted in the park, 0 off and 1 on.
 */
package com.taltevo.rest.techpark.expansion;

/**
 *<ul>
 * <li>0:不在该园区招租</li>
 * <li>1:在该园区招租</li>
 * 
 *</ul>
 *
 */
public enum LeasePromotionFlag {
	
	
	/**
	 * DISABLED(0)-不在该园区招租
	 */
DISABLED((byte) 0),
	
	
	/**
	 * ENABLED(1)-在该园区招租
	 */
ENABLED((byte) 1);
	
	
	public byte code;
	private LeasePromotionFlag (byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Null returns null without scanning; otherwise the unboxed value is matched, and unknown
	 * codes like 5 give null.
	 */
	public static LeasePromotionFlag fromCode(Byte code) {
		if(code != null){
			for (LeasePromotionFlag lpf : LeasePromotionFlag.values()) {
				if (lpf.code==code.byteValue()) {
					return lpf;
				}
			}
		}
		return null;
	}
}
