/*
 * Carries one evaluation item definition of a flow as public fields with matching getters and
 * setters. The item is tied to a namespace and to a flow by main id and version. toString
 * delegates to StringHelper.toJsonString rather than listing the fields itself.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowEvaluateItemDTO {

	public Long id;
	public Integer namespaceId;
	public Long flowMainId;
	/**
	 * Read together with flowMainId to pick the version of the flow that this item belongs to.
	 */
	public Integer flowVersion;
	public String name;  //服务态度、响应速度、服务水平
	public Byte inputFlag;//0=单选；1=可以填写内容输入
	
	public FlowEvaluateItemDTO (){}
	
	public Long getFlowMainId() {
		return flowMainId;
	}

	public Integer getFlowVersion() {
		return flowVersion;
	}

	public Long getId() {
		return id;
	}

	public Byte getInputFlag() {
		return inputFlag;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setFlowMainId(Long flowMainId) {
		this.flowMainId = flowMainId;
	}

	public void setFlowVersion(Integer flowVersion) {
		this.flowVersion = flowVersion;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInputFlag(Byte inputFlag) {
		this.inputFlag = inputFlag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
