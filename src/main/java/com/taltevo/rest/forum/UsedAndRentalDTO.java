/*
 * Holds one nullable Byte status; UsedAndRentalStatus.fromCode turns 0 into CLOSE, 1 into OPEN and
 * anything else into null.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Embedded JSON of a used-goods or rental post: its open or closed status.
 */
public class UsedAndRentalDTO {

    public Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
