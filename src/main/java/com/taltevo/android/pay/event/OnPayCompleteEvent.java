package com.taltevo.android.pay.event;

/**
 * Posted on EventBus once a password or verification-code payment is confirmed as paid.
 */
public class OnPayCompleteEvent {
}
