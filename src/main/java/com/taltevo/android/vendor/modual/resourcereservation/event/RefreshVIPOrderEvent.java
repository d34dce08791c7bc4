package com.taltevo.android.vendor.modual.resourcereservation.event;

/**
 * Posted when a VIP parking order changed, so the order list reloads.
 */
public class RefreshVIPOrderEvent {
}
