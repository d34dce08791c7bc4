/*
 * List of approval groups, each holding its own approval entries.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListEnterpriseApprovalsResponse {
    /**
     * ItemType keeps the group element class visible to reflection.
     */
    @ItemType(EnterpriseApprovalGroupDTO.class)
    public List<EnterpriseApprovalGroupDTO> groups;

    public List<EnterpriseApprovalGroupDTO> getGroups() {
        return groups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
