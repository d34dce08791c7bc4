/*
 * Confirms a roster entry by rosterId, together with a confirmFamilyId and a targetName; all three
 * are public boxed fields that stay null until set.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ActivityConfirmCommand {

    public Long rosterId;

    /**
     * Boxed, so an unset value stays null instead of defaulting to 0.
     */
    public Long confirmFamilyId;

    public String targetName;

    public Long getRosterId() {
        return rosterId;
    }

    public void setRosterId(Long rosterId) {
        this.rosterId = rosterId;
    }

    public Long getConfirmFamilyId() {
        return confirmFamilyId;
    }

    public void setConfirmFamilyId(Long confirmFamilyId) {
        this.confirmFamilyId = confirmFamilyId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
