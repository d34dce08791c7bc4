/*
 * Read-only text field setting holding a nullable Integer word limit, rendered as JSON by
 * toString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GeneralFormTextDTO {
    public Integer limitWord;

    public Integer getLimitWord() {
        return limitWord;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
