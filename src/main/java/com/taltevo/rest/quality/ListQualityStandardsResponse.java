/*
 * Returns one page of quality standards with a next-page anchor and an optional total count;
 * toString serializes the object to JSON through StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListQualityStandardsResponse {

    public Long nextPageAnchor;

    /**
     * Names QualityStandardsDTO as the list element type, since the generic parameter is erased at
     * runtime.
     */
    @ItemType(QualityStandardsDTO.class)
    public List<QualityStandardsDTO> qaStandards;

    public Integer totalNum;
    
    /**
     * The only constructor, so the class has no no-argument constructor, unlike the other response
     * classes here; it leaves totalNum null, so a count is reported only after setTotalNum is
     * called.
     */
    public ListQualityStandardsResponse(Long nextPageAnchor,
            List<QualityStandardsDTO> qaStandards) {

        this.nextPageAnchor = nextPageAnchor;
        this.qaStandards = qaStandards;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<QualityStandardsDTO> getQaStandards() {
        return qaStandards;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setQaStandards(List<QualityStandardsDTO> qaStandards) {
        this.qaStandards = qaStandards;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
