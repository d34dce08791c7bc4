/*
 * Carries a target id and a status code as nullable wrappers; no check ties status to any set of
 * values, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Sets the ApplyEntryStatus code of one showing request.
 */
public class UpdateApplyEntryStatusCommand {
    public Long id;
    public Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
