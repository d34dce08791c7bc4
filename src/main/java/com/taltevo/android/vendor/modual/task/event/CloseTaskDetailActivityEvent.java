/*
 * An event-bus message carrying the task, as a GeneralTaskDTO, whose open detail page is asked to
 * close; it only holds and returns that object.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

/**
 * Asks the open detail of this task to close.
 */
public class CloseTaskDetailActivityEvent {

    public GeneralTaskDTO generalTaskDTO;

    public CloseTaskDetailActivityEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }
}
