/*
 * Extends ScreenRule with two setups that act directly on app state before a screen opens. signIn
 * records a logon for a user id through LocalPreferences, and cacheGroupChat writes one group chat
 * into GroupCacheSupport. Both use the Robolectric application context, so they must run before
 * the screen that reads that state is opened.
 */
package com.taltevo.android.group;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.user.LogonCommandResponse;

import org.robolectric.RuntimeEnvironment;

/**
 * ScreenRule for the social and forum screens: signs a user in as the logon screen does, and
 * caches the user's group chats.
 */
public class Screens extends ScreenRule {

    /**
     * Builds a logon response with the given uid and a fixed token, and stores it through
     * LocalPreferences.logonSuccess with a fixed 86 and phone number.
     */
    public void signIn(long uid) {
        LogonCommandResponse response = new LogonCommandResponse();
        response.setUid(uid);
        response.setLoginToken("token");
        LocalPreferences.logonSuccess(RuntimeEnvironment.getApplication(), 86, "13800000000", response);
    }

    /** Caches a private group chat that the user is a member of, as a group sync leaves it. */
    public void cacheGroupChat(long id, String name) {
        GroupDTO group = new GroupDTO();
        group.id = id;
        group.name = name;
        // The group is marked with discriminator group, privateFlag 1 and memberStatus 2, then
        // written to the application's group cache.
        group.discriminator = "group";
        group.privateFlag = (byte) 1;
        group.memberStatus = (byte) 2;
        GroupCacheSupport.update(RuntimeEnvironment.getApplication(), group);
    }
}
