/*
 * Pairs a bill group name with a numeric token in public, nullable fields, each with a getter and
 * setter. toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>billGroupName: 订单/交易组名称</li>
 * <li>billGroupToken: 订单/交易组token</li>
 * </ul>
 */
public class BillGroupDTO {

    public String billGroupName;
    /**
     * This is a boxed Long rather than a long, so a token that was never set stays null instead of
     * 0.
     */
    public Long billGroupToken;

    public BillGroupDTO() {
    }

    public String getBillGroupName() {
        return this.billGroupName;
    }

    public Long getBillGroupToken() {
        return this.billGroupToken;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillGroupToken(Long billGroupToken) {
        this.billGroupToken = billGroupToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
