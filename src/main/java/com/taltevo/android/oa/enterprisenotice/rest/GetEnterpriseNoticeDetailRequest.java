/*
 * Builds the REST request for one enterprise notice's detail: the constructor passes the context
 * and command to RestRequestBase, then sets the endpoint path and the response class expected
 * back.
 */
package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.GetEnterpriseNoticeCommand;
import com.taltevo.rest.notice.GetEnterpriseNoticeDetailRestResponse;

public class GetEnterpriseNoticeDetailRequest extends RestRequestBase{

	public static final String TAG = "GetEnterpriseNoticeDetailRequest";
	
	public GetEnterpriseNoticeDetailRequest(Context context, GetEnterpriseNoticeCommand cmd) {
		super(context, cmd);

		 setApi("/enterpriseNotice/getEnterpriseNoticeDetail");
			
	     setResponseClazz(GetEnterpriseNoticeDetailRestResponse.class);
	}

}
