/*
 * Returns one page of relocation search results: the requests found, a total count and an anchor
 * for fetching the next page. The whole object renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.relocation;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchRelocationRequestsResponse {
    
    public Long nextPageAnchor;
    
    /**
     * Names RelocationRequestDTO as the element class of the list, which the generic type alone
     * does not carry at run time.
     */
    @ItemType(RelocationRequestDTO.class)
    public List<RelocationRequestDTO> requests;
    
    public Long totalNum;
    
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
    
    public List<RelocationRequestDTO> getRequests() {
        return requests;
    }
    
    public Long getTotalNum() {
        return totalNum;
    }
    
    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    
    public void setRequests(List<RelocationRequestDTO> requests) {
        this.requests = requests;
    }
    
    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
