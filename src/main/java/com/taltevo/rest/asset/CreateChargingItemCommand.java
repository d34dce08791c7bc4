/*
 * Carries the input for creating a charging item: owner, namespace, display name, scope, category,
 * payee reference, remark and tax rate. No field has a validation annotation, so any of them may
 * be null. getDisplayName is the only accessor with logic; every other getter and setter passes
 * its field through unchanged.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/** 
 *  <ul>
 *     <li> appId：对应服务市场应用的实例Id</li>
 *     <li> namespaceId：域空间Id</li>
 *     <li> ownerType：所有者类型，同服务市场中的ownerType</li>
 *     <li> ownerId：所有者Id</li>
 *     <li> organizationId：管理公司Id</li>
 *  	<li> displayName: 费项名字</li>
 *      <li> remark: 备注</li>
 *      <li> allScope：是否全部范围</li>
 *      <li> taxRate：发票税率</li>
 *  </ul>
 */
public class CreateChargingItemCommand {
    public String ownerType;
	public Long ownerId;
    public Long organizationId;

    public Long appId;

    public Integer namespaceId;
    
    public String chargingItemType;

	public String displayName;

	public Boolean allScope;

    public Long categoryId;
    // 收款方
	public Long refId;

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public Boolean getAllScope() {
		return allScope;
	}

	public void setAllScope(Boolean allScope) {
		this.allScope = allScope;
	}

	public String getChargingItemType() {
		return chargingItemType;
	}

	public void setChargingItemType(String chargingItemType) {
		this.chargingItemType = chargingItemType;
	}

	public String getDisplayName() {
		// Null and "" both give null, and any other value is trimmed. Because the emptiness check
		// runs before trimming, "  Rent " yields "Rent" but "   " yields "" rather than null.
		if(this.displayName != null && !"".equals(this.displayName)) {
			return this.displayName.trim();
		}
		return null;
	}

	/**
	 * The setter stores the raw value and trimming happens only on read, so the public field can
	 * still hold surrounding spaces.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

	/**
	 * remark and taxRate are ordinary public fields like those above. taxRate has no range or
	 * scale check.
	 */
	public String remark;
	//税率
	public BigDecimal taxRate;
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}
}
