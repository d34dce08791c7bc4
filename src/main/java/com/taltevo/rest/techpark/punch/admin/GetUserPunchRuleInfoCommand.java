/*
 * Holds an owner id and a punch date, with plain accessors and a JSON toString through
 * StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class GetUserPunchRuleInfoCommand {
    public Long ownerId;
    /**
     * punchDate is a boxed Long with no unit or range enforced here, and it may be null.
     */
    public Long punchDate;

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getPunchDate() {
        return punchDate;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
