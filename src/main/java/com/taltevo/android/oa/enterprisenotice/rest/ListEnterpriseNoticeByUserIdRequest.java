/*
 * Builds the REST request that lists enterprise notices for a user: the constructor passes the
 * context and command to RestRequestBase, then sets the endpoint path and response class;
 * EnterpriseNoticeUtil also builds one just to read its API key.
 */
package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;

public class ListEnterpriseNoticeByUserIdRequest extends RestRequestBase { 

	public static final String TAG = "ListEnterpriseNoticeByUserIdRequest";
	
	public ListEnterpriseNoticeByUserIdRequest(Context context, ListEnterpriseNoticeCommand cmd) {
		super(context, cmd);

		 setApi("/enterpriseNotice/listEnterpriseNoticeByUserId");
			
	     setResponseClazz(ListEnterpriseNoticeByUserIdRestResponse.class);
	}

}
