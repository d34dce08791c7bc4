/*
 * Plain data holder for one patrol task: its id, task and line names, executor, planned and actual
 * start and end times, durations with their units as free text, status flags and picture URLs.
 * Every field is public and mirrored by a getter and setter, so callers may use either, and
 * toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.Date;
import java.util.List;

public class PatrolTaskDTO {

    /**
     * All fields are boxed types, so any of them may be null, and an instance built by the
     * no-argument constructor has every field null.
     */
    public Long id;
    public Date endExecuteTime;

    public Date endTime;

    /**
     * The duration is a bare number whose unit lives in executeDurationUnit as a String; read the
     * two together, since nothing here converts or checks the unit.
     */
    public Integer executeDuration;

    public String executeDurationUnit;

    public String executor;

    public Long executorId;

    /**
     * hasDone, serviceType and status are Byte codes whose values this class does not define;
     * unboxing a null Byte into a byte throws NullPointerException.
     */
    public Byte hasDone;

    public String lineName;

    public String lineStringId;

    /**
     * Same number-plus-unit pairing as executeDuration, here for the planned span.
     */
    public Integer planDuration;

    public String planDurationUnit;

    public Byte serviceType;

    public Date startExecuteTime;

    public Date startTime;

    public Byte status;

    public String taskName;

    /**
     * The setter stores the caller's list itself and the getter hands that same list back, so
     * later changes by either side show up in this object; the Date fields are shared by reference
     * the same way.
     */
    public List<String> taskPictureUrls;

    public PatrolTaskDTO() {

    }

    public Date getEndExecuteTime() {
        return endExecuteTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Integer getExecuteDuration() {
        return executeDuration;
    }
    public String getExecuteDurationUnit() {
        return executeDurationUnit;
    }

    public String getExecutor() {
        return executor;
    }

    public Long getExecutorId() {
        return executorId;
    }

    public Byte getHasDone() {
        return hasDone;
    }

    public Long getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineStringId() {
        return lineStringId;
    }

    public Integer getPlanDuration() {
        return planDuration;
    }

    public String getPlanDurationUnit() {
        return planDurationUnit;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public Date getStartExecuteTime() {
        return startExecuteTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTaskName() {
        return taskName;
    }

    public List<String> getTaskPictureUrls() {
        return taskPictureUrls;
    }

    public void setEndExecuteTime(Date endExecuteTime) {
        this.endExecuteTime = endExecuteTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setExecuteDuration(Integer executeDuration) {
        this.executeDuration = executeDuration;
    }

    public void setExecuteDurationUnit(String executeDurationUnit) {
        this.executeDurationUnit = executeDurationUnit;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public void setExecutorId(Long executorId) {
        this.executorId = executorId;
    }

    public void setHasDone(Byte hasDone) {
        this.hasDone = hasDone;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLineStringId(String lineStringId) {
        this.lineStringId = lineStringId;
    }

    public void setPlanDuration(Integer planDuration) {
        this.planDuration = planDuration;
    }

    public void setPlanDurationUnit(String planDurationUnit) {
        this.planDurationUnit = planDurationUnit;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public void setStartExecuteTime(Date startExecuteTime) {
        this.startExecuteTime = startExecuteTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskPictureUrls(List<String> taskPictureUrls) {
        this.taskPictureUrls = taskPictureUrls;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
