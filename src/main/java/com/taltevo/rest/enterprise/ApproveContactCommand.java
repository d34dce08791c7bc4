/*
 * Request that approves a user's contact in an enterprise, identified by the enterprise id and the
 * user id, both set through accessors.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

public class ApproveContactCommand {

    /**
     * Both ids are boxed Longs, so an id that is never set stays null rather than zero.
     */
    private Long enterpriseId;
    private Long userId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
