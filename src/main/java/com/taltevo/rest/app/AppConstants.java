/*
 * Fields of an interface are implicitly public static final, so these ids are compile-time
 * constants copied into the code that uses them. Each value is distinct.
 */
package com.taltevo.rest.app;

/**
 * Ids of the apps a post or an announcement can embed (its embeddedAppId).
 */
public interface AppConstants {
    long APPID_DEFAULT = 0L;
    long APPID_ACTIVITY = 3L;
    long APPID_POLL = 14L;
    long APPID_LINK = 21L;
    long APPID_LOST_AND_FOUND = 22L;
    long APPID_USED_AND_RENTAL = 23L;
    long APPID_FREE_STUFF = 24L;
    long APPID_GROUP = 25L;
    long APPID_FORWARD_TOPIC = 26L;
    long APPID_PM_TASK = 27L;
}
