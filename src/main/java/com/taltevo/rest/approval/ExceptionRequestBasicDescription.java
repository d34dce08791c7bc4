/*
 * Holds the basic description of an attendance exception request: a type code, the punch
 * timestamp, a text description and a status name. All four fields are public and nullable, with
 * plain getters and setters. toString serializes the object to JSON through StringHelper.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * <p>
 * 异常申请请求的基本描述
 * </p>
 */
public class ExceptionRequestBasicDescription {

	/**
	 * <p>
	 * 异常类型：{@link ExceptionRequestType} 
	 * </p>
	 */
	public Byte exceptionRequestType;
	
	/**
	 * <p>
	 * 异常时间：Timestamp
	 * </p>
	 */
	public Timestamp punchDate;
	
	/**
	 * <p>
	 * 异常时间描述：str
	 * </p>
	 */
	public String punchDetail;
	
	/**
	 * <p>
	 * 申请类型：迟到, 早退, 漏打卡
	 * </p>
	 */
	public String punchStatusName;
	
	public ExceptionRequestBasicDescription() {
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Returns the raw byte rather than the enum; ExceptionRequestType.fromCode turns it into a
	 * constant and returns null for a null or unknown code.
	 */
	public Byte getExceptionRequestType() {
		return exceptionRequestType;
	}

	/**
	 * The Timestamp reference itself is returned, so a caller that mutates it changes this object.
	 */
	public Timestamp getPunchDate() {
		return punchDate;
	}

	public String getPunchDetail() {
		return punchDetail;
	}
	
	public String getPunchStatusName() {
		return punchStatusName;
	}

	public void setExceptionRequestType(Byte exceptionRequestType) {
		this.exceptionRequestType = exceptionRequestType;
	}

	public void setPunchDate(Timestamp punchDate) {
		this.punchDate = punchDate;
	}

	public void setPunchDetail(String punchDetail) {
		this.punchDetail = punchDetail;
	}

	public void setPunchStatusName(String punchStatusName) {
		this.punchStatusName = punchStatusName;
	}
	
}
