/*
 * Sends a ListEnterpriseDetailCommand to the enterprise-abstract endpoint and parses the reply as
 * EntryListEnterprisesAbstractRestResponse. When the background result carries a non-empty detail
 * list, the request passes that list to EnterpriseDetailCache on a separate async task, along with
 * the request's context and API key.
 */
package com.taltevo.android.vendor.modual.communityenterprise.rest;

import android.content.Context;

import com.taltevo.android.cache.EnterpriseDetailCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.expansion.EntryListEnterprisesAbstractRestResponse;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ListEnterprisesAbstractRequest extends RestRequestBase {

    public ListEnterprisesAbstractRequest(Context context, ListEnterpriseDetailCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listEnterprisesAbstract");
        //noinspection unchecked
        setResponseClazz(EntryListEnterprisesAbstractRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        // The base handling runs first, and the response is read only after it.
        super.onBackgroundResult();

        EntryListEnterprisesAbstractRestResponse restResponse = (EntryListEnterprisesAbstractRestResponse) getRestResponse();
        ListEnterpriseDetailResponse response = restResponse.getResponse();
        // A null response or an empty detail list skips the cache call, so existing cache entries
        // are not touched.
        if (null == response || CollectionUtils.isEmpty(response.getDetails()))
            return;

        List details = response.getDetails();
        // The cache update runs on its own task instead of inside this callback; details is
        // captured by the anonymous class.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            public Object doInBackground(Object param, Object... others) {
                EnterpriseDetailCache.updateAll(ListEnterprisesAbstractRequest.this.getContext(),
                        ListEnterprisesAbstractRequest.this.getApiKey(), details);
                return null;
            }
        });
    }
}
