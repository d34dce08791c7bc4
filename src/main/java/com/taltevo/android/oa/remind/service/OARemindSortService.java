/*
 * Runs remind sort updates off the main thread through JobIntentService. startService packs an id
 * list as JSON into the intent and tags its kind; onHandleWork decodes the list by that tag,
 * builds a batch sort command for the current organization and queues a REST request tagged with
 * this service's toString, so onDestroy can cancel whatever is still pending. Every outcome is
 * posted as an OARemindSortEvent on the default EventBus with the sort kind and a success flag;
 * the request id set before sending tells the shared callbacks which kind to report.
 */
package com.taltevo.android.oa.remind.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.remind.rest.BatchSortRemindCategoriesRequest;
import com.taltevo.android.oa.remind.rest.BatchSortRemindsRequest;
import com.taltevo.android.services.JobIntentServiceBase;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.BatchSortRemindCategoryCommand;
import com.taltevo.rest.remind.BatchSortRemindCommand;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OARemindSortService extends JobIntentServiceBase implements RestCallback {

    /** 代办排序请求 */
    public static final int REQUEST_BATCH_SORT_REMIND = 1;
    /** 代办分组排序请求 */
    public static final int REQUEST_BATCH_SORT_REMIND_CATEGORY = 2;

    public static final String SORT_TYPE = "sortType";
    public static final String SORT_CONTENT = "sortContent";

    public static final byte SORT_TYPE_NONE = 0;
    public static final byte SORT_TYPE_REMIND_ID_LIST = 1;
    public static final byte SORT_TYPE_REMIND_CATEGORY_ID_LIST = 2;

    /**
     * JobIntentService needs one job id per service class; the class object's hash stays the same
     * for every call within the process.
     */
    public static final int JOB_ID = OARemindSortService.class.hashCode();

    /**
     * 内容包含ID列表  类型：1 -》代办排序列表请求  2 -》代办分类排序列表请求
     */
    public static void startService(Context context, ArrayList<Long> sortList) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, OARemindSortService.class);
        intent.setPackage(TaltevoApp.getBaseConfig().getApplicationId());
        // Every intent built here is tagged as a category sort, so onHandleWork routes it to
        // sortRemindCategoryIdList.
        intent.putExtra(SORT_TYPE, SORT_TYPE_REMIND_CATEGORY_ID_LIST);
        // The list travels as a JSON string and must be decoded with the matching List<Long> type
        // in onHandleWork.
        intent.putExtra(SORT_CONTENT, GsonHelper.toJson(sortList));
        JobIntentService.enqueueWork(context, OARemindSortService.class, JOB_ID, intent);
    }

    @Override
    public void onDestroy() {
        RestRequestManager.cancelAll(toString());
        super.onDestroy();
    }

    @Override
    public void onHandleWork(@Nullable Intent intent) {
        // A missing type extra falls back to SORT_TYPE_NONE and ends in the default branch.
        String sortContent = intent.getStringExtra(SORT_CONTENT);
        byte sortType = intent.getByteExtra(SORT_TYPE, SORT_TYPE_NONE);

        switch (sortType) {
            case SORT_TYPE_REMIND_ID_LIST:
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds Long
                // elements instead of its default Double numbers.
                Type longType = new TypeToken<List<Long>>() {
                }.getType();
                sortRemindIdList((List<Long>) GsonHelper.fromJson(sortContent, longType));
                break;
            case SORT_TYPE_REMIND_CATEGORY_ID_LIST:
                Type remindCategoryIdType = new TypeToken<List<Long>>() {
                }.getType();
                sortRemindCategoryIdList((List<Long>) GsonHelper.fromJson(sortContent, remindCategoryIdType));
                break;
            default:
                // An unknown tag is reported as a failure with SORT_TYPE_NONE rather than ignored.
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_NONE, false));
                break;
        }
    }

    /**
     * 代办排序
     */
    private void sortRemindIdList(List<Long> sortedRemindIds) {
        // A null or empty list needs no server call and is reported as success at once.
        if (sortedRemindIds != null && sortedRemindIds.size() > 0) {
            BatchSortRemindCommand command = new BatchSortRemindCommand();
            // The owner of the sort is the current organization id.
            command.setOwnerId(WorkbenchHelper.getOrgId());
            command.setSortedRemindIds(sortedRemindIds);

            BatchSortRemindsRequest request = new BatchSortRemindsRequest(ModuleApplication.getContext(), command);
            // This id is how the shared callbacks below tell this request apart from a category
            // sort.
            request.setId(REQUEST_BATCH_SORT_REMIND);
            request.setRestCallback(this);
            // Tagging with toString lets onDestroy cancel this request by the same tag.
            RestRequestManager.addRequest(request.call(), toString());
        } else {
            EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_ID_LIST, true));
        }
    }


    /**
     * 代办分组排序
     */
    private void sortRemindCategoryIdList(List<Long> sortedRemindCategoryIds) {
        // Same rule as above: nothing to send counts as success.
        if (sortedRemindCategoryIds != null && sortedRemindCategoryIds.size() > 0) {
            BatchSortRemindCategoryCommand command = new BatchSortRemindCategoryCommand();
            command.setOwnerId(WorkbenchHelper.getOrgId());
            command.setSortedRemindCategoryIds(sortedRemindCategoryIds);

            BatchSortRemindCategoriesRequest request = new BatchSortRemindCategoriesRequest(ModuleApplication.getContext(), command);
            request.setId(REQUEST_BATCH_SORT_REMIND_CATEGORY);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), toString());
        } else {
            EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_CATEGORY_ID_LIST, true));
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        request.setRestCallback(null);

        // Each failure maps back to its sort kind by request id; an id outside these two posts
        // nothing.
        switch (request.getId()) {
            case REQUEST_BATCH_SORT_REMIND:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_ID_LIST, false));
                break;
            case REQUEST_BATCH_SORT_REMIND_CATEGORY:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_CATEGORY_ID_LIST, false));
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled; it is reported as a failure, like an error, and other
        // states are ignored.
        switch (state) {
            case QUIT:
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_BATCH_SORT_REMIND:
                        EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_ID_LIST, false));
                        break;
                    case REQUEST_BATCH_SORT_REMIND_CATEGORY:
                        EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_CATEGORY_ID_LIST, false));
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);
        // A completed request is reported as success for its kind; the response body is not read.
        switch (request.getId()) {
            case REQUEST_BATCH_SORT_REMIND:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_ID_LIST, true));
                break;
            case REQUEST_BATCH_SORT_REMIND_CATEGORY:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_CATEGORY_ID_LIST, true));
                break;
        }
        return false;
    }
}
