/*
 * Sends a group-details request on behalf of a screen, tagged with a fixed id so a callback that
 * handles several requests can tell this answer apart, and queues it through the activity's
 * executeRequest.
 */
package com.taltevo.android.message.group;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.group.GetGroupCommand;

/**
 * Group requests made for the group chat screens.
 */
public class GroupRequestManager {

    /** Request id of getGroupInfo, under which its answer reaches the callback. */
    public static final int REST_ID_GET_GROUP_INFO = 1;

    /** Fetches a group's details (and refreshes the group cache); answered under id 1. */
    public static void getGroupInfo(BaseFragmentActivity activity, RestCallback callback, long groupId) {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        // The current user's uid goes along with the group id.
        cmd.setUserId(LocalPreferences.getUid(activity));
        GetRequest request = new GetRequest(activity, cmd);
        request.setId(REST_ID_GET_GROUP_INFO);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }
}
