/*
 * Carries one page of business results, a favorite count and the offset for the next page, and
 * renders itself through StringHelper in toString.
 */
package com.taltevo.rest.business;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetBusinessesByCategoryCommandResponse {

    public Integer favoriteCount;
    
    /**
     * Boxed Integer, so it may be null; nothing in this class computes or checks it.
     */
    public Integer nextPageOffset;

    @ItemType(BusinessDTO.class)
    public List<BusinessDTO> requests;

    public GetBusinessesByCategoryCommandResponse() {

    }

    public Integer getFavoriteCount() {
        return favoriteCount;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public List<BusinessDTO> getRequests() {
        return requests;
    }

    public void setFavoriteCount(Integer favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setRequests(List<BusinessDTO> requests) {
        this.requests = requests;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
