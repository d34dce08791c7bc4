/*
 * Describes one request with its flow case id, title, description and approval flag. All fields
 * are nullable and set independently, so a detail may lack any of them.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One request behind an exception-request line of a member's month.
 */
public class PunchExceptionRequestItemDetailDTO {
    /**
     * Links this detail to its flow case by id. The class does not resolve the id.
     */
    private Long flowCaseId;
    private String title;
    private String description;
    /**
     * This is a byte flag rather than a boolean, so it can also be null, or hold codes other than
     * the two a flag would need.
     */
    private Byte waitForApproval;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getWaitForApproval() {
        return waitForApproval;
    }

    public void setWaitForApproval(Byte waitForApproval) {
        this.waitForApproval = waitForApproval;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
