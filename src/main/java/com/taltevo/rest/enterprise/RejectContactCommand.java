/*
 * Request that rejects a user's contact in an enterprise. It carries the enterprise id, the user
 * id and a free-text reason, all in private fields set through accessors.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

public class RejectContactCommand {

    private Long enterpriseId;
    private Long userId;
    /**
     * The text is passed through as given. Nothing here limits its length or rejects an empty
     * string.
     */
    private String rejectText;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRejectText() {
        return rejectText;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
