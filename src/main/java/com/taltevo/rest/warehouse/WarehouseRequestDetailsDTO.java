/*
 * Describes a single warehouse request as a flat bean: an id, the material names as one string, a
 * creation timestamp and two byte-coded statuses. All fields are public and mirrored by getters
 * and setters. toString renders the request as JSON via StringHelper.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * One warehouse request: reviewResult holds a ReviewResult code and deliveryFlag a DeliveryFlag
 * code.
 */
public class WarehouseRequestDetailsDTO {

    public Long requestId;

    /**
     * Held as one String rather than a list of names.
     */
    public String materialNames;

    /**
     * java.sql.Timestamp keeps nanosecond precision beyond a plain Date.
     */
    public Timestamp createTime;

    /**
     * Boxed Byte, so null can stand for no code set; nothing here checks the value against
     * ReviewResult.
     */
    public Byte reviewResult;

    /**
     * Boxed like reviewResult, and likewise not checked against DeliveryFlag in this class.
     */
    public Byte deliveryFlag;

    public Long getRequestId() {
        return requestId;
    }

    public String getMaterialNames() {
        return materialNames;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Byte getReviewResult() {
        return reviewResult;
    }

    public Byte getDeliveryFlag() {
        return deliveryFlag;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public void setMaterialNames(String materialNames) {
        this.materialNames = materialNames;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setReviewResult(Byte reviewResult) {
        this.reviewResult = reviewResult;
    }

    public void setDeliveryFlag(Byte deliveryFlag) {
        this.deliveryFlag = deliveryFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
