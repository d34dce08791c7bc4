/*
 * Reports three money totals for a family: owed, paid and now awaiting payment. The totals are
 * BigDecimal, so amounts keep exact decimal places.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class GetFamilyStatisticCommandResponse {
    public BigDecimal totalDueOweAmount; // 欠费总额
    
    public BigDecimal totalPaidAmount; // 缴费总额

    public BigDecimal nowWaitPayAmount; // 待缴费
    
    
    /**
     * The three totals are independent fields; nothing here computes one from another, and any of
     * them may be null until set.
     */
    public BigDecimal getNowWaitPayAmount() {
        return nowWaitPayAmount;
    }

    public BigDecimal getTotalDueOweAmount() {
        return totalDueOweAmount;
    }

    public BigDecimal getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setNowWaitPayAmount(BigDecimal nowWaitPayAmount) {
        this.nowWaitPayAmount = nowWaitPayAmount;
    }

    public void setTotalDueOweAmount(BigDecimal totalDueOweAmount) {
        this.totalDueOweAmount = totalDueOweAmount;
    }

    public void setTotalPaidAmount(BigDecimal totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    @Override
    public String toString() {
        // Passes the whole response to StringHelper.toJsonString instead of listing the totals by
        // hand.
        return StringHelper.toJsonString(this);
    }
}
