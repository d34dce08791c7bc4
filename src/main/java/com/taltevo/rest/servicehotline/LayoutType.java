/*
 * Two layout kinds, each tied to a byte code that fromCode maps back to its constant.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public enum LayoutType {

	SERVICE_HOTLINE((byte) 1), ZHUANSHU_SERVICE((byte) 2);

	public Byte code;

	LayoutType(Byte code) {
		this.code = code;
	}

	/**
	 * Compares byte values across values(), so a code of 2 yields ZHUANSHU_SERVICE; null or an
	 * unmatched code such as 3 yields null.
	 */
	public static LayoutType fromCode(Byte code) {

		if (null != code) {
			for (LayoutType status : values()) {
				if (code.byteValue() == status.code.byteValue()) {
					return status;
				}
			}
		}

		return null;
	}

	public Byte getCode() {
		return code;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
