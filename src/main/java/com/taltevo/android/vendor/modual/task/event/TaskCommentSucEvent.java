/*
 * An event-bus message posted by TaskCommentEditActivity after a comment succeeds. It carries the
 * task id and the response body as an Object, so receivers must cast the body themselves.
 */
package com.taltevo.android.vendor.modual.task.event;

/**
 * A comment on a task was posted (the operation record it made): the task detail reloads.
 */
public class TaskCommentSucEvent {

    public long taskId;
    public Object operationRecordDTO;

    public TaskCommentSucEvent(long taskId, Object operationRecordDTO) {
        this.taskId = taskId;
        this.operationRecordDTO = operationRecordDTO;
    }

    public long getTaskId() {
        return taskId;
    }

    public Object getOperationRecordDTO() {
        return operationRecordDTO;
    }
}
