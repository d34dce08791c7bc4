/*
 * Defines the three roster states and their byte codes, and converts a stored code back to a
 * state; a missing or unmatched code is read as confirmed rather than rejected.
 */
package com.taltevo.rest.activity;

/**
 * <ul>
 *  <li>CANCEL: 0, 取消报名</li>
 *  <li>REJECT: 1, 拒绝报名</li>
 *  <li>NORMAL: 2, 已确认</li>
 * </ul>
 */
public enum ActivityRosterStatus { 
	CANCEL((byte)0), 
	REJECT((byte)1),
	NORMAL((byte)2);
	
	public byte code;
	private ActivityRosterStatus( byte code ) { 
		this.code = code; 
	}
	
	public static ActivityRosterStatus fromCode( Byte code ) { 
		if(code != null) {
			for( ActivityRosterStatus status : ActivityRosterStatus.values() ) { 
				if( status.getCode() == code.byteValue() ) {
	                return status;
	            }
			}	
		}
		
		// Reached for a null code or any value outside 0 to 2. For example, 7 returns NORMAL.
		return NORMAL;
	}

	public byte getCode() {
		return code;
	}
}
