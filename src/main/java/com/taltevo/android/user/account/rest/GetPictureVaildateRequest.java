/*
 * Builds the request that asks the picture-code API for a new picture. It takes a typed
 * GetNewPictureValidateCodeCommand and sets no response class of its own.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pictureValidate.GetNewPictureValidateCodeCommand;

/**
 * Asks for a new picture code; the reply is the picture's URL.
 */
public class GetPictureVaildateRequest extends RestRequestBase {

    public GetPictureVaildateRequest(Context context, GetNewPictureValidateCodeCommand command) {
        super(context, command);
        setApi("/pictureValidate/getNewPictureValidateCode");
    }
}
