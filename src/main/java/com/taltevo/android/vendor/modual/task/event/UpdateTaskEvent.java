/*
 * An event-bus message carrying the edited task as a GeneralTaskDTO, so receivers can match it
 * against the lists or detail they show.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

/**
 * A task was edited: task lists and its detail reload.
 */
public class UpdateTaskEvent {

    public GeneralTaskDTO generalTaskDTO;

    public UpdateTaskEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }
}
