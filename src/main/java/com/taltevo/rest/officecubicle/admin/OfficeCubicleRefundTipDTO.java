/*
 * Plain holder pairing a refund strategy code, a Byte, with its tip text under an id. It has no
 * explicit constructor or toString, so it relies on the defaults.
 */
package com.taltevo.rest.officecubicle.admin;

public class OfficeCubicleRefundTipDTO {
    public Long id;
    public Byte refundStrategy;
    public String tips;

    public Long getId() {
        return id;
    }

    public Byte getRefundStrategy() {
        return refundStrategy;
    }

    public String getTips() {
        return tips;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRefundStrategy(Byte refundStrategy) {
        this.refundStrategy = refundStrategy;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
