/*
 * An event-bus message with the id of the parent task whose sub task changed status; the id is a
 * boxed Long and may be null.
 */
package com.taltevo.android.vendor.modual.task.event;

/**
 * The status of a sub task changed: the detail of its parent task reloads.
 */
public class UpdateSubTaskStatusEvent {

    public Long parentId;

    public UpdateSubTaskStatusEvent(Long parentId) {
        this.parentId = parentId;
    }

    public Long getParentId() {
        return parentId;
    }
}
