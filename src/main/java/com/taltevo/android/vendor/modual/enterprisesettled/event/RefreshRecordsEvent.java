package com.taltevo.android.vendor.modual.enterprisesettled.event;

/**
 * Posted when a showing record changed, so the record list reloads.
 */
public class RefreshRecordsEvent {
}
