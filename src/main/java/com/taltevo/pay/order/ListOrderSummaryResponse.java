/*
 * Holds the same eleven totals as ListOrderSummary under *Count names, but as primitives: counts
 * are int and sums are long, so every field defaults to 0 and can never be null.
 */
package com.taltevo.pay.order;

public class ListOrderSummaryResponse {

    //交易笔数总计
    public int orderCount;
    //交易金额总计
    public long orderSum;
    //交易成功-成功笔数
    public int successCount;
    //交易成功-成功笔数-（总实收）
    public long successSum;
    //交易成功-成功笔数-（总手续费）
    public long successFeeSum;
    //交易成功-入账笔数
    public int inCount;
    //交易成功-入账笔数-入账金额
    public long inSum;
    //交易成功-出账笔数
    public int outCount;
    //交易成功-出账笔数-出账金额
    public long outSum;
    //交易成功-退款笔数
    public int refountCount;
    //交易成功-退款笔数-退款金额
    public long refountSum;

    public int getInCount() {
        return inCount;
    }

    public long getInSum() {
        return inSum;
    }

    /**
     * An int count stops at 2147483647; incrementing past it wraps to a negative number without
     * error.
     */
    public int getOrderCount() {
        return orderCount;
    }

    /**
     * Sums are long and hold far larger totals, but the class does no summing itself and keeps
     * whatever the setter was given.
     */
    public long getOrderSum() {
        return orderSum;
    }

    public int getOutCount() {
        return outCount;
    }

    public long getOutSum() {
        return outSum;
    }

    public int getRefountCount() {
        return refountCount;
    }

    public long getRefountSum() {
        return refountSum;
    }

    public int getSuccessCount() {
        return successCount;
    }

    /**
     * Stored apart from successSum: with a successSum of 1000 and fees of 20, nothing here yields
     * 980 or checks that the two agree.
     */
    public long getSuccessFeeSum() {
        return successFeeSum;
    }

    public long getSuccessSum() {
        return successSum;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public void setInSum(long inSum) {
        this.inSum = inSum;
    }

    /**
     * Takes a primitive int, so passing a null Integer throws NullPointerException during
     * unboxing, before the method runs.
     */
    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderSum(long orderSum) {
        this.orderSum = orderSum;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public void setOutSum(long outSum) {
        this.outSum = outSum;
    }

    public void setRefountCount(int refountCount) {
        this.refountCount = refountCount;
    }

    public void setRefountSum(long refountSum) {
        this.refountSum = refountSum;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public void setSuccessFeeSum(long successFeeSum) {
        this.successFeeSum = successFeeSum;
    }

    public void setSuccessSum(long successSum) {
        this.successSum = successSum;
    }
}
