/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.investment;

import com.taltevo.util.StringHelper;

public class CustomerRequirementDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
