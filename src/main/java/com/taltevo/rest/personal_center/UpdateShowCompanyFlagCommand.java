/*
 * Request with one nullable Byte flag and no other fields; toString renders it as JSON through
 * StringHelper.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Whether the user's profile shows the user's company (a TrueOrFalseFlag code).
 */
public class UpdateShowCompanyFlagCommand {

    /**
     * Null means no value was sent.
     */
    public Byte showCompanyFlag;

    public Byte getShowCompanyFlag() {
        return showCompanyFlag;
    }

    public void setShowCompanyFlag(Byte showCompanyFlag) {
        this.showCompanyFlag = showCompanyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
