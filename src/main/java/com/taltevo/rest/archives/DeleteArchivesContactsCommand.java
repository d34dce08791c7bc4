/*
 * Names an organization and a list of detail ids to delete from it, both private with a getter and
 * setter each. The list is stored as passed in, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeleteArchivesContactsCommand {

    private Long organizationId;
    private List<Long> detailIds;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<Long> getDetailIds() {
        return detailIds;
    }

    public void setDetailIds(List<Long> detailIds) {
        this.detailIds = detailIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
