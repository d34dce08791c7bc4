/*
 * Describes one failed row from a signup import: the row number, a text description, and a
 * handle-type byte whose values the class comment points to. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * 	<li>rowNum: 错误的行数</li>
 *  <li>description: 错误的描述</li>
 *  <li>handleType: 错误的处理类型，{@link com.taltevo.rest.activity.ImportSignupInfoHandleType}</li>
 * </ul>
 */
public class ImportSignupErrorDTO {
	/**
	 * All three fields are boxed and start null; no range is enforced on rowNum.
	 */
	public Integer rowNum;
	public String description;
	public Byte handleType;

	public String getDescription() {
		return description;
	}

	public Byte getHandleType() {
		return handleType;
	}

	public Integer getRowNum() {
		return rowNum;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHandleType(Byte handleType) {
		this.handleType = handleType;
	}

	public void setRowNum(Integer rowNum) {
		this.rowNum = rowNum;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
