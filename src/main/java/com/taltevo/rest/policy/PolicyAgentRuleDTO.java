/*
 * No fields are declared; toString delegates to StringHelper.toJsonString for JSON text.
 */
package com.taltevo.rest.policy;

import com.taltevo.util.StringHelper;

public class PolicyAgentRuleDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
