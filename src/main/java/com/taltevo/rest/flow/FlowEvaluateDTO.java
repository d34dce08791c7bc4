/*
 * Carries the outcome of evaluating a flow case: its case id, namespace id, a byte flag for
 * whether results exist, and the list of result DTOs, with toString rendering the whole object as
 * JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowEvaluateDTO {
    public Long flowCaseId;
    public Integer namespaceId;
    /**
     * A boxed Byte, so it can be null; it is set independently of results, and nothing keeps the
     * two consistent.
     */
    public Byte hasResults;
    /**
     * The annotation names the list's element class, since the generic type is erased at runtime.
     */
    @ItemType(FlowEvaluateResultDTO.class)
    public List<FlowEvaluateResultDTO> results;


    public FlowEvaluateDTO() {

    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Byte getHasResults() {
        return hasResults;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * Returns the stored list reference, so changes made by the caller alter this DTO.
     */
    public List<FlowEvaluateResultDTO> getResults() {
        return results;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setHasResults(Byte hasResults) {
        this.hasResults = hasResults;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setResults(List<FlowEvaluateResultDTO> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
