/*
 * Holds one page of PolicyRecordDTO items with a Long nextPageAnchor, built on RestResponseBase.
 */
package com.taltevo.rest.policy;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class PolicyRecordResponse extends RestResponseBase {

    @ItemType(PolicyRecordDTO.class)
    public List<PolicyRecordDTO> dtos;
    
    public Long nextPageAnchor;
    
    public PolicyRecordResponse() {
    }

    public List<PolicyRecordDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDtos(List<PolicyRecordDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    
}
