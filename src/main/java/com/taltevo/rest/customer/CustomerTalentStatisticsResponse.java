/*
 * Pairs a total member count with a list of per-category CustomerTalentStatisticsDTO rows; both
 * are public fields that the accessors read and replace by reference, with no copying or checks.
 */
package com.taltevo.rest.customer;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CustomerTalentStatisticsResponse {

    public Long memberTotalCount;
    @ItemType(CustomerTalentStatisticsDTO.class)
    public List<CustomerTalentStatisticsDTO> dtos;

    public CustomerTalentStatisticsResponse() {
    }

    public Long getMemberTotalCount() {
        return memberTotalCount;
    }

    /**
     * 人才分类统计
     *
     * @return
     */
    public List<CustomerTalentStatisticsDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<CustomerTalentStatisticsDTO> dtos) {
        this.dtos = dtos;
    }

    public void setMemberTotalCount(Long memberTotalCount) {
        this.memberTotalCount = memberTotalCount;
    }
}
