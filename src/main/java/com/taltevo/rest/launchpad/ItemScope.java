/*
 * Plain holder for one scope entry: scope type code, scope id, apply policy and default order. All
 * fields are nullable boxed values with no validation constraints, and toString emits JSON.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

/**
 * <p>每个应用项支持的实体范围</p>
 *
 */
public class ItemScope {
	/**
	 * <p>范围实体类型</p>
	 */
	public Byte scopeCode;
	
	/**
	 * <p>相应范围实体的id</p>
	 */
	public Long scopeId;
	
	/**
	 * <p>申请策略</p>
	 */
	public Byte applyPolicy;
	
	/**
	 * <p>默认排序值</p>
	 */
	public Integer defaultOrder;

	
	public Byte getApplyPolicy() {
		return applyPolicy;
	}

	/**
	 * May be null, since nothing here sets a default order.
	 */
	public Integer getDefaultOrder() {
		return defaultOrder;
	}

	public Byte getScopeCode() {
		return scopeCode;
	}

	public Long getScopeId() {
		return scopeId;
	}

	public void setApplyPolicy(Byte applyPolicy) {
		this.applyPolicy = applyPolicy;
	}

	public void setDefaultOrder(Integer defaultOrder) {
		this.defaultOrder = defaultOrder;
	}

	public void setScopeCode(Byte scopeCode) {
		this.scopeCode = scopeCode;
	}

	public void setScopeId(Long scopeId) {
		this.scopeId = scopeId;
	}

	/**
	 * Serializes all four fields as JSON.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
