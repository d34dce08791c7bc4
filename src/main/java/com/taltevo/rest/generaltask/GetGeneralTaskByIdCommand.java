/*
 * Carries a single task id, with a getter, a setter and a StringHelper.toJsonString view; the id
 * is null until it is set.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Fetches one task by its id.
 */
public class GetGeneralTaskByIdCommand {
    public Long taskId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
