/*
 * Holds a page of WorkReportValDTO entries with an Integer offset for the next page, both with
 * getters and setters. @ItemType records the list's element class.
 */
package com.taltevo.rest.workReport;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * One page of work reports and the offset of the next page (null when there is none).
 */
public class ListWorkReportsValResponse {

    @ItemType(WorkReportValDTO.class)
    public List<WorkReportValDTO> reportVals;

    /**
     * Boxed Integer, which is what lets it be null once no page follows.
     */
    public Integer nextPageOffset;

    public List<WorkReportValDTO> getReportVals() {
        return reportVals;
    }

    public void setReportVals(List<WorkReportValDTO> reportVals) {
        this.reportVals = reportVals;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }
}
