/*
 * Holds one page of PolicyDTO items and a Long nextPageAnchor, on top of RestResponseBase.
 */
package com.taltevo.rest.policy;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class PolicyResponse extends RestResponseBase {

    @ItemType(PolicyDTO.class)
    public List<PolicyDTO> dtos;
    
    public Long nextPageAnchor;
    
    public PolicyResponse() {
    }

    public List<PolicyDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDtos(List<PolicyDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    
}
