/*
 * Collects the parameters of a statistics request over a time interval: start and end times, a
 * namespace, an owner given by id and type, a target given by type and id, and an inspection
 * category. Every field is a public boxed value that stays null until set, and toString renders
 * the whole command as JSON through StringHelper.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

public class StatIntervalAllEquipmentTasksCommand {

    /**
     * Both bounds are boxed Longs, and no order between them is checked here.
     */
    public Long startTime;
    public Long endTime;

    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    /**
     * Owner and target are each identified by a type string paired with an id.
     */
    public String targetType;
    public Long targetId;
    public Long inspectionCategoryId;
    public StatIntervalAllEquipmentTasksCommand() {
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getInspectionCategoryId() {
        return inspectionCategoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setInspectionCategoryId(Long inspectionCategoryId) {
        this.inspectionCategoryId = inspectionCategoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
