package com.taltevo.android.modual.standardlaunchpad.view.navigator;

/**
 * Posted when the user's badge counters may have changed, so the launchpad views fetch them
 * again.
 */
public class GetUserBadgeCounterEvent {
}
