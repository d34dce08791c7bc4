/*
 * Sends a CreateResetIdentifierAppealCommand to "/user/createResetIdentifierAppeal". No response
 * class is set, so the caller gets no typed reply body from this request.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CreateResetIdentifierAppealCommand;

/**
 * Files an appeal to change the account's phone number.
 */
public class CreateResetIdentifierAppealRequest extends RestRequestBase {

    public CreateResetIdentifierAppealRequest(Context context, CreateResetIdentifierAppealCommand command) {
        super(context, command);
        setApi("/user/createResetIdentifierAppeal");
    }
}
