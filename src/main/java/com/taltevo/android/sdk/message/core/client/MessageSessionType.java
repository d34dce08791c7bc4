/*
 * Enumerates the values MessageSession.getSessionType can return; shapes that fit none of them
 * give null.
 */
package com.taltevo.android.sdk.message.core.client;

/**
 * Kind of a message session, from its participants: user to user, user to group, group to group,
 * a group's own session, or user to user within a context.
 */
public enum MessageSessionType {
    U2U_SESSION,
    U2G_SESSION,
    G2G_SESSION,
    GROUP_SESSION,
    U2U_CONTEXT_SESSION
}
