/*
 * Unlike the Object-typed Weigen requests, the constructor accepts only a
 * YunDingUpdateCodeCommand, which goes to AclinkApiConstants.ACLINK_YUNDING_UPDATECODE_URL; the
 * reply is parsed as YunDingUpdateCodeRestResponse.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.AclinkApiConstants;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Changes the password of a Yunding lock (the user's door password is renewed).
 */
public class YunDingUpdateCodeRequest extends RestRequestBase {

    public YunDingUpdateCodeRequest(Context context, YunDingUpdateCodeCommand command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_YUNDING_UPDATECODE_URL);
        setResponseClazz(YunDingUpdateCodeRestResponse.class);
    }
}
