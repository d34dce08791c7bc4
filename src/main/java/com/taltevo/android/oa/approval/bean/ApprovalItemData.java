/*
 * Describes one row of the flattened approval list: either a section header that carries a name,
 * or an approval item that carries a DTO.
 */
package com.taltevo.android.oa.approval.bean;

import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;

public class ApprovalItemData {

    // 1-分组
    // 2-item
    public int type = 1;
    /**
     * setData fills name only on header rows and dto only on item rows; the other field stays
     * null.
     */
    public String name;
    public EnterpriseApprovalDTO dto;

    public EnterpriseApprovalDTO getDto() {
        return dto;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setDto(EnterpriseApprovalDTO dto) {
        this.dto = dto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
