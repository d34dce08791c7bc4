/*
 * Returns a page of PaymentDTO entries with offset, limit and paymentCount values. Every field is
 * a wrapper or an uninitialised list, so unset ones are null; paymentCount is a Long, unlike the
 * Integer count in ListOrderCommandResponse.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListOrderPaymentsCommandResponse {
    @ItemType(PaymentDTO.class)
    public List<PaymentDTO> payments;

    public Long limit;

    public Long offset;

    public Long paymentCount;

    public Long getLimit() {
        return limit;
    }

    public Long getOffset() {
        return offset;
    }

    public Long getPaymentCount() {
        return paymentCount;
    }

    public List<PaymentDTO> getPayments() {
        return payments;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public void setPaymentCount(Long paymentCount) {
        this.paymentCount = paymentCount;
    }

    public void setPayments(List<PaymentDTO> payments) {
        this.payments = payments;
    }
}
