/*
 * Wraps the per-source rows together with an overall customer total.
 */
package com.taltevo.rest.customer;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CustomerSourceStatisticsResponse {

    /**
     * Names the element class explicitly, since the List's generic type is erased at runtime.
     */
    @ItemType(CustomerSourceStatisticsDTO.class)
    public List<CustomerSourceStatisticsDTO> dtos;
    /* 客户总数量*/
    public Long customerTotalCount;

    /**
     * Set apart from dtos and never summed from them. The total stays null until a caller sets it.
     */
    public Long getCustomerTotalCount() {
        return customerTotalCount;
    }

    public List<CustomerSourceStatisticsDTO> getDtos() {
        return dtos;
    }

    public void setCustomerTotalCount(Long customerTotalCount) {
        this.customerTotalCount = customerTotalCount;
    }

    public void setDtos(List<CustomerSourceStatisticsDTO> dtos) {
        this.dtos = dtos;
    }
}
