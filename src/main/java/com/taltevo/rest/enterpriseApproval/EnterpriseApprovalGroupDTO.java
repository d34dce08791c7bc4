/*
 * Named group of approval entries. Groups are nested inside the list-approvals response.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class EnterpriseApprovalGroupDTO {
    public String name;

    /**
     * ItemType records the element class, which erasure would otherwise hide at runtime.
     */
    @ItemType(EnterpriseApprovalDTO.class)
    public List<EnterpriseApprovalDTO> approvals;

    public String getName() {
        return name;
    }

    public List<EnterpriseApprovalDTO> getApprovals() {
        return approvals;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
