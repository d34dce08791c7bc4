/*
 * Wraps the per-industry rows together with an overall customer total.
 */
package com.taltevo.rest.customer;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CustomerIndustryStatisticsResponse {

    /**
     * The annotation names the element class explicitly, because the List's generic type is erased
     * at runtime.
     */
    @ItemType(CustomerIndustryStatisticsDTO.class)
    public List<CustomerIndustryStatisticsDTO> dtos;
    /* 客户总数量*/
    public Long customerTotalCount;

    /**
     * The total is set separately and is not summed from dtos. Rows with counts of 3 and 4 leave
     * it null until a caller sets it to 7.
     */
    public Long getCustomerTotalCount() {
        return customerTotalCount;
    }

    public List<CustomerIndustryStatisticsDTO> getDtos() {
        return dtos;
    }

    public void setCustomerTotalCount(Long customerTotalCount) {
        this.customerTotalCount = customerTotalCount;
    }

    public void setDtos(List<CustomerIndustryStatisticsDTO> dtos) {
        this.dtos = dtos;
    }
}
