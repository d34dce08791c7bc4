/*
 * A plain bean of three fields, each with a getter and a setter; nothing is checked or derived, so
 * the values the caller sets are the values that get serialized.
 */
package com.taltevo.android.oa.punch.bean;

/**
 * Business data of a 2.0 approval form: the form source, its owner and, for an abnormal-punch
 * request, which punch it is about. Sent as JSON.
 */
public class PunchFormV2Parameter {
    /**
     * The fields are boxed or object types, so any field left unset stays null rather than zero.
     */
    private Long sourceId;
    private Long ownerId;
    private PunchAbnormalParameter abnormalParameter;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public PunchAbnormalParameter getAbnormalParameter() {
        return abnormalParameter;
    }

    public void setAbnormalParameter(PunchAbnormalParameter abnormalParameter) {
        this.abnormalParameter = abnormalParameter;
    }
}
