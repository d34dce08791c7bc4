/*
 * Settings for a numeric form field: a default value held as a String and a length limit. Both use
 * reference types, so each is null until set.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GeneralFormNumDTO {

	/** 默认值 */
	public String defaultValue;
	/** 字符长度限制 */
	public Integer limitLength;

	public String getDefaultValue() {
		return defaultValue;
	}

	public Integer getLimitLength() {
		return limitLength;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setLimitLength(Integer limitLength) {
		this.limitLength = limitLength;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
