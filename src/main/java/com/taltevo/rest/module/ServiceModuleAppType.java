/*
 * Three app categories, each tied to a byte code from 0 to 2, with a lookup from a nullable Byte
 * back to its constant.
 */
package com.taltevo.rest.module;

/**
 * 
 * <ul>
 * <li>OA(0):办公</br></li>
 * <li>COMMUNITY(1):小区</li>
 * <li>PLATFORM(2):平台</li>
 * </ul>
 *
 */
public enum ServiceModuleAppType {

	OA((byte)0),COMMUNITY((byte)1),PLATFORM((byte)2);
	
	public byte code;
	
	private ServiceModuleAppType(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
	
	public  static ServiceModuleAppType  fromCode(Byte code) {
		if (code == null) {
			return null;
		}
		for(ServiceModuleAppType val : ServiceModuleAppType.values()) {
			// byteValue() unboxes for a value comparison; for example code 1 yields COMMUNITY, and
			// a code outside 0 to 2 yields null.
			if (code.byteValue() == val.getCode()) {
				return val;
			}
		}
		return null;
	}
}
