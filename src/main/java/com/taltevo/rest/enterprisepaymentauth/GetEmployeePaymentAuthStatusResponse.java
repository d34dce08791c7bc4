/*
 * Answers the status query with a remaining amount and an auth flag; a new instance starts at 0
 * remaining and NormalFlag.NO, so an unfilled response reports zero and NO.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

public class GetEmployeePaymentAuthStatusResponse {

    /**
     * remainAmount is a Long, matching the Long payAmount of the status command.
     */
    public Long remainAmount = 0L;
    public Byte authFlag = NormalFlag.NO.getCode();

    public Byte getAuthFlag() {
        return authFlag;
    }

    public Long getRemainAmount() {
        return remainAmount;
    }

    public void setAuthFlag(Byte authFlag) {
        this.authFlag = authFlag;
    }

    public void setRemainAmount(Long remainAmount) {
        this.remainAmount = remainAmount;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
