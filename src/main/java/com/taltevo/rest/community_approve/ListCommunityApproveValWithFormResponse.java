/*
 * Puts one approval value record next to a list of PostApprovalFormItem entries from the general
 * approval package. Either field stays null if it is never set.
 */
package com.taltevo.rest.community_approve;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.PostApprovalFormItem;

import java.util.List;

public class ListCommunityApproveValWithFormResponse {
    public CommunityApproveValDTO dto;
    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> items;

    public CommunityApproveValDTO getDto() {
        return dto;
    }

    public List<PostApprovalFormItem> getItems() {
        return items;
    }

    public void setDto(CommunityApproveValDTO dto) {
        this.dto = dto;
    }

    public void setItems(List<PostApprovalFormItem> items) {
        this.items = items;
    }
}
