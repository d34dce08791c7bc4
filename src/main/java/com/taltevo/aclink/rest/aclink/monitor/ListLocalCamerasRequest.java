/*
 * Sends the caller's command to the fixed path /aclink/listLocalCameras. The reply is read as
 * ListLocalCamerasRestResponse, which wraps the camera list.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasRestResponse;

/**
 * Lists the cameras of an owner.
 */
public class ListLocalCamerasRequest extends RestRequestBase {

    public ListLocalCamerasRequest(Context context, Object command) {
        super(context, command);
        setApi("/aclink/listLocalCameras");
        setResponseClazz(ListLocalCamerasRestResponse.class);
    }
}
