/*
 * Fetches one day's punch status and, once the base request has handled the reply, mirrors it into
 * OAPunchDayStatusCache on a background task. The cache slot is keyed by year, month, day and the
 * command's enterprise id. A non-null status is written with update, while a null one removes that
 * day's entry with delete, so the cache follows the latest server answer.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.cache.OAPunchDayStatusCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;

import java.util.Calendar;

public class GetPunchDayStatusRequest extends RestRequestBase {
    public static final String TAG = "GetPunchDayStatusRequest";

    public GetPunchDayStatusRequest(Context context, GetPunchDayStatusCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/getPunchDayStatus");
        setResponseClazz(PunchGetPunchDayStatusRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            public Object doInBackground(Object target, Object... args) {
                PunchGetPunchDayStatusRestResponse response = (PunchGetPunchDayStatusRestResponse) getRestResponse();
                GetPunchDayStatusResponse dayStatus = response.getResponse();

                // The command's query time, when set, wins over the server's punch date, so the
                // cache slot matches the day that was asked for; the server date is used only when
                // no query time was sent.
                Long punchDate = null != dayStatus ? dayStatus.getPunchDate() : null;
                GetPunchDayStatusCommand cmd = (GetPunchDayStatusCommand) getCommand();
                Long queryTime = cmd.getQueryTime();
                if (null != queryTime) {
                    punchDate = queryTime;
                }
                // 无法确定日期时不处理缓存
                if (null == punchDate) {
                    return null;
                }

                // 存缓存
                int year;
                int month;
                int dayOfMonth;
                // Calendar reads the millis in the device's default time zone, and its MONTH field
                // is zero-based (January is 0).
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(punchDate);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                // The day is shifted to zero-based as well: the 15th of a month gives dayOfMonth
                // 14, and the first day gives 0.
                dayOfMonth--;

                if (null != dayStatus) {
                    OAPunchDayStatusCache.update(ModuleApplication.getContext(), year, month, dayOfMonth, dayStatus, cmd.getEnterpriseId());
                } else {
                    OAPunchDayStatusCache.delete(ModuleApplication.getContext(), year, month, dayOfMonth, cmd.getEnterpriseId());
                }

                return null;
            }
        });
    }
}
