/*
 * Plain holder of the payment confirm inputs, with public fields and matching getters and setters.
 */
package com.taltevo.android.vendor.modual.park.workflow;

/**
 * What the payment confirm screen needs to know of an approved card request: owner, lot, plate, request and workflow, and the months, recharge type and rule the request carries.
 */
public class PaymentConfirmParameter {
    public String ownerType;
    /**
     * The ids are primitive longs, so an id never set reads as 0, not null.
     */
    public long ownerId;
    public long parkinglotId;
    public String plateNumber;
    public long requestId;
    public long flowId;
    /**
     * The three card request values are boxed, so they stay null when the request did not carry
     * them.
     */
    public Integer cardRequestMonthCount;
    public Byte cardRequestRechargeType;
    public Byte cardRequestRuleType;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public long getParkinglotId() {
        return parkinglotId;
    }

    public void setParkinglotId(long parkinglotId) {
        this.parkinglotId = parkinglotId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getFlowId() {
        return flowId;
    }

    public void setFlowId(long flowId) {
        this.flowId = flowId;
    }

    public Integer getCardRequestMonthCount() {
        return cardRequestMonthCount;
    }

    public void setCardRequestMonthCount(Integer cardRequestMonthCount) {
        this.cardRequestMonthCount = cardRequestMonthCount;
    }

    public Byte getCardRequestRechargeType() {
        return cardRequestRechargeType;
    }

    public void setCardRequestRechargeType(Byte cardRequestRechargeType) {
        this.cardRequestRechargeType = cardRequestRechargeType;
    }

    public Byte getCardRequestRuleType() {
        return cardRequestRuleType;
    }

    public void setCardRequestRuleType(Byte cardRequestRuleType) {
        this.cardRequestRuleType = cardRequestRuleType;
    }
}
