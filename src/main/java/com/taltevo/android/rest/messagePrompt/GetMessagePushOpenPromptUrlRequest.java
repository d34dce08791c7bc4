/*
 * Builds the request that fetches the guide page address for enabling message push; the reply is
 * mapped to GetMessagePushOpenPromptUrlRestResponse and nothing is stored by this class.
 */
package com.taltevo.android.rest.messagePrompt;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.message.GetMessagePushOpenPromptUrlRestResponse;

/**
 * 取打开消息推送的引导页地址
 */
public class GetMessagePushOpenPromptUrlRequest extends RestRequestBase {

    public GetMessagePushOpenPromptUrlRequest(Context context, Object command) {
        super(context, command);
        setApi("/messagePrompt/getMessagePushOpenPromptUrl");
        setResponseClazz(GetMessagePushOpenPromptUrlRestResponse.class);
    }
}
