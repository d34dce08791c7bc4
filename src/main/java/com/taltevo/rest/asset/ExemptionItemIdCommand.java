/*
 * Command naming one exemption item within a bill group by their two IDs, both null until set.
 * toString gives the JSON form via StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class ExemptionItemIdCommand {

    public Long billGroupId;

    /**
     * Boxed Long, so callers must null-check before unboxing to long.
     */
    public Long exemptionItemId;

    public ExemptionItemIdCommand() {
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public Long getExemptionItemId() {
        return exemptionItemId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setExemptionItemId(Long exemptionItemId) {
        this.exemptionItemId = exemptionItemId;
    }

    @Override
    public String toString() {
        // Renders both IDs as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
