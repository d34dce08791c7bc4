/*
 * Carries a customer configuration request: the scope (namespace, scope type and scope id) plus
 * two Byte flags, one for status and one marking an item as required or not. The values are
 * exposed both as public fields and through getters and setters.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class CustomerConfigurationCommand {
	
	public Integer namespaceId;
	public String scopeType;
	public Long scopeId;
 
	//状态
	public Byte   status;
	//必填不必填
	public Byte   value;
	
	public CustomerConfigurationCommand() {
		super();
	}
	
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getScopeId() {
		return scopeId;
	}
	public String getScopeType() {
		return scopeType;
	}
	public Byte getStatus() {
		return status;
	}
	public Byte getValue() {
		return value;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setScopeId(Long scopeId) {
		this.scopeId = scopeId;
	}
	public void setScopeType(String scopeType) {
		this.scopeType = scopeType;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setValue(Byte value) {
		this.value = value;
	}	
	/**
	 * The string form is whatever StringHelper.toJsonString produces for this object.
	 */
	public String toString() {
        return StringHelper.toJsonString(this);
    }
}
