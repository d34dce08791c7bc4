package com.taltevo.android.ads;

/**
 * Posted on the event bus when an ad screen has closed, whichever way, so the start can go on.
 */
public class AdsCompletedEvent {
}
