/*
 * Holds the invoice link as a plain String; nothing here checks that it is a well-formed URL.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class GetInvoiceUrlResponse {
    public String invoiceUrl;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
