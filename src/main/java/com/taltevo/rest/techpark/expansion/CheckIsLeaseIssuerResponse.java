/*
 * A single Byte flag with a getter and a setter.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Whether the user is a lease issuer: a TrueOrFalseFlag code.
 */
public class CheckIsLeaseIssuerResponse {
    /**
     * Boxed, so it stays null until set and a null flag must be handled by readers.
     */
    public Byte flag;

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
