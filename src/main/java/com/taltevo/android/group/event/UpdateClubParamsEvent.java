package com.taltevo.android.group.event;

/**
 * The club parameters (create, post and broadcast flags in ClubHelper) were updated.
 */
public class UpdateClubParamsEvent {
}
