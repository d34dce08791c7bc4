/*
 * Holds a report type's id, name and period byte as public fields with getters and setters.
 */
package com.taltevo.rest.workReport;

/**
 * One work report type (daily, weekly or monthly form).
 */
public class WorkReportDTO {

    public Long reportId;

    public String reportName;

    /**
     * Byte period code. WorkReportType.fromCode maps 0, 1 and 2 to DAY, WEEK and MONTH, and maps
     * anything else, or null, to null.
     */
    public Byte reportType;

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public Byte getReportType() {
        return reportType;
    }

    public void setReportType(Byte reportType) {
        this.reportType = reportType;
    }
}
