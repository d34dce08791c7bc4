/*
 * Holds a punch date, an interval number, a detail text and a status name. Unlike the other
 * payload types here, its fields are private, so the getters and setters are the only way in or
 * out. toString still serializes the object through StringHelper.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * The content of an abnormal-punch request: which interval of which day, and its status.
 */
public class ApprovalExceptionContent {
    /**
     * A Long, not a Timestamp or a date string. The class attaches no unit to the value.
     */
    private Long punchDate;
    private Integer punchIntervalNo;
    private String punchDetail;
    private String punchStatusName;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public String getPunchDetail() {
        return punchDetail;
    }

    public void setPunchDetail(String punchDetail) {
        this.punchDetail = punchDetail;
    }

    public String getPunchStatusName() {
        return punchStatusName;
    }

    public void setPunchStatusName(String punchStatusName) {
        this.punchStatusName = punchStatusName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
