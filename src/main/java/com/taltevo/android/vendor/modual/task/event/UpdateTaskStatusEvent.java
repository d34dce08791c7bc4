/*
 * An event-bus message carrying the task whose status changed. The delete flag is false unless a
 * sender assigns the public field directly, because the constructor never sets it.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

/**
 * The status of a task changed, or the task was deleted: task lists and its detail reload.
 */
public class UpdateTaskStatusEvent {

    public GeneralTaskDTO generalTaskDTO;
    public boolean delete;

    public UpdateTaskStatusEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }

    public boolean isDelete() {
        return delete;
    }
}
