/*
 * Shows a department's members for a day or a month in a RecyclerView, paging through listMembers
 * with the server's offset held in mPageOffset. The first page drives the full-screen UiProgress
 * states, while later pages only change the adapter's footer status. Because of this, the same
 * callbacks branch on whether any rows are already listed. A tap on a member opens a per-day
 * record or a per-month statistics screen, depending on whether mQueryByDate was supplied.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.adapter.OAPunchMemberListAdapter;
import com.taltevo.android.oa.punch.fragment.PunchStatisticsOtherFragment;
import com.taltevo.android.oa.punch.rest.ListMembersOfDepartmentRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchMembersResponse;
import com.taltevo.rest.techpark.punch.PunchListMembersOfDepartmentRestResponse;

/**
 * All members of a department under punch rules on a day or in a month, a page at a time as the
 * list scrolls to its footer. A member opens their punch record (by day) or month statistics.
 */
public class PunchMemberListActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {
    /**
     * The number of members asked for per request.
     */
    public static final int PAGE_SIZE = 40;

    public long mOrganizationId;
    public long mAppId;
    public long mDepartmentId;
    public long mQueryByDate;
    public String mQueryByMonth;
    /**
     * -1: no further pages; 0: first page; above 0: the server's next offset.
     */
    public int mPageOffset = 0;
    public OAPunchMemberListAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;
    public UiProgress mProgress;

    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName, long statisticsDate, long appId) {
        Bundle bundle = new Bundle();
        bundle.putLong("query_by_date", statisticsDate);
        start(context, organizationId, departmentId, departmentName, appId, bundle);
    }

    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName, String statisticsMonth, long appId) {
        Bundle bundle = new Bundle();
        bundle.putString("query_by_month", statisticsMonth);
        start(context, organizationId, departmentId, departmentName, appId, bundle);
    }

    private static void start(Context context, long organizationId, long departmentId, String departmentName, long appId, Bundle bundle) {
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("department_id", departmentId);
        bundle.putString("department_name", departmentName);
        bundle.putLong("appId", appId);
        Intent intent = new Intent(context, PunchMemberListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_member_list);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mOrganizationId = extras.getLong("organizationId");
        mAppId = extras.getLong("appId");
        mDepartmentId = extras.getLong("department_id");
        // A department id of 0 or less lists the whole organization by querying with the
        // organization id.
        mDepartmentId = mDepartmentId <= 0 ? mOrganizationId : mDepartmentId;
        mQueryByDate = extras.getLong("query_by_date", 0L);
        mQueryByMonth = extras.getString("query_by_month", "");
        setTitle(extras.getString("department_name", ""));

        RecyclerView rvList = findViewById(R.id.rv_list);
        mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        mAdapter = new OAPunchMemberListAdapter();
        rvList.setAdapter(mAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when all of these hold: scrolling has stopped, a next
                // offset exists, the footer is not in status 1 (which listMembers sets while a
                // later page loads), and the last adapter position is visible. Together these
                // conditions keep it to one request per page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mPageOffset > 0 && mAdapter.getStatus() != 1
                        && mLayoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    listMembers();
                }
            }
        });
        // The footer's retry repeats the request with the unchanged offset, so the page that
        // failed is fetched again.
        mAdapter.setOnErrorClickListener(position -> listMembers());
        mAdapter.setOnItemClickLisenter(dto -> {
            // Tapping a row without a positive user id does nothing.
            if (dto.getUserId() == null || dto.getUserId() <= 0) {
                return;
            }
            long detailId = dto.getDetailId() == null ? 0L : dto.getDetailId();
            // Day mode opens the member's punch record for that day. Month mode opens
            // PunchStatisticsOtherFragment with the month and the member.
            if (mQueryByDate > 0) {
                PunchRecordActivity.actionActivity(this, mOrganizationId, mQueryByDate, dto.getUserId(), detailId, dto.getContractName());
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", mOrganizationId);
                bundle.putString("query_by_month", mQueryByMonth);
                bundle.putLong("userId", dto.getUserId());
                bundle.putLong("user_detail_id", detailId);
                bundle.putString("user_name", dto.getContractName());
                FragmentLaunch.launch(this, PunchStatisticsOtherFragment.class.getName(), bundle);
            }
        });

        FrameLayout container = findViewById(R.id.fl_container);
        mProgress = new UiProgress(this, this);
        mProgress.attach(container, rvList);
        listMembers();
    }

    private void listMembers() {
        ListPunchMembersCommand cmd = new ListPunchMembersCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setAppId(mAppId);
        cmd.setDepartmentId(mDepartmentId);
        if (mQueryByDate > 0) {
            cmd.setQueryByDate(mQueryByDate);
        } else {
            cmd.setQueryByMonth(mQueryByMonth);
        }
        cmd.setPageSize(PAGE_SIZE);
        // An offset of 0 or below is sent as no offset, which asks for the first page.
        cmd.setPageOffset(mPageOffset <= 0 ? null : mPageOffset);
        // Only the first page shows the full-screen loading state; later pages show loading in the
        // footer.
        if (mPageOffset == 0) {
            mProgress.loading();
        } else {
            mAdapter.updateStatus(1);
        }
        ListMembersOfDepartmentRequest request = new ListMembersOfDepartmentRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListPunchMembersResponse resp = ((PunchListMembersOfDepartmentRestResponse) response).getResponse();
        if (resp != null && resp.getPunchMemberDTOS() != null) {
            // The first page replaces the rows and later pages are appended, so a retry from the
            // full-screen states does not duplicate rows.
            if (mPageOffset <= 0) {
                mAdapter.setData(resp.getPunchMemberDTOS());
            } else {
                mAdapter.addData(resp.getPunchMemberDTOS());
            }
            if (resp.getMemberCount() != null) {
                mAdapter.setPeopleSum(resp.getMemberCount());
            }
        }
        Integer next = resp == null ? null : resp.getNextPageOffset();
        // A missing reply or a missing next offset ends paging. For example, a first page
        // returning 40 sets mPageOffset to 40 and the footer to status 4. A later page returning
        // no offset sets mPageOffset to -1 and the footer to status 3, after which the scroll
        // listener stops loading.
        mPageOffset = next == null ? -1 : next;
        mAdapter.updateStatus(mPageOffset > 0 ? 4 : 3);
        // This counts the listed rows, so an empty first page shows the empty state even though
        // the request succeeded.
        if (mAdapter.getListCount() == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // With no rows, the whole screen shows the error; otherwise only the footer does, and
        // mPageOffset is left as it is for the footer's retry.
        if (mAdapter.getListCount() == 0) {
            mProgress.error();
        } else {
            mAdapter.updateStatus(2);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A QUIT state is treated like an error and split the same way, by whether any rows exist.
        if (state == RestRequestBase.RestState.QUIT) {
            if (mAdapter.getListCount() == 0) {
                mProgress.networkblocked();
            } else {
                mAdapter.updateStatus(2);
            }
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Full-screen retries start over from the first page, so its reply replaces the list.
        mPageOffset = 0;
        listMembers();
    }

    @Override
    public void todoAfterError() {
        mPageOffset = 0;
        listMembers();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mPageOffset = 0;
        listMembers();
    }
}
