/*
 * Has the same scope, status and required-or-not fields as CustomerConfigurationCommand and adds
 * an id, so each configuration entry it carries can be told apart by that id.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class CustomerConfigurationDTO {
	/**
	 * Boxed Long, so id stays null on a new instance until a setter or direct assignment fills it;
	 * the command class has no such field.
	 */
	public Long id;
	public Integer namespaceId;
	public String scopeType;
	public Long scopeId;
 
	//状态
	public Byte   status;
	//必填不必填
	public Byte   value;
	
	public CustomerConfigurationDTO() {
		super();
	}
	
	public Long getId() {
		return id;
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
	public void setId(Long id) {
		this.id = id;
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
	public String toString() {
        return StringHelper.toJsonString(this);
    }
}
