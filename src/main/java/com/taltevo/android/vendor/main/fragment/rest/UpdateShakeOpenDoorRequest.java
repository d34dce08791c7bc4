/*
 * Sends the given command to /user/updateShakeOpenDoor. Sending, parsing and callbacks come from
 * RestRequestBase.
 */
package com.taltevo.android.vendor.main.fragment.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 摇一摇开门设置
 */
public class UpdateShakeOpenDoorRequest extends RestRequestBase {

    public UpdateShakeOpenDoorRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/updateShakeOpenDoor");
    }
}
