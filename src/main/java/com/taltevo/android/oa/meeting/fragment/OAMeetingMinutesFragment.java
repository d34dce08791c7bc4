/*
 * Shows the user's meeting minutes for one organization as a paged list with pull-to-refresh.
 * Initial load, swipe refresh, retry and incoming EventBus events all reset pg to 0 and fetch the
 * first page. Scrolling to the last item while the adapter status is 0 fetches the next page. The
 * REST callbacks branch on pg: page 0 drives the UiProgress overlay and the swipe indicator, while
 * later pages only change the adapter status. Tapping a row opens the detail activity with the
 * record id and the organization id, which initData resolves once.
 */
package com.taltevo.android.oa.meeting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.meeting.adapter.OAMeetingMinutesAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingMinutesItemHolder;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.rest.ListMyMeetingRecordsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyMeetingRecordsCommand;
import com.taltevo.rest.meeting.ListMyMeetingRecordsResponse;
import com.taltevo.rest.meeting.ListMyMeetingRecordsRestResponse;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingRecordSimpleInfoDTO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own REST callback, UiProgress retry callback and swipe-refresh listener, so all
 * loading state flows back through the methods below.
 */
public class OAMeetingMinutesFragment extends BaseFragment implements RestCallback, UiProgress.Callback, SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    public OAMeetingMinutesAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager linearLayoutManager;

    public FrameLayout mFlContainer;
    public UiProgress mProgress;

    /**
     * Zero-based page index, sent to the server as pg + 1. Each callback compares it with 0 to
     * tell a first-page load, whose rows replace the list, from an appended page.
     */
    public int pg;
    /**
     * Page size. A response with fewer than 50 rows is treated as the last page, and the adapter
     * status is set to 3.
     */
    public static final int PS = 50;
    /**
     * Organization id sent with every list request and passed to the detail screen.
     */
    public long entityContextId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_meeting_minutes, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The isRegistered guard avoids EventBus throwing on a second register of the same
        // subscriber. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void getMinutesDeleteEvent(MinutesDeleteEvent event) {
        // Setting refreshing before the request makes the callbacks take their refresh branches.
        // RUNNING skips the full-screen loader, and a page-0 failure ends in loadSuccess, which
        // keeps the current rows instead of showing the error page.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Subscribe
    public void getMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO object) {
        // Reloads from page 0 the same way whenever a MeetingRecordDetailInfoDTO is posted on the
        // bus.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void intialize() {
        // The order matters: initListener needs the adapter and recyclerView built by initView,
        // and initData sends the first request, whose callbacks use mProgress and refreshLayout.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        recyclerView = (RecyclerView) findViewById(R.id.rv_oa_meeting_minutes);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_oa_meeting_minutes);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        refreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OAMeetingMinutesAdapter();
        recyclerView.setAdapter(adapter);
        mProgress = new UiProgress(getContext(), this);
        // UiProgress switches between the recycler view and its loading, empty and error states
        // inside the container.
        mProgress.attach(mFlContainer, recyclerView);
    }

    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept current by onScrolled so that onScrollStateChanged can check whether the list
            // stopped at its last item.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getItemCount() - 1 && adapter.getStatus() == 0) {
                    // Moving the status off 0 before requesting means later idle events at the
                    // bottom fail the status check, so no duplicate page request is sent until a
                    // response sets the status back to 0.
                    adapter.updateStatus(1);
                    // Pre-increment: after the first page pg becomes 1 and the request sends
                    // pageOffset 2.
                    listMyMeetingRecordsRequest(++pg);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        adapter.setOnItemClickLisenter(new OAMeetingMinutesItemHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MeetingRecordSimpleInfoDTO meetingRecordSimpleInfoDTO) {
                // A record without an id is passed on as 0.
                long meetingRecordId = meetingRecordSimpleInfoDTO.getMeetingRecordId() == null ? 0L : meetingRecordSimpleInfoDTO.getMeetingRecordId().longValue();
                Bundle bundle = new Bundle();
                bundle.putLong("meetingRecordId", meetingRecordId);
                bundle.putLong("organizationId", entityContextId);
                OAMinutesDetailActivity.actionActivity(getContext(), bundle);
            }
        });
    }

    private void initData() {
        // Takes the organization from the host activity's extras. A missing key or a value of 0 or
        // less falls back to WorkbenchHelper's organization.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            entityContextId = bundle.getLong("organizationId", 0L);
        }
        if (entityContextId <= 0) {
            entityContextId = WorkbenchHelper.getOrgId().longValue();
        }
        pg = 0;
        listMyMeetingRecordsRequest(pg);
    }

    private void listMyMeetingRecordsRequest(int offset) {
        ListMyMeetingRecordsCommand cmd = new ListMyMeetingRecordsCommand();
        cmd.setOrganizationId(entityContextId);
        cmd.setPageSize(PS);
        // The server offset is one-based: pg 0 becomes pageOffset 1.
        cmd.setPageOffset(offset + 1);
        ListMyMeetingRecordsRequest request = new ListMyMeetingRecordsRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // First page during a swipe refresh: keep the existing rows and stop the spinner. First
        // page otherwise: show the error state with retry. Later pages only set status 2.
        // Returning true reports the error as handled.
        if (pg == 0) {
            if (refreshLayout.isRefreshing()) {
                loadSuccess();
            } else {
                error();
            }
        } else {
            adapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // The full-screen loader appears only for a first-page load not started by a
                // swipe, because the swipe already shows its own indicator.
                if (pg == 0 && !refreshLayout.isRefreshing()) {
                    mProgress.loading();
                }
                break;

            // QUIT is handled exactly like onRestError.
            case QUIT:
                if (pg == 0) {
                    if (refreshLayout.isRefreshing()) {
                        loadSuccess();
                    } else {
                        error();
                    }
                } else {
                    adapter.updateStatus(2);
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMyMeetingRecordsRestResponse) {
            ListMyMeetingRecordsResponse listMyMeetingRecordsResponse = ((ListMyMeetingRecordsRestResponse) response).getResponse();
            if (listMyMeetingRecordsResponse != null) {
                List<MeetingRecordSimpleInfoDTO> meetingRecordSimpleInfoDTOList = listMyMeetingRecordsResponse.getDtos();
                if (meetingRecordSimpleInfoDTOList != null && meetingRecordSimpleInfoDTOList.size() > 0) {
                    if (pg == 0) {
                        adapter.setData(meetingRecordSimpleInfoDTOList);
                        loadSuccess();
                    } else {
                        adapter.addData(meetingRecordSimpleInfoDTOList);
                    }
                } else {
                    if (pg == 0) {
                        loadSuccessButEmpty();
                    } else {
                        loadSuccess();
                    }
                }
                // Both a null list and a short list, including an empty one (0 < 50), set status
                // 3.
                if (meetingRecordSimpleInfoDTOList == null) {
                    adapter.updateStatus(3);
                } else {
                    if (meetingRecordSimpleInfoDTOList.size() < PS) {
                        adapter.updateStatus(3);
                    } else {
                        adapter.updateStatus(0);
                    }
                }
            } else {
                // A null response body counts as empty on page 0 and as the end of the data on
                // later pages.
                if (pg == 0) {
                    loadSuccessButEmpty();
                } else {
                    loadSuccess();
                    adapter.updateStatus(3);
                }
            }
        }
        return true;
    }

    public void loadSuccess() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Re-enables pull-to-refresh. loadSuccessButEmpty and error leave the enabled state
        // unchanged.
        refreshLayout.setEnabled(true);
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Stops any refresh spinner and shows the empty-state image and text without a retry
        // label.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无纪要", null);
    }

    public void error() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    @Override
    public void todoAfterError() {
        // Resetting pg makes the response go through setData and the page-0 overlay handling.
        pg = 0;
        listMyMeetingRecordsRequest(pg);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        pg = 0;
        listMyMeetingRecordsRequest(pg);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void onRefresh() {
        // Sets status 4 before reloading page 0. The page-0 response then replaces the rows
        // through setData and sets the status to 0 or 3 by page size.
        adapter.updateStatus(4);
        pg = 0;
        listMyMeetingRecordsRequest(pg);
    }
}
