/*
 * Holds a list of ContractLogDTO items together with a nextPageAnchor value; both are public and
 * settable.
 */
package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListContractsBySupplierResponse {

    @ItemType(ContractLogDTO.class)
    public List<ContractLogDTO> dtos ;

    public Long nextPageAnchor;

    public List<ContractLogDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDtos(List<ContractLogDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
