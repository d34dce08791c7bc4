/*
 * Holds a title, a punch date, a punch interval number, two byte codes and a list of
 * ApprovalLogAndFlowOfRequestDTO entries. All are public fields with getters only, so values are
 * written to the fields directly. approveType and approvalStatus are separate fields despite their
 * similar names.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list approval log and flow of request by scene call.
 */
public class ListApprovalLogAndFlowOfRequestBySceneResponse {

    public String title;
    public Long punchDate;
    public Integer punchIntervalNo;
    public Byte approveType;
    public Byte approvalStatus;
    /**
     * ItemType records the element class, which erasure removes from the list's type at runtime.
     */
    @ItemType(ApprovalLogAndFlowOfRequestDTO.class)
    public List<ApprovalLogAndFlowOfRequestDTO> approvalLogAndFlowOfRequestList;

    public String getTitle() {
        return title;
    }

    public Long getPunchDate() {
        return punchDate;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public Byte getApproveType() {
        return approveType;
    }

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public List<ApprovalLogAndFlowOfRequestDTO> getApprovalLogAndFlowOfRequestList() {
        return approvalLogAndFlowOfRequestList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
