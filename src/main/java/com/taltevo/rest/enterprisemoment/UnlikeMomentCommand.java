/*
 * Names the moment by enterpriseMomentId together with its organizationId. Both are boxed Longs
 * that stay null until set, and only setters are exposed.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class UnlikeMomentCommand {
    public Long organizationId;

    public Long enterpriseMomentId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setEnterpriseMomentId(Long enterpriseMomentId) {
        this.enterpriseMomentId = enterpriseMomentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
