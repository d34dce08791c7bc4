package com.taltevo.android.vendor.modual.task.event;

/**
 * A task was created: task lists reload.
 */
public class CreateTaskEvent {
}
