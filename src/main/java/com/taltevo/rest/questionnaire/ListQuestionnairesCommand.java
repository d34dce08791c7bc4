/*
 * Collects the filters and paging for listing questionnaires: namespace, owner type and id, a
 * start and end value, target type, status and collect flag, plus app, PM and project context ids.
 * nowTime is the only field with a default, and every other field starts null. The ten-argument
 * constructor fills the filters and paging but leaves appId, currentPMId, currentProjectId and
 * nowTime untouched.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ListQuestionnairesCommand {
    public Long appId;
    public Long currentPMId;
    public Long currentProjectId;
    /**
     * Set to the current wall-clock time when the object is built by either constructor, so it
     * reflects creation time, not the time of any later use. setNowTime replaces it. Timestamp is
     * mutable, and the getter returns this same instance.
     */
    public Timestamp nowTime = new Timestamp(System.currentTimeMillis());
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    /**
     * startTime and endTime are plain Long values, unlike the Timestamp nowTime. This class
     * neither converts between them nor checks that startTime is at most endTime.
     */
    public Long startTime;
    public Long endTime;
    public String targetType;
    /**
     * status and collectFlag are byte codes whose meanings are not defined in this class.
     */
    public Byte status;
    public Byte collectFlag;
    public Long pageAnchor;
    public Integer pageSize;

    public ListQuestionnairesCommand() {
    }

    public Long getAppId() {
        return appId;
    }

    public Byte getCollectFlag() {
        return collectFlag;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Timestamp getNowTime() {
        return nowTime;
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

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCollectFlag(Byte collectFlag) {
        this.collectFlag = collectFlag;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNowTime(Timestamp nowTime) {
        this.nowTime = nowTime;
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

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Argument order matters here. ownerId, startTime, endTime and pageAnchor are all Long, status
     * and collectFlag are both Byte, and ownerType and targetType are both String, so a swap
     * within any of these groups still compiles. For example, passing (1, "x", 7L, 100L, 200L,
     * ...) sets ownerId to 7, startTime to 100 and endTime to 200.
     */
    public ListQuestionnairesCommand(Integer namespaceId, String ownerType, Long ownerId, Long startTime, Long endTime,
            String targetType, Byte status, Byte collectFlag, Long pageAnchor, Integer pageSize) {
        this.namespaceId = namespaceId;
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.targetType = targetType;
        this.status = status;
        this.collectFlag = collectFlag;
        this.pageAnchor = pageAnchor;
        this.pageSize = pageSize;
    }
}
