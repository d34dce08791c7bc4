/*
 * Carries the input for acting on one task: the required task id plus optional scene token,
 * private flag, category, status and user id.
 */
package com.taltevo.rest.ui.organization;

import javax.validation.constraints.NotNull;

public class ProcessingTaskCommand {
    /**
     * Bean Validation rejects the command when taskId is null, if the receiving endpoint validates
     * it; the other fields carry no constraint.
     */
    @NotNull
    public Long taskId;

    public String sceneToken;

    /**
     * Boxed Byte, so an absent flag is null rather than zero; unbox only after a null check.
     */
    public Byte  privateFlag;

    public String taskCategory;

    public Byte taskStatus;

    public Long userId;

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public String getTaskCategory() {
        return taskCategory;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Byte getTaskStatus() {
        return taskStatus;
    }

    public Long getUserId() {
        return userId;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setTaskCategory(String taskCategory) {
        this.taskCategory = taskCategory;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
