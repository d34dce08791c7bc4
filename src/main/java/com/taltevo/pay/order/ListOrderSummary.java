package com.taltevo.pay.order;

/**
 * Totals for a set of orders, kept in wrapper fields: each Integer *Amount field is a count paired
 * with a Long *Sum field, covering all orders, successful ones, incoming, outgoing and refunds.
 * Any of them may be null, so an unset total reads as null rather than 0.
 */
public class ListOrderSummary {
    //交易笔数总计
    public Integer orderAmount;
    //交易金额总计
    public Long orderSum;
    //交易成功-成功笔数
    public Integer successAmount;
    //交易成功-成功笔数-成功金额（总实收）
    public Long successSum;
    //交易成功-成功笔数-成功金额（总手续费）
    public Long successFeeSum;
    //交易成功-入账笔数
    public Integer inAmount;
    //交易成功-入账笔数-入账金额
    public Long inSum;
    //交易成功-出账笔数
    public Integer outAmount;
    //交易成功-出账笔数-出账金额
    public Long outSum;
    //交易成功-退款笔数
    public Integer refountAmount;
    //交易成功-退款笔数-退款金额
    public Long refountSum;

    /**
     * Returns an Integer that may be null; unboxing it into an int, such as
     * ListOrderSummaryResponse.inCount, throws NullPointerException when it is unset.
     */
    public Integer getInAmount() {
        return inAmount;
    }

    public Long getInSum() {
        return inSum;
    }

    /**
     * orderAmount is an Integer and holds the count of orders; the money total is in orderSum.
     */
    public Integer getOrderAmount() {
        return orderAmount;
    }

    public Long getOrderSum() {
        return orderSum;
    }

    public Integer getOutAmount() {
        return outAmount;
    }

    public Long getOutSum() {
        return outSum;
    }

    public Integer getRefountAmount() {
        return refountAmount;
    }

    public Long getRefountSum() {
        return refountSum;
    }

    public Integer getSuccessAmount() {
        return successAmount;
    }

    /**
     * successFeeSum sits beside successSum, and nothing here relates the two, for example by
     * subtracting one from the other.
     */
    public Long getSuccessFeeSum() {
        return successFeeSum;
    }

    public Long getSuccessSum() {
        return successSum;
    }

    public void setInAmount(Integer inAmount) {
        this.inAmount = inAmount;
    }

    public void setInSum(Long inSum) {
        this.inSum = inSum;
    }

    public void setOrderAmount(Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderSum(Long orderSum) {
        this.orderSum = orderSum;
    }

    public void setOutAmount(Integer outAmount) {
        this.outAmount = outAmount;
    }

    public void setOutSum(Long outSum) {
        this.outSum = outSum;
    }

    public void setRefountAmount(Integer refountAmount) {
        this.refountAmount = refountAmount;
    }

    public void setRefountSum(Long refountSum) {
        this.refountSum = refountSum;
    }

    public void setSuccessAmount(Integer successAmount) {
        this.successAmount = successAmount;
    }

    public void setSuccessFeeSum(Long successFeeSum) {
        this.successFeeSum = successFeeSum;
    }

    public void setSuccessSum(Long successSum) {
        this.successSum = successSum;
    }
}
