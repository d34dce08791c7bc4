package com.taltevo.android.events.reservation;

/**
 * Posted when a booking record changed, so the record lists reload.
 */
public class RecordUpdateEvent {
}
