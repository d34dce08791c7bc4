/*
 * Holds one page of flow case search results, an anchor for requesting the following page, and a
 * total count; toString renders all three as JSON through StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchFlowCaseResponse {
    /**
     * Records the element class, which generic erasure hides at runtime, for code that reads this
     * annotation.
     */
    @ItemType(FlowCaseDTO.class)
    public List<FlowCaseDTO> flowCases;
    public Long nextPageAnchor;
    public Integer totalNum;

    public List<FlowCaseDTO> getFlowCases() {
        return flowCases;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setFlowCases(List<FlowCaseDTO> flowCases) {
        this.flowCases = flowCases;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
