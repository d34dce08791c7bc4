/*
 * Carries the settings for creating a bill group: owner and namespace, group name, billing cycle,
 * bill-day and due-day rules, charging items, payee and late-fee options. Eight fields carry
 * @NotNull, and these are checked only when a Bean Validation validator runs; the rest may be
 * null. Values are stored and returned exactly as given, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

/** 
 *  <ul>
 *     <li> ownerType:所有者类型ownerType</li>
 *  	<li> ownerId:项目id或公司组id，在管理公司id下的APP为项目id，其它APP为园区id</li>
 *  	<li> organizationId:管理公司id</li>
 *  	<li> appId:对应服务市场应用的实例Id</li>
 *  	<li> namespaceId: 域空间id</li>
 *      <li> billGroupName: 账单组名字</li>
 *      <li> billingCycle: 账单周期 1：自然月 2:自然日 </li>
 *      <li> billDayType：1：账期自定义 2：按交租通知出账 3：按实际缴费出账</li>
 *      <li> billDay: 账单日</li>
 *      <li> billDayExpression：账单日表达式</li>
 *      <li> dueDayType：1：欠费自定义 2.相对账单日</li>
 *      <li> dueDay：欠费日</li>
 *      <li> dueDayExpression：欠费日表达式</li>
 *      <li> allScope：是否全部范围</li>
 *  </ul>
 */
public class CreateBillGroupCommand {
    @NotNull
    public String ownerType;
	@NotNull
	public Long ownerId;
    public Long organizationId;

    public Long appId;

	@NotNull
	public Integer namespaceId;

    @NotNull
    public String billGroupName;

    @NotNull
    public Byte billingCycle;

    /**
     * billDayType is required, but billDay and billDayExpression are not. Which of them must be
     * filled depends on the chosen type, and this class does not enforce it.
     */
    @NotNull
    public Byte billDayType;

    public Integer billDay;

    public String billDayExpression;

    @NotNull
    public Byte dueDayType;

    /**
     * dueDay is required even when dueDayType selects the rule relative to the bill day. The class
     * never compares dueDay with billDay.
     */
    @NotNull
    public Integer dueDay;

    public String dueDayExpression;

    /**
     * allScope is a boxed Boolean, so null is a third state alongside true and false.
     */
    public Boolean allScope;

	/**
	 * Duplicates, an empty list and null entries in chargingItemIdList are all accepted here.
	 */
	public List<Long> chargingItemIdList;

	// 分类
	public Long categoryId;

	/**
	 * bizPayeeId and bizPayeeType are both optional, and nothing requires them to be set together.
	 */
	public Long bizPayeeId;
	public String bizPayeeType;

	// 生成账单方式
	public Byte generateBillWayType;
	// 滞纳金标志
	public Byte lateFeeFlag;
	// 滞纳金利率
	public BigDecimal lateFeeRate;
	// 当前收款方 收款日期参数 账单日参数 周期参数
	public Long refId;

	public Byte lateFeeCalculateType;

	public String billingCycleExpression;

	public Byte getLateFeeCalculateType() {
		return lateFeeCalculateType;
	}

	public void setLateFeeCalculateType(Byte lateFeeCalculateType) {
		this.lateFeeCalculateType = lateFeeCalculateType;
	}

	public String getBillingCycleExpression() {
		return billingCycleExpression;
	}

	public void setBillingCycleExpression(String billingCycleExpression) {
		this.billingCycleExpression = billingCycleExpression;
	}

	public Long getBizPayeeId() {
		return bizPayeeId;
	}

	public void setBizPayeeId(Long bizPayeeId) {
		this.bizPayeeId = bizPayeeId;
	}

	public String getBizPayeeType() {
		return bizPayeeType;
	}

	public void setBizPayeeType(String bizPayeeType) {
		this.bizPayeeType = bizPayeeType;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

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

	public Integer getBillDay() {
		return billDay;
	}

	public void setBillDay(Integer billDay) {
		this.billDay = billDay;
	}

	public String getBillDayExpression() {
		return billDayExpression;
	}

	public void setBillDayExpression(String billDayExpression) {
		this.billDayExpression = billDayExpression;
	}


	public Byte getBillDayType() {
		return billDayType;
	}

	public void setBillDayType(Byte billDayType) {
		this.billDayType = billDayType;
	}

	public String getBillGroupName() {
		return billGroupName;
	}

	public void setBillGroupName(String billGroupName) {
		this.billGroupName = billGroupName;
	}

	public Byte getBillingCycle() {
		return billingCycle;
	}

	public void setBillingCycle(Byte billingCycle) {
		this.billingCycle = billingCycle;
	}

	public List<Long> getChargingItemIdList() {
		return chargingItemIdList;
	}

	/**
	 * The setter keeps the caller's list object itself, so adding to that list afterwards also
	 * changes this command.
	 */
	public void setChargingItemIdList(List<Long> chargingItemIdList) {
		this.chargingItemIdList = chargingItemIdList;
	}

	public Integer getDueDay() {
		return dueDay;
	}

	public void setDueDay(Integer dueDay) {
		this.dueDay = dueDay;
	}

	public String getDueDayExpression() {
		return dueDayExpression;
	}

	public void setDueDayExpression(String dueDayExpression) {
		this.dueDayExpression = dueDayExpression;
	}

	public Byte getDueDayType() {
		return dueDayType;
	}

	public void setDueDayType(Byte dueDayType) {
		this.dueDayType = dueDayType;
	}

	public Byte getGenerateBillWayType() {
		return generateBillWayType;
	}

	public void setGenerateBillWayType(Byte generateBillWayType) {
		this.generateBillWayType = generateBillWayType;
	}

	public Byte getLateFeeFlag() {
		return lateFeeFlag;
	}

	public void setLateFeeFlag(Byte lateFeeFlag) {
		this.lateFeeFlag = lateFeeFlag;
	}

	public BigDecimal getLateFeeRate() {
		return lateFeeRate;
	}

	/**
	 * lateFeeRate is taken as given with no range check, so 0.05 and 5 are both accepted. Setting
	 * lateFeeFlag does not force a rate to be present.
	 */
	public void setLateFeeRate(BigDecimal lateFeeRate) {
		this.lateFeeRate = lateFeeRate;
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
        // Output depends on how StringHelper.toJsonString renders this object, including the
        // charging item list.
        return StringHelper.toJsonString(this);
    }
}
