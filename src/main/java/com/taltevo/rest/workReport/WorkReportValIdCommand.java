/*
 * Carries a work report id, a value id and a flag byte as public fields with matching accessors;
 * toString renders all three as JSON, with unset ones printed as null.
 */
package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * Request naming one work report (its type and its value).
 */
public class WorkReportValIdCommand {

    public Long reportId;

    public Long reportValId;

    /**
     * Boxed Byte, so a flag that was never set stays null rather than defaulting to 0.
     */
    public Byte originFieldFlag;

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportValId() {
        return reportValId;
    }

    public void setReportValId(Long reportValId) {
        this.reportValId = reportValId;
    }

    public Byte getOriginFieldFlag() {
        return originFieldFlag;
    }

    public void setOriginFieldFlag(Byte originFieldFlag) {
        this.originFieldFlag = originFieldFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
