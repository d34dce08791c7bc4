package com.taltevo.android.vendor.modual.resourcereservation.event;

/**
 * Posted when an approval flow of a booking finished.
 */
public class FinishFlowCaseEvent {
}
