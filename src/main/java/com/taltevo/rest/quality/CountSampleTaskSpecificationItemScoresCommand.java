/*
 * Query parameters for counting specification item scores of sample tasks, keyed by a required
 * owner and an optional sample id. toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CountSampleTaskSpecificationItemScoresCommand {

    /**
     * NotNull on the owner fields is enforced only when bean validation runs on this object.
     */
    @NotNull
    public Long ownerId;

    @NotNull
    public String ownerType;

    public Long sampleId;

    public CountSampleTaskSpecificationItemScoresCommand() {
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSampleId() {
        return sampleId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSampleId(Long sampleId) {
        this.sampleId = sampleId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
