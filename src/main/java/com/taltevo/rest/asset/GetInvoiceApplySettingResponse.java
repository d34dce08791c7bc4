/*
 * Returns the invoice switch as one Byte; InvoiceApplyFlag.fromCode maps that value to OFF or ON,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetInvoiceApplySettingResponse {
    /**
     * 发票是否开启(0未开启,1开启)
     */
    public Byte invoiceApplyFlag;

    public GetInvoiceApplySettingResponse() {
    }

    public Byte getInvoiceApplyFlag() {
        return invoiceApplyFlag;
    }

    public void setInvoiceApplyFlag(Byte invoiceApplyFlag) {
        this.invoiceApplyFlag = invoiceApplyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
