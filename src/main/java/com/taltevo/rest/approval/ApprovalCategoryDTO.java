/*
 * Describes one approval category: its id, name, time unit with a tip text, a flag byte, and the
 * remaining amount both as a Double and as display text. Only getters exist, so the public fields
 * are filled directly.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Approval category as carried in REST payloads.
 */
public class ApprovalCategoryDTO {

    public Byte remainderFlag;
    /**
     * A Double, so fractional amounts such as 1.5 fit. remainCountDisplay is a separate string and
     * is not derived from this value here.
     */
    public Double remainCount;
    public String categoryName;
    public String timeUnit;
    public String timeUnitTipInfo;
    public Long id;
    public String remainCountDisplay;

    public Byte getRemainderFlag() {
        return remainderFlag;
    }

    public Double getRemainCount() {
        return remainCount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getTimeUnitTipInfo() {
        return timeUnitTipInfo;
    }

    public Long getId() {
        return id;
    }

    public String getRemainCountDisplay() {
        return remainCountDisplay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
