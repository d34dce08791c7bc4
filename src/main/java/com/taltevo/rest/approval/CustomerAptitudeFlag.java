/*
 * Maps the byte codes 0 and 1 to two customer aptitude constants, and fromCode resolves a code
 * back to its constant by a linear scan over values().
 */
package com.taltevo.rest.approval;

public enum CustomerAptitudeFlag {
	
	/**
	 * <ul>
	 * <li>0: 没有客户认真</li>
	 * <li>1: 有客户认真</li>
	 * </ul>
	 */
	NOAPTITUDE((byte)0), APTITUDE((byte)1);
	
	public byte code;
	
	private CustomerAptitudeFlag(byte code){
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
		
	/**
	 * Returns null for a null code or for any code with no constant; for example,
	 * fromCode((byte)2) matches neither 0 nor 1 and returns null.
	 */
	public static CustomerAptitudeFlag fromCode(Byte code){
		if(code != null){
			for(CustomerAptitudeFlag r : CustomerAptitudeFlag.values()){
				if(code.byteValue() == r.getCode()){
					return r;
				}
			}
		}
		return null;
	}

}
