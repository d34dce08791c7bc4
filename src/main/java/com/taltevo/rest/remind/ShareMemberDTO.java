/*
 * Identifies a share target by a Long sourceId and a free sourceType string, with sourceName as a
 * third, independent value; nothing here validates the type or checks that the name fits the id.
 */
package com.taltevo.rest.remind;

/**
 * One member a remind or category is shared with.
 */
public class ShareMemberDTO {

    public Long sourceId;

    public String sourceType;

    public String sourceName;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
