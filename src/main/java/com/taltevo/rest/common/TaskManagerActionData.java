package com.taltevo.rest.common;

/**
 * Action payload for the task management module.
 */
public class TaskManagerActionData {
}
