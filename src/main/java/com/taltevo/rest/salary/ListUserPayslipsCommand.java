/*
 * Request holder with only an organization id, which is nullable; toString shows it as JSON for
 * logging.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class ListUserPayslipsCommand {
    public Long organizationId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
