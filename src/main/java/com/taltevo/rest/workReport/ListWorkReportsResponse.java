/*
 * Holds one list of WorkReportDTO. @ItemType on the field records that element class next to the
 * generic declaration, for code that reads the annotation.
 */
package com.taltevo.rest.workReport;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * The active work report types.
 */
public class ListWorkReportsResponse {

    @ItemType(WorkReportDTO.class)
    public List<WorkReportDTO> reports;

    public List<WorkReportDTO> getReports() {
        return reports;
    }

    public void setReports(List<WorkReportDTO> reports) {
        this.reports = reports;
    }
}
