/*
 * Builds the REST request for the current user's contact summary: the constructor hands the
 * context and command to RestRequestBase, then sets the endpoint path and the response class
 * expected for the reply.
 */
package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.GetCurrentUserContactInfoCommand;
import com.taltevo.rest.notice.GetCurrentUserContactSimpleInfoRestResponse;

public class GetCurrentUserContactSimpleInfoRequest extends RestRequestBase{

	public static final String TAG = "GetCurrentUserContactSimpleInfoRequest";

	public GetCurrentUserContactSimpleInfoRequest(Context context, GetCurrentUserContactInfoCommand cmd) {
		super(context, cmd);

		 setApi("/enterpriseNotice/getCurrentUserContactSimpleInfo");
			
	     setResponseClazz(GetCurrentUserContactSimpleInfoRestResponse.class);
	}

}
