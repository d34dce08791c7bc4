package com.taltevo.android.events.group;

/**
 * A broadcast was sent to a group; broadcast lists reload.
 */
public class NewBroadcastEvent {
}
