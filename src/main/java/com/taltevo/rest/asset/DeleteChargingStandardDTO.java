/*
 * Holds only the failure cause text for deleting a charging standard, null until set.
 */
package com.taltevo.rest.asset;

public class DeleteChargingStandardDTO {
    public String failCause;

    public DeleteChargingStandardDTO() {
    }

    public String getFailCause() {
        return failCause;
    }

    public void setFailCause(String failCause) {
        this.failCause = failCause;
    }
}
