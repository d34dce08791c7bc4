/*
 * Event describing one work report that was submitted or changed. The write flag is fixed when the
 * event is built. The report id, value id and type start at 0, 0 and null, and are filled in
 * afterwards through their setters.
 */
package com.taltevo.android.oa.workreport.event;

/**
 * Posted after a work report was submitted (write) or changed (not write).
 */
public class WorkReportWriteReportEvent {

    private boolean write;
    private long reportId;
    private long reportValId;
    /**
     * Boxed, so it stays null until setReportType is called.
     */
    private Byte reportType;

    public WorkReportWriteReportEvent(boolean write) {
        this.write = write;
    }

    public boolean isWrite() {
        return write;
    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public long getReportValId() {
        return reportValId;
    }

    public void setReportValId(long reportValId) {
        this.reportValId = reportValId;
    }

    public void setReportType(Byte reportType) {
        this.reportType = reportType;
    }
}
