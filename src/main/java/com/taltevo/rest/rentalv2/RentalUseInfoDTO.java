/*
 * Carries the refund contact for a rental as a user id and an organization id, both nullable, and
 * renders itself as JSON through StringHelper.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class RentalUseInfoDTO {
    public Long refundContactUid;
    // 退款联系人角色
    public Long refundContactOrgId;

    public Long getRefundContactOrgId() {
        return refundContactOrgId;
    }

    public Long getRefundContactUid() {
        return refundContactUid;
    }

    public void setRefundContactOrgId(Long refundContactOrgId) {
        this.refundContactOrgId = refundContactOrgId;
    }

    public void setRefundContactUid(Long refundContactUid) {
        this.refundContactUid = refundContactUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
