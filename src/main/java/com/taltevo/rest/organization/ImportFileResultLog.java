/*
 * Holds one result entry of a file import: a payload of type T, its spreadsheet sheet and row,
 * field name, error text and scope. The scope is fixed when the entry is built, the other fields
 * are filled through setters, and toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class ImportFileResultLog<T> {

	//excel中当前行
	public Integer code;
	
	/**
	 * The payload type T is chosen by whoever creates the log, so one class serves every kind of
	 * imported record.
	 */
	public T data;
	
	public String errorDescription;

	//错误日志类型 @see ErrorLogType
	public String errorLog;
	
	public String fieldName;
	
	//作用域，即导入任务的类型。用于 rest 返回值 @see ImportFileTaskType , 在 rest 返回端统一赋值
	public String scope;
	
	//excel中当前sheet页
	public String sheetName;
	
	/**
	 * This is the only constructor, so every entry needs a scope; code, data, fieldName, sheetName
	 * and both error fields stay null until set.
	 */
	public ImportFileResultLog(String scope){
		this.scope = scope;
	} 
	
	public Integer getCode() {
		return code;
	}

	public T getData() {
		return data;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public String getErrorLog() {
		return errorLog;
	} 
	
	public String getFieldName() {
		return fieldName;
	}

	public String getScope() { 
		return scope;
	}

	public String getSheetName() {
		return sheetName;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public void setErrorLog(String errorLog) {
		this.errorLog = errorLog;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
