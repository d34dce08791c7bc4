/*
 * View of one booking bill. Every field has a getter but no setter, so values arrive by direct
 * public assignment or by deserialisation.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class RentalBillDTO {
    /**
     * A raw status byte; SiteBillStatus.fromCode maps codes 1 to 10 and gives null for any other.
     */
    public Byte status;

    public Long flowCaseId;

    public Long rentalBillId;

    public Long reserveTime;

    public Long unpayCancelTime;

    public Double totalPrice;

    public String siteName;

    public String useDetail;

    /**
     * Boxed Integer, so it may be null when it is not filled in.
     */
    public Integer rentalCount;

    public Byte getStatus() {
        return status;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public Long getReserveTime() {
        return reserveTime;
    }

    public Long getUnpayCancelTime() {
        return unpayCancelTime;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getUseDetail() {
        return useDetail;
    }

    public Integer getRentalCount() {
        return rentalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
