/*
 * Carries the bill id, amount and description needed to create an order for a bill, each nullable
 * and unchecked here.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

public class CreatePmBillOrderCommand {

    public Long billId;

    /**
     * BigDecimal keeps money exact: 0.10 plus 0.20 gives exactly 0.30, which double arithmetic
     * would not.
     */
    public BigDecimal amount;

    public String description;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
