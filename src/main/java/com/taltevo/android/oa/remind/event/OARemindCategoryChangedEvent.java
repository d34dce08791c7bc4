/*
 * Carries one byte that says how the reminder categories changed, set by the one-argument
 * constructor or later by the setter. The three constants give the codes for add, modify and
 * delete.
 */
package com.taltevo.android.oa.remind.event;

public class OARemindCategoryChangedEvent {
    public static final byte OAREMIND_CHANGED_TYPE_ADD = 1;
    public static final byte OAREMIND_CHANGED_TYPE_MODIFY = 2;
    public static final byte OAREMIND_CHANGED_TYPE_DELETE = 3;
    public byte changedType;

    /**
     * The no-argument constructor leaves changedType at 0, which matches none of the three
     * constants.
     */
    public OARemindCategoryChangedEvent() {
    }

    public byte getChangedType() {
        return changedType;
    }

    public void setChangedType(byte changedType) {
        this.changedType = changedType;
    }

    public OARemindCategoryChangedEvent(byte changedType) {
        this.changedType = changedType;
    }
}
