/*
 * Fetches a month of daily punch statuses and, once the base request has handled the reply, stores
 * them through PunchCacheUtil on a background task, keyed by year and zero-based month. A non-null
 * response inserts its day-status list for that month, and a null one deletes that month's entry.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.oa.punch.utils.PunchCacheUtil;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.PunchListPunchMonthStatusRestResponse;

import java.util.Calendar;

public class ListPunchMonthStatusRequest extends RestRequestBase {
    public static final String TAG = "ListPunchMonthStatusRequest";

    public ListPunchMonthStatusRequest(Context context, ListPunchMonthStatusCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/listPunchMonthStatus");
        setResponseClazz(PunchListPunchMonthStatusRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            public Object doInBackground(Object target, Object... args) {
                PunchListPunchMonthStatusRestResponse response = (PunchListPunchMonthStatusRestResponse) getRestResponse();
                ListPunchMonthStatusResponse monthStatus = response.getResponse();

                ListPunchMonthStatusCommand cmd = (ListPunchMonthStatusCommand) getCommand();
                // Without a query time the current clock picks the month, so the reply is filed
                // under the present month.
                Long queryTime = cmd.getQueryTime();
                if (null == queryTime) {
                    queryTime = System.currentTimeMillis();
                }


                int year;
                int month;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(queryTime);
                year = calendar.get(Calendar.YEAR);
                // MONTH is zero-based in the default time zone: a query time in December gives
                // month 11.
                month = calendar.get(Calendar.MONTH);

                // Only a missing response body triggers the delete; otherwise the day-status list
                // is passed on as returned.
                if (null != monthStatus) {
                    PunchCacheUtil.getInstance().insertMonthStatusList(year, month, monthStatus.getDayStatus());
                } else {
                    PunchCacheUtil.getInstance().deleteMonthStaus(year, month);
                }
                return null;
            }
        });
    }
}
