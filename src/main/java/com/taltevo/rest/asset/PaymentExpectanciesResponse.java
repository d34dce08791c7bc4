/*
 * Returns one page of payment expectancies: a total count and amount, a generated flag, two lists
 * of PaymentExpectancyDTO, an offset for the next page and a charging item total. Fields are
 * public with plain accessors, and toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class PaymentExpectanciesResponse {
    /**
     * totalNum is a Long held apart from the size of list; nothing here checks that the two agree.
     */
    public Long totalNum;
    public BigDecimal totalAmount;
    public Byte generated;
    /**
     * ItemType names PaymentExpectancyDTO as the element type, which the generic List declaration
     * does not keep at run time because of erasure.
     */
    @ItemType(PaymentExpectancyDTO.class)
    public List<PaymentExpectancyDTO> list;
    @ItemType(PaymentExpectancyDTO.class)
    public List<PaymentExpectancyDTO> paymentBillItemlist;
    /**
     * An Integer offset, unlike the Long pageAnchor on the request side; it is boxed, so it may be
     * null.
     */
    public Integer nextPageOffset;

    /**
     * Kept apart from totalAmount, and nothing here derives one from the other or from the lists.
     */
    public BigDecimal chargingItemTotalAmount;

    public Long getTotalNum() {
        return totalNum;
    }

    public Byte getGenerated() {
        return generated;
    }

    public List<PaymentExpectancyDTO> getList() {
        return list;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setGenerated(Byte generated) {
        this.generated = generated;
    }

    public void setList(List<PaymentExpectancyDTO> list) {
        this.list = list;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public List<PaymentExpectancyDTO> getPaymentBillItemlist() {
        return paymentBillItemlist;
    }

    public void setPaymentBillItemlist(List<PaymentExpectancyDTO> paymentBillItemlist) {
        this.paymentBillItemlist = paymentBillItemlist;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getChargingItemTotalAmount() {
        return chargingItemTotalAmount;
    }

    public void setChargingItemTotalAmount(BigDecimal chargingItemTotalAmount) {
        this.chargingItemTotalAmount = chargingItemTotalAmount;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
