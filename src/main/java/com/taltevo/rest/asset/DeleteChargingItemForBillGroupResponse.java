/*
 * Response holding only a failure cause for removing a charging item from a bill group, null
 * unless set.
 */
package com.taltevo.rest.asset;

public class DeleteChargingItemForBillGroupResponse {
    public String failCause;

    public DeleteChargingItemForBillGroupResponse() {
    }

    public String getFailCause() {
        return failCause;
    }

    public void setFailCause(String failCause) {
        this.failCause = failCause;
    }
}
