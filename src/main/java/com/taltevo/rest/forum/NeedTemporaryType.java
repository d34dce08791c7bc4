package com.taltevo.rest.forum;

/**
 * <p>
 *     PUBLISH : 已发布的
 * </p>
 * <p>
 *     ALL : 所有
 * </p>
 * <p>
 *     TEMPORARY : 草稿
 * </p>
 */
public enum NeedTemporaryType {

	PUBLISH((byte)0), ALL((byte)1), TEMPORARY((byte)2);

	public Byte code;

	private NeedTemporaryType(Byte code) {
		this.code = code;
	}

	/**
	 * Byte.equals compares values, so boxed codes outside the cache still match; null or unknown
	 * codes give null.
	 */
	public static NeedTemporaryType fromCode(Byte code) {

		if (code != null) {
			for (NeedTemporaryType type : NeedTemporaryType.values()) {
				if (code.equals(type.code)) {
					return type;
				}
			}
		}

		return null;
	}
	
	public Byte getCode() {
		return code;
	}
	
}
