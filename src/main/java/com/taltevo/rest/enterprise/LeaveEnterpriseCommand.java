/*
 * Request that names, by its single enterprise id, the enterprise a user leaves.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Leaves the enterprise with the given id.
 */
public class LeaveEnterpriseCommand {

    /**
     * This is boxed, so if the id is never set, null is sent rather than zero.
     */
    public Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
