/*
 * Holds a single flag byte, with an accessor pair and a toString built by
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Whether an organization authenticates its members by email (authFlag, a TrueOrFalseFlag code).
 */
public class UserAuthenticationOrganizationDTO {

    /**
     * Being a Byte wrapper, it can stay null when no flag was given, apart from every real code.
     */
    public Byte authFlag;

    public Byte getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(Byte authFlag) {
        this.authFlag = authFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
