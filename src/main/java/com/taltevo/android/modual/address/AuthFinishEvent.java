package com.taltevo.android.modual.address;

/**
 * Posted on the EventBus when an address or enterprise authentication has been submitted, so
 * the screens that led to it close.
 */
public class AuthFinishEvent {
}
