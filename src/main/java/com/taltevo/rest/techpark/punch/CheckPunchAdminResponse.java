/*
 * Returns a single primitive byte flag, which is never null and reads 0 when setIsAdminFlag is
 * never called.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class CheckPunchAdminResponse {
    public byte isAdminFlag;

    public byte getIsAdminFlag() {
        return isAdminFlag;
    }

    public void setIsAdminFlag(byte isAdminFlag) {
        this.isAdminFlag = isAdminFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }    
}
