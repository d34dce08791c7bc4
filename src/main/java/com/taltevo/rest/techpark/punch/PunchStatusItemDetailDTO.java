/*
 * Stores the date, description text and item-type byte for one entry, with plain accessors and a
 * toString through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One day behind a punch-status line of a member's month.
 */
public class PunchStatusItemDetailDTO {
    /**
     * A Long, not a date type; this class does not fix its unit.
     */
    private Long punchDate;
    private String description;
    /**
     * A boxed Byte code that stays null until set.
     */
    private Byte itemType;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
