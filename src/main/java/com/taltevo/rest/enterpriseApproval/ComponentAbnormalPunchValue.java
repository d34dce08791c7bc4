/*
 * Holds one punch-correction item: the date and item as strings, an interval number, and a punch
 * type as a byte. toString produces JSON through StringHelper.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * <p>
 *     补卡对象
 * </p>
 */
public class ComponentAbnormalPunchValue {

    /**
     * Kept as a String, so no date format is enforced here and whatever text is supplied is stored
     * as is.
     */
    public String abnormalDate;
    public String abnormalItem;
    public Integer punchIntervalNo;
    /**
     * A boxed Byte, so it can be null when absent, unlike a primitive byte.
     */
    public Byte punchType;

    public ComponentAbnormalPunchValue() {
    }

    public String getAbnormalDate() {
        return abnormalDate;
    }

    public String getAbnormalItem() {
        return abnormalItem;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setAbnormalDate(String abnormalDate) {
        this.abnormalDate = abnormalDate;
    }

    public void setAbnormalItem(String abnormalItem) {
        this.abnormalItem = abnormalItem;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
