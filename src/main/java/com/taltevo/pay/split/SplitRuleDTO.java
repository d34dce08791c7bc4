/*
 * Renders the split rule as JSON through StringHelper in toString.
 */
package com.taltevo.pay.split;

import com.taltevo.util.StringHelper;

public class SplitRuleDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
