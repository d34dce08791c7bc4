/*
 * Setter-only request bean carrying a topic id and a byte status; toString serializes it through
 * StringHelper.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the update used and rental call: the topic and its new status.
 */
public class UsedAndRentalCommand {

    public Long id;
    /**
     * Kept as given, any byte or null, with no check here.
     */
    public Byte status;

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
