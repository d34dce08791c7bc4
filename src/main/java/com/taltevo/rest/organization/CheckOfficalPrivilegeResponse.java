/*
 * Returns a single officialFlag byte; OfficialFlag.fromCode maps 0 to NO and 1 to YES, and yields
 * null for null or any other value.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class CheckOfficalPrivilegeResponse {
    public Byte officialFlag;

    public Byte getOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(Byte officialFlag) {
        this.officialFlag = officialFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
