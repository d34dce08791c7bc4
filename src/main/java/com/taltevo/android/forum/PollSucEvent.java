package com.taltevo.android.forum;

/**
 * Posted on the EventBus after a vote has been accepted and the poll result reloaded.
 */
public class PollSucEvent {
}
