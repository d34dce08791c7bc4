/*
 * Query parameters for counting community scores of sample tasks: a required owner, plus optional
 * paging, sample, specification and target filters. The owner fields carry javax.validation
 * NotNull, which takes effect only when a validator checks the object, because nothing in the
 * class itself rejects nulls.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CountSampleTaskCommunityScoresCommand {
    /**
     * ownerId and ownerType together identify the owner, and bean validation requires both.
     */
    @NotNull
    public Long ownerId;

    @NotNull
    public String ownerType;

    /**
     * Paging is by anchor and size, and both are optional, so the code that reads this command
     * decides what a null means.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long sampleId;

    public Long specificationId;

    /**
     * Targets may come as a single string or as a typed list of ids, and the class does not
     * reconcile the two.
     */
    public String targetIdString;

    @ItemType(Long.class)
    public List<Long> targetIds;

    public String targetType;

    public CountSampleTaskCommunityScoresCommand() {
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getSampleId() {
        return sampleId;
    }

    public Long getSpecificationId() {
        return specificationId;
    }

    public String getTargetIdString() {
        return targetIdString;
    }

    public List<Long> getTargetIds() {
        return targetIds;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSampleId(Long sampleId) {
        this.sampleId = sampleId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public void setTargetIdString(String targetIdString) {
        this.targetIdString = targetIdString;
    }

    public void setTargetIds(List<Long> targetIds) {
        this.targetIds = targetIds;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
