/*
 * Carries a list of SyncDataErrorDTO results and a nextPageAnchor in a response; both are public,
 * nullable and set through plain setters.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListSyncDataErrorMsgResponse {

    public Long nextPageAnchor;

    public List<SyncDataErrorDTO> results;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<SyncDataErrorDTO> getResults() {
        return results;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setResults(List<SyncDataErrorDTO> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
