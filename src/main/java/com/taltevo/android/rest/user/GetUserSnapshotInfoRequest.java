/*
 * Sends a GetUserSnapshotInfoCommand to "/user/getUserSnapshotInfo" and reads the reply as
 * GetUserSnapshotInfoRestResponse. Nothing is cached.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoRestResponse;

/**
 * Fetches the public snapshot of a user.
 */
public class GetUserSnapshotInfoRequest extends RestRequestBase {

    public GetUserSnapshotInfoRequest(Context context, GetUserSnapshotInfoCommand command) {
        super(context, command);
        setApi("/user/getUserSnapshotInfo");
        setResponseClazz(GetUserSnapshotInfoRestResponse.class);
    }
}
