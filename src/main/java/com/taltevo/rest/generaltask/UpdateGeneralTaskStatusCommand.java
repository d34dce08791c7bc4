/*
 * Carries a task id and a target status, with plain accessors and a StringHelper.toJsonString
 * view.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Sets a task done or back to do: id of the task, status a FlowCaseStatus code.
 */
public class UpdateGeneralTaskStatusCommand {
    public Long id;
    /**
     * This is a boxed Byte that uses the same codes as GeneralTaskDTO.status.
     */
    public Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
