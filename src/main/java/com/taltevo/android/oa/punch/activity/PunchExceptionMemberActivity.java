/*
 * Starts from one of two actionActivity overloads, which store either a day or a month plus the
 * shared organization, department, app and item-type extras. onCreate reads these extras, puts a
 * UiProgress in the container and calls listMembers. A successful reply is serialized, together
 * with all the launch extras, into the arguments of a PunchExceptionRequestListFragment that
 * replaces the container's content. Every UiProgress retry callback simply calls listMembers
 * again. mItemType is used both in the request and for the default current item built when the
 * reply lacks one.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.fragment.PunchExceptionRequestListFragment;
import com.taltevo.android.oa.punch.rest.ListMembersOfAPunchExceptionRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersResponse;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchExceptionRequestRestResponse;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;

/**
 * The members of a department under one exception-request line (e.g. leave) of a day or a
 * month: the first page is fetched here, then the list takes over with it.
 */
public class PunchExceptionMemberActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public Bundle mArguments;
    /**
     * Read once in onCreate; it is 0 when the extra is missing.
     */
    public byte mItemType;
    public UiProgress mProgress;

    /**
     * By day: statisticsDate is the day.
     */
    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName, long statisticsDate, byte itemType, long appId) {
        Bundle bundle = new Bundle();
        bundle.putLong("query_by_date", statisticsDate);
        start(context, organizationId, departmentId, departmentName, itemType, appId, bundle);
    }

    /**
     * By month: statisticsMonth is yyyyMM.
     */
    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName, String statisticsMonth, Byte itemType, long appId) {
        Bundle bundle = new Bundle();
        bundle.putString("query_by_month", statisticsMonth);
        // A null item type is sent as 0.
        start(context, organizationId, departmentId, departmentName, itemType == null ? 0 : itemType, appId, bundle);
    }

    /**
     * Both overloads end here, so the keys written below are shared by day and month launches.
     * Only one of query_by_date and query_by_month is ever set.
     */
    private static void start(Context context, long organizationId, long departmentId, String departmentName, byte itemType, long appId, Bundle bundle) {
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("department_id", departmentId);
        bundle.putString("department_name", departmentName);
        bundle.putLong("appId", appId);
        bundle.putByte("item_type", itemType);
        Intent intent = new Intent(context, PunchExceptionMemberActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_member_container);
        // Falls back to an empty Bundle, so a launch without extras reads default values rather
        // than failing.
        mArguments = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mItemType = mArguments.getByte("item_type", (byte) 0);
        setTitle(mArguments.getString("department_name", ""));
        FrameLayout container = findViewById(R.id.fl_container);
        mProgress = new UiProgress(this, this);
        mProgress.attach(container, null);
        listMembers();
    }

    private void listMembers() {
        ListPunchExceptionRequestMembersCommand cmd = new ListPunchExceptionRequestMembersCommand();
        cmd.setOrganizationId(mArguments.getLong("organizationId"));
        cmd.setAppId(mArguments.getLong("appId"));
        long departmentId = mArguments.getLong("department_id");
        // A department id of 0 or less queries with the organization id instead.
        cmd.setDepartmentId(departmentId <= 0 ? mArguments.getLong("organizationId") : departmentId);
        long queryByDate = mArguments.getLong("query_by_date", 0L);
        // A positive day wins; otherwise the month string is sent, which is empty if it was never
        // supplied.
        if (queryByDate > 0) {
            cmd.setQueryByDate(queryByDate);
        } else {
            cmd.setQueryByMonth(mArguments.getString("query_by_month", ""));
        }
        // Uses the same page size constant as PunchExceptionRequestListFragment.
        cmd.setPageSize(PunchExceptionRequestListFragment.PAGE_SIZE);
        cmd.setPunchExceptionRequestStatisticsItemType(mItemType);
        mProgress.loading();
        ListMembersOfAPunchExceptionRequest request = new ListMembersOfAPunchExceptionRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListPunchExceptionRequestMembersResponse resp = ((PunchListMembersOfAPunchExceptionRequestRestResponse) response).getResponse();
        // A reply without a body shows the empty state, whose retry calls listMembers again.
        if (resp == null) {
            mProgress.loadingSuccessButEmpty();
            return true;
        }
        PunchExceptionRequestStatisticsItemDTO item = resp.getCurrentItem();
        // A missing current item is replaced by an empty one carrying the requested type, so the
        // fragment always receives an item.
        if (item == null) {
            item = new PunchExceptionRequestStatisticsItemDTO();
            item.setItemType(mItemType);
            resp.setCurrentItem(item);
        }
        if (item.getItemName() != null) {
            setTitle(item.getItemName());
        }
        mProgress.loadingSuccess();
        // Copies the launch extras, so the fragment gets the same organization, department, app,
        // day or month and item type, plus the reply and the item as JSON.
        Bundle bundle = new Bundle(mArguments);
        bundle.putString("ListPunchStatusMembersResponse", GsonHelper.toJson(resp));
        bundle.putString("PunchStatusStatisticsItemDTO", GsonHelper.toJson(item));
        PunchExceptionRequestListFragment fragment = new PunchExceptionRequestListFragment();
        fragment.setArguments(bundle);
        // replace is used rather than add, so a later successful retry swaps the list instead of
        // stacking a second one. Allowing state loss avoids the exception a plain commit would
        // throw if the reply arrives after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled, and it shows the network-blocked view.
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {
        listMembers();
    }

    @Override
    public void todoAfterError() {
        listMembers();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listMembers();
    }
}
