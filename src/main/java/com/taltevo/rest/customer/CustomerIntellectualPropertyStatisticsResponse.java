/*
 * Groups the per-type property counts with a separately stored overall total.
 */
package com.taltevo.rest.customer;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CustomerIntellectualPropertyStatisticsResponse {
    /**
     * Names the element class explicitly, since the List's generic type is erased at runtime.
     */
    @ItemType(CustomerIntellectualPropertyStatisticsDTO.class)
    public List<CustomerIntellectualPropertyStatisticsDTO> dtos;

    /**
     * Not derived from dtos: rows of 2 and 5 do not make this 7 unless a caller sets it.
     */
    public Long propertyTotalCount;

    public List<CustomerIntellectualPropertyStatisticsDTO> getDtos() {
        return dtos;
    }

    public Long getPropertyTotalCount() {
        return propertyTotalCount;
    }

    public void setDtos(List<CustomerIntellectualPropertyStatisticsDTO> dtos) {
        this.dtos = dtos;
    }

    public void setPropertyTotalCount(Long propertyTotalCount) {
        this.propertyTotalCount = propertyTotalCount;
    }
}
