/*
 * Describes one scope entry of a general approval: its own id, the approvalId it belongs to, and a
 * source given as a type, an id and a description. All five are public wrapper or String fields,
 * so each starts null, and the getters and setters only read and write them with no checks.
 */
package com.taltevo.rest.general_approval;

public class GeneralApprovalScopeMapDTO {

    public Long id;

    public Long approvalId;

    public String sourceType;

    public Long sourceId;

    public String sourceDescription;

    public Long getApprovalId() {
        return approvalId;
    }

    public Long getId() {
        return id;
    }

    public String getSourceDescription() {
        return sourceDescription;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSourceDescription(String sourceDescription) {
        this.sourceDescription = sourceDescription;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
