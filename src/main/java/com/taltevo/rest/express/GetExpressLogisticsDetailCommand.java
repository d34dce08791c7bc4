/*
 * Identifies one shipment for a logistics detail lookup by an express company id together with a
 * bill number; both are nullable and unchecked here.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class GetExpressLogisticsDetailCommand {

    public Long expressCompanyId;
    public String billNo;

    public GetExpressLogisticsDetailCommand() {
        super();
    }

    /**
     * Sets both identifying fields; the no-argument constructor leaves them null for setter-based
     * filling.
     */
    public GetExpressLogisticsDetailCommand(Long expressCompanyId, String billNo) {
        this.expressCompanyId = expressCompanyId;
        this.billNo = billNo;
    }

    public String getBillNo() {
        return billNo;
    }

    public Long getExpressCompanyId() {
        return expressCompanyId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setExpressCompanyId(Long expressCompanyId) {
        this.expressCompanyId = expressCompanyId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
