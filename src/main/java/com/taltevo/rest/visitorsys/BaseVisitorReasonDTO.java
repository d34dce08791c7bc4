/*
 * Holds a visit reason's text and id as nullable public fields alongside getters and setters, and
 * toString serializes the object to JSON through StringHelper.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

public class BaseVisitorReasonDTO {


    public String visitReason;
    public Long visitReasonId;

    public BaseVisitorReasonDTO() {
    }

    public String getVisitReason() {
        return visitReason;
    }

    public Long getVisitReasonId() {
        return visitReasonId;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public void setVisitReasonId(Long visitReasonId) {
        this.visitReasonId = visitReasonId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
