/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.policy;

import com.taltevo.util.StringHelper;

public class PolicyRecordDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
