/*
 * Payload holding one case count; it has a getter but no setter, so code fills count by writing
 * the public field directly.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class GetFlowCaseCountResponse {
    public Integer count;

    public Integer getCount() {
        return count;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
