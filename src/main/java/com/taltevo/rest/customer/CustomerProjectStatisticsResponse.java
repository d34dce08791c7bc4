/*
 * Bundles the per-source project rows with a total count and a total amount.
 */
package com.taltevo.rest.customer;

import com.taltevo.discover.ItemType;

import java.math.BigDecimal;
import java.util.List;

public class CustomerProjectStatisticsResponse {
    /**
     * Names the element class explicitly, since the List's generic type is erased at runtime.
     */
    @ItemType(CustomerProjectStatisticsDTO.class)
    public List<CustomerProjectStatisticsDTO> dtos;
    public Long projectTotalCount;
    /**
     * Both totals are stored on their own. Rows of 1.50 and 2.25 leave this null until a caller
     * sets it, and BigDecimal.add of those rows would give 3.75.
     */
    public BigDecimal projectTotalAmount;

    public List<CustomerProjectStatisticsDTO> getDtos() {
        return dtos;
    }

    public BigDecimal getProjectTotalAmount() {
        return projectTotalAmount;
    }

    public Long getProjectTotalCount() {
        return projectTotalCount;
    }

    public void setDtos(List<CustomerProjectStatisticsDTO> dtos) {
        this.dtos = dtos;
    }

    public void setProjectTotalAmount(BigDecimal projectTotalAmount) {
        this.projectTotalAmount = projectTotalAmount;
    }

    public void setProjectTotalCount(Long projectTotalCount) {
        this.projectTotalCount = projectTotalCount;
    }
}
