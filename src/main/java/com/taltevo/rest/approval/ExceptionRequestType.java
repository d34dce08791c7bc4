/*
 * Enumerates the span of a day an exception request covers, coded 1 to 3, and resolves a code back
 * to its constant.
 */
package com.taltevo.rest.approval;

public enum ExceptionRequestType {

	/**
	 * <ul>
	 * <li>1: 某天全天异常</li>
	 * <li>2: 某天上午异常</li>
	 * <li>3: 某天下午异常</li>
	 * </ul>
	 */
	ALL_DAY((byte)1), MORNING((byte)2), AFTERNOON((byte)3);
	
	public byte code;
	
	private ExceptionRequestType(byte code) {
		this.code = code;
	}
	
    public byte getCode() {
        return this.code;
    }
    
	public static ExceptionRequestType fromCode(Byte code) {
		if (code != null) {
			for (ExceptionRequestType r : ExceptionRequestType.values()) {
				// The Byte is unboxed for this comparison, so the null check above must come first
				// or a null code would throw.
				if (r.getCode() == code) {
					return r;
				}
			}
		}
		return null;
	}
}
