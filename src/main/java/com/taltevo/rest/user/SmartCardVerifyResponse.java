/*
 * Returns verification results as a list of strings.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;
import java.util.List;

public class SmartCardVerifyResponse {

    public List<String> verifyResults;

    public List<String> getVerifyResults() {
        return verifyResults;
    }

    /**
     * Stores the list reference itself, so changes the caller makes afterwards show in this
     * response.
     */
    public void setVerifyResults(List<String> verifyResults) {
        this.verifyResults = verifyResults;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
