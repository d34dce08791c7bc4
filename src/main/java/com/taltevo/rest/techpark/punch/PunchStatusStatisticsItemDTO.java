/*
 * Bean for one statistics line, read and written through plain accessors and printed via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One punch-status line of a statistics view: its type, name, count and unit.
 */
public class PunchStatusStatisticsItemDTO {
    private String itemName;
    /**
     * Byte code such as the 0 that PunchStatusStatisticsItemType.UN_ARRIVED.getCode() returns;
     * null until set.
     */
    private Byte itemType;
    /**
     * Boxed Integer read together with unit; an unset count reads as null, not 0.
     */
    private Integer num;
    private String unit;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
