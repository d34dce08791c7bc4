package com.taltevo.android.vendor.modual.task.event;

/**
 * A flow case changed (fired, deleted, ...): lists of cases and tasks reload.
 */
public class UpdateWorkflowEvent {
}
