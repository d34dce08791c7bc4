/*
 * Holds an account ID together with an error code, description and details, and prints itself as
 * JSON through StringHelper.
 */
package com.taltevo.rest.investment;

import com.taltevo.util.StringHelper;

public class RAAccountObject {
	public String AccountID;// 账号ID
	public Integer errorCode;// 错误代码
	public String errorDescription;// 错误描述
	public String errorDetails;// 错误信息

	public String getAccountID() {
		return AccountID;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public String getErrorDetails() {
		return errorDetails;
	}

	/**
	 * The field name starts with a capital letter, so the parameter accountID does not shadow it
	 * and the assignment needs no this.
	 */
	public void setAccountID(String accountID) {
		AccountID = accountID;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public void setErrorDetails(String errorDetails) {
		this.errorDetails = errorDetails;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
