/*
 * Summary of one order for lists: a status byte, the total as a BigDecimal, the creation time as
 * java.sql.Timestamp, and the bill id. Only getters exist.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class RentalBriefOrderDTO {
    public String customObject;

    public Byte status;

    /**
     * BigDecimal keeps the amount exact, with no binary rounding.
     */
    public BigDecimal totalAmount;

    public Timestamp createTime;

    public Long rentalBillId;

    public String getCustomObject() {
        return customObject;
    }

    public Byte getStatus() {
        return status;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getRentalBillId() {
        return rentalBillId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
