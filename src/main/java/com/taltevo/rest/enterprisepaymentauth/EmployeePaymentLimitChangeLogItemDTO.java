/*
 * Describes one entry of an employee's payment limit change history: which item changed, by how
 * much, the limit left after the change and the kind of operation. It is a plain holder with
 * public fields, accessors and a JSON toString.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class EmployeePaymentLimitChangeLogItemDTO {
    /**
     * 变更项
     */
    public String sourceName;

    /**
     * 变更值
     */
    public BigDecimal changedAmount;

    /**
     * 变更后的可用额度，null表示无限
     */
    public BigDecimal currentLimitAmount;

    /**
     * 操作类型
     */
    public Byte operateType;

    public BigDecimal getChangedAmount() {
        return changedAmount;
    }

    public BigDecimal getCurrentLimitAmount() {
        return currentLimitAmount;
    }

    public Byte getOperateType() {
        return operateType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setChangedAmount(BigDecimal changedAmount) {
        this.changedAmount = changedAmount;
    }

    /**
     * Keep null distinct from zero here, because null stands for an unlimited amount after the
     * change.
     */
    public void setCurrentLimitAmount(BigDecimal currentLimitAmount) {
        this.currentLimitAmount = currentLimitAmount;
    }

    /**
     * operateType stays a raw Byte code; this class does no conversion to an enum.
     */
    public void setOperateType(Byte operateType) {
        this.operateType = operateType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
