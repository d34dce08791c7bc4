/*
 * Sends a SetCurrentCommunityForSceneCommand to "/ui/user/listUserRelateScenesByCommunityId" and
 * reads the scenes as UserListUserRelateScenesByCommunityIdRestResponse. The command type is the
 * same one used for setting the current community.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.organization.SetCurrentCommunityForSceneCommand;
import com.taltevo.rest.ui.user.UserListUserRelateScenesByCommunityIdRestResponse;

/**
 * Lists the user's scenes of a community, making it the current one.
 */
public class ListScenesByCommunityIdRequest extends RestRequestBase {

    public ListScenesByCommunityIdRequest(Context context, SetCurrentCommunityForSceneCommand command) {
        super(context, command);
        setApi("/ui/user/listUserRelateScenesByCommunityId");
        setResponseClazz(UserListUserRelateScenesByCommunityIdRestResponse.class);
    }
}
