/*
 * Represents one bill row: the charged item and its rule, the target billed, the date range, the
 * apartment and building names, and three money amounts. The amount setters normalize each value
 * to two decimal places, rounding toward positive infinity, so amounts set through them always
 * have scale 2. Assigning the public fields directly skips that rounding. clone returns a shallow
 * field-by-field copy, and toString serializes the row as JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * <ul>账单
 * <li>amountOwed: 往期欠款</li>
 * <li>amountReceivable: 应收款 </li>
 * <li>amountReceived: 实收款 </li>
 * <li>dateStr: 导入账期</li>
 * <li>billStatus: 本账期</li>
 */
public class BillDTO implements Cloneable{
    public Long billItemId;
    public String billItemName;
    public Long billGroupRuleId;
    public String targetType;
    public String targetId;
    public String targetName;
    public String dateStrBegin;
    public String dateStrEnd;
    public String dateStr;
    public String apartmentName;
    public String buildingName;
    public String payStatus;

    public BigDecimal amountOwed;
    public BigDecimal amountReceivable;
    public BigDecimal amountReceived;
    public Byte billStatus;

    // 导入时的顺序
    public Integer defaultOrder;

	/**
	 * Shallow copy through Object.clone. Because the class implements Cloneable, super.clone does
	 * not throw here. The copied Strings and BigDecimals are immutable, so sharing them between
	 * the copy and the original lets neither change the other.
	 */
	public Object clone() {  
		BillDTO o = null;  
		try {  
			o = (BillDTO) super.clone();  
		} catch (CloneNotSupportedException e) {  
			e.printStackTrace();  
		}  
		return o;  
	} 
	 
	/**
	 * The getters return stored values unchanged. Only the three amount setters transform their
	 * input.
	 */
	public BigDecimal getAmountOwed() {
		return amountOwed;
	}
	public BigDecimal getAmountReceivable() {
		return amountReceivable;
	}

	public BigDecimal getAmountReceived() {
		return amountReceived;
	}

	public String getApartmentName() {
		return apartmentName;
	}

	public Long getBillGroupRuleId() {
		return billGroupRuleId;
	}

	public Long getBillItemId() {
		return billItemId;
	}

	public String getBillItemName() {
		return billItemName;
	}

	public Byte getBillStatus() {
		return billStatus;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getDateStr() {
		return dateStr;
	}
	
	public String getDateStrBegin() {
		return dateStrBegin;
	}

	public String getDateStrEnd() {
		return dateStrEnd;
	}

	public Integer getDefaultOrder() {
		return defaultOrder;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public String getTargetId() {
		return targetId;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setAmountOwed(BigDecimal amountOwed) {
		// ROUND_CEILING rounds toward positive infinity, so 10.001 becomes 10.01 and -10.009
		// becomes -10.00. A null argument throws NullPointerException before any assignment.
		this.amountOwed = amountOwed.setScale(2,BigDecimal.ROUND_CEILING);
	}
	
	public void setAmountReceivable(BigDecimal amountReceivable) {
		// Uses the same two-place ceiling rounding. For example, 99.991 is stored as 100.00.
		this.amountReceivable = amountReceivable.setScale(2,BigDecimal.ROUND_CEILING);
	}

	public void setAmountReceived(BigDecimal amountReceived) {
		// Also ceiling-rounded to two places, so an amount with more digits is never stored below
		// its given value.
		this.amountReceived = amountReceived.setScale(2,BigDecimal.ROUND_CEILING);
	}

	public void setApartmentName(String apartmentName) {
		this.apartmentName = apartmentName;
	}

	public void setBillGroupRuleId(Long billGroupRuleId) {
		this.billGroupRuleId = billGroupRuleId;
	}

	public void setBillItemId(Long billItemId) {
		this.billItemId = billItemId;
	}

	public void setBillItemName(String billItemName) {
		this.billItemName = billItemName;
	}

	public void setBillStatus(Byte billStatus) {
		this.billStatus = billStatus;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
	
	public void setDateStrBegin(String dateStrBegin) {
		this.dateStrBegin = dateStrBegin;
	}

	public void setDateStrEnd(String dateStrEnd) {
		this.dateStrEnd = dateStrEnd;
	}

	public void setDefaultOrder(Integer defaultOrder) {
		this.defaultOrder = defaultOrder;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
