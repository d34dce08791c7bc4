package com.taltevo.android.oa.approval.event;

/**
 * Posted after an approval is submitted, so the approval list reloads.
 */
public class ApprovalListChangedEvent {
}
