/*
 * Carries a roster id, an optional family id and free reason text. Only rosterId is marked
 * @NotNull.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ActivityRejectCommand {
    /**
     * The constraint only takes effect when a Bean Validation validator checks this object;
     * setRosterId itself still accepts null.
     */
    @NotNull
    public Long rosterId;

    public Long familyId;

    public String reason;

    public Long getFamilyId() {
        return familyId;
    }

    public String getReason() {
        return reason;
    }

    public Long getRosterId() {
        return rosterId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRosterId(Long rosterId) {
        this.rosterId = rosterId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
