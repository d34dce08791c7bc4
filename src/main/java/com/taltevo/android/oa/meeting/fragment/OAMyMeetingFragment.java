/*
 * Loads and shows the user's meetings for one organization in a swipe-to-refresh list. Each
 * refresh goes through initRequest, which resets the shared state and sends two requests at once:
 * one for unfinished meetings and one for the first page of finished meetings.
 * updateInitRequestData counts their callbacks and, only after both have arrived, chooses the
 * rows, bottom view and page state to show. Further finished pages are fetched as the user scrolls
 * to the end, with pg tracking the page. Callbacks from requests no longer in currentRequests are
 * ignored, and EventBus events either patch one row or trigger a refresh.
 */
package com.taltevo.android.oa.meeting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.adapter.OAMyMeetingAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMyMeetingBottomHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMyMeetingHolder;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.rest.ListMyMeetingsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyMeetingsCommand;
import com.taltevo.rest.meeting.ListMyMeetingsResponse;
import com.taltevo.rest.meeting.ListMyMeetingsRestResponse;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.MeetingReservationSimpleDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的会议 子fragment
 */
public class OAMyMeetingFragment extends BaseFragment implements UiProgress.Callback, RestCallback, SwipeRefreshLayout.OnRefreshListener {
    public UiProgress progress;

    public RecyclerView mRvOAMyMeetingList;
    public SwipeRefreshLayout refreshLayout;

    public OAMyMeetingAdapter adapter;
    public LinearLayoutManager linearLayoutManager;

    /**
     * 会议状态
     * 0：未结束 1：已结束
     */

    public static final int UNFINISHED = 0;//0：未结束
    public static final int FINISHED = 1;//1：已结束
    /**
     * 分页
     */
    public static int pg = 0;
    /**
     * Page size for finished meetings. A page returning at least 50 items means more may follow; a
     * shorter page sets status 3, which stops scroll loading.
     */
    public static final int PS = 50;
    /**
     * Organization sent with every request and passed on to the detail screen; read from the host
     * activity's extras, else taken from WorkbenchHelper.
     */
    public long entityContextId;

    /**
     * Both lists stay null when their response failed or was empty, because updateInitRequestData
     * assigns them only for non-empty results; its branch choice relies on these null checks.
     */
    public List<MeetingReservationSimpleDTO> unFinishList;//未结束的会议
    public List<MeetingReservationSimpleDTO> finishedList;//已结束会议
    /**
     * True from initRequest until both first-round callbacks are counted; while true, callbacks go
     * to updateInitRequestData instead of the load-more path.
     */
    public boolean isInitRequest;//初始化请求网络数据  已经结束 + 未结束
    /**
     * Counts first-round callbacks, success or failure; the round is decided when it reaches 2.
     */
    public int requestTimes;
    public boolean isUnFinishRequestSuc;
    public boolean isFinishedRequestSuc;
    /**
     * Identity-based set, so requests match by reference; initRequest empties it, which makes
     * callbacks from requests sent before a refresh fall through the contains checks.
     */
    private final Set<RestRequestBase> currentRequests = Collections.newSetFromMap(new IdentityHashMap<RestRequestBase, Boolean>());

    public OAMyMeetingFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guard so that a second onCreate on the same instance does not register this subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_my_meeting, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initalize();
    }

    /**
     * Order matters: listeners need the adapter and RecyclerView from initView, and initData
     * starts requests that update the adapter.
     */
    private void initalize() {
        initView();
        initLisenter();
        initData();
    }

    private void initView() {

        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvOAMyMeetingList = (RecyclerView) findViewById(R.id.rv_oa_my_meeting_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_oa_my_meeting_refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        refreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRvOAMyMeetingList.setLayoutManager(this.linearLayoutManager);
        adapter = new OAMyMeetingAdapter();
        mRvOAMyMeetingList.setAdapter(adapter);

        this.progress = new UiProgress(getContext(), this);
        progress.attach(flContainer, refreshLayout);
    }

    private void initData() {
        // Extras come from the host activity's intent, not from fragment arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            entityContextId = bundle.getLong("organizationId", 0);
        }
        // A missing extra or a value of 0 or below falls back to the workbench organization.
        if (entityContextId <= 0) {
            entityContextId = WorkbenchHelper.getOrgId();
        }


        initRequest(true);
    }

    private void initRequest(boolean isProgress) {
        if (isProgress) {
            // The full-page loading view is used only on first load and retry; a swipe refresh
            // already shows its own spinner.
            progress.loading();
            adapter.setBootomViewStatus(0);
        }
        this.isInitRequest = true;
        isUnFinishRequestSuc = false;
        isFinishedRequestSuc = false;
        this.requestTimes = 0;
        // Lists are cleared so that results from the previous round cannot feed this round's
        // branch choice.
        this.unFinishList = null;
        this.finishedList = null;
        // Drops earlier requests so their late callbacks are ignored and cannot push requestTimes
        // past this round's two.
        currentRequests.clear();
        // The unfinished request carries no page fields, so only the second reset matters: the
        // finished request gets pageOffset 1.
        pg = 0;
        listMyMeetingsRequest(UNFINISHED, pg);
        pg = 0;
        listMyMeetingsRequest(FINISHED, pg);
    }

    @Override
    public void onRefresh() {
        initRequest(false);
    }

    private void initLisenter() {
        adapter.setOnLoadingHistoryListener(new OAMyMeetingBottomHolder.OnLoadingHistoryListener() {
            // Opening the history shows the finished list already fetched in the first round. pg
            // stays at 0, the page already shown, so that the next scroll load asks for the second page.
            @Override
            public void onLoading() { //加载会议历史
                pg = 0;
                adapter.setBootomViewStatus(2);
                adapter.addData(finishedList);
                // With 50 finished items the status becomes 0, so scrolling to the end fetches
                // pageOffset 2; with 30 it becomes 3 and no further page is requested.
                adapter.updateStatus(finishedList != null && finishedList.size() >= PS ? 0 : 3);
            }
        });

        adapter.setOnItemClickListener(new OAMyMeetingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MeetingReservationSimpleDTO bean) { //打开会议详情
                // A null id is sent as 0 rather than unboxed.
                long meetingReservationId = bean.getId() == null ? 0L : bean.getId();
                Bundle bundle = new Bundle();
                bundle.putLong("meetingReservationId", meetingReservationId);
                bundle.putLong("organizationId", entityContextId);
                OAMeetingDetailActivity.actionActivity(getContext(), bundle);
            }
        });

        mRvOAMyMeetingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Remembered on every scroll so the idle check below can read it.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 51 adapter items, a last visible position of 50 gives 50 + 1 ==
                // 51; status must also be 0, so no second page load starts while one is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && adapter.getStatus() == 0) {
                    listMyMeetingsRequest(FINISHED, ++pg);
                    // Swipe refresh is blocked during a page load and re-enabled in each callback,
                    // so a refresh cannot start while a load-more is pending.
                    refreshLayout.setEnabled(false);
                }
            }

        });

    }


    private void listMyMeetingsRequest(@Status int meetingStatus, int page) {
        // Moves the status away from 0, the value the scroll listener requires before starting
        // another page load.
        adapter.updateStatus(1);
        ListMyMeetingsCommand cmd = new ListMyMeetingsCommand();
        // UNFINISHED and FINISHED, 0 and 1, fit in the byte endFlag; the callbacks read this field
        // back to tell the two requests apart.
        cmd.setEndFlag((byte) meetingStatus);
        cmd.setOrganizationId(entityContextId);
        if (meetingStatus == FINISHED) { //只有已结束的会议分页
            // The server offset is one-based while pg is zero-based, so pg 0 asks for pageOffset
            // 1.
            cmd.setPageOffset(page + 1);
            cmd.setPageSize(PS);
        }
        ListMyMeetingsRequest request = new ListMyMeetingsRequest(getContext(), cmd);
        request.setRestCallback(this);
        // Registered before sending, so any callback, even an immediate one, passes the contains
        // check.
        currentRequests.add(request);
        executeRequest(request.call());
    }


    @Override
    public void todoAfterEmpty() {
        // Shows the finished list behind the empty page and sets status 0 regardless of its size,
        // so reaching the end can request the next page.
        adapter.setFinishedData(finishedList);
        adapter.setBootomViewStatus(2);
        adapter.updateStatus(0);
        loadSuccess();
    }

    @Override
    public void todoAfterError() {
        // Error and blocked pages retry the whole two-request round with the loading view.
        initRequest(true);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initRequest(true);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Returning true for stale requests reports the error as consumed without touching the UI.
        if (!currentRequests.contains(request)) {
            return true;
        }
        ListMyMeetingsCommand cmd = (ListMyMeetingsCommand) request.getCommand();
        boolean isUnFinishedRequest = cmd.getEndFlag() == UNFINISHED;

        // Undoes the disable from the scroll listener.
        refreshLayout.setEnabled(true);
        if (this.isInitRequest) {
            // In the first round a failure still counts as one of the two callbacks, with its
            // success flag false.
            updateInitRequestData(null, isUnFinishedRequest, false);
        } else {
            // A failed page load sets status 2 instead of replacing the list.
            adapter.updateStatus(2);
        }
        return true;
    }

    private void updateInitRequestData(ListMyMeetingsResponse response, boolean isUnFinishedRequest, boolean isRequestSucc) {
        adapter.updateStatus(4);
        requestTimes += 1; //请求次数
        if (isUnFinishedRequest) {
            isUnFinishRequestSuc = isRequestSucc;
        } else {
            isFinishedRequestSuc = isRequestSucc;
        }

        // Empty or missing dto lists leave the field null, which later reads as no data for that
        // kind.
        if (response != null && response.getDtos() != null && !response.getDtos().isEmpty()) {
            if (isUnFinishedRequest) {
                unFinishList = response.getDtos();
            } else {
                finishedList = response.getDtos();
            }
        }

        // The first of the two callbacks only records its result; the second one decides what is
        // shown.
        if (requestTimes < 2) {
            return;
        }
        isInitRequest = false;

        // Case table: if either request failed, the error page is shown. Otherwise: both lists
        // present shows unfinished rows; finished only shows the history or an empty page with a
        // history button; unfinished only shows rows with bottom view 1; neither shows a plain
        // empty page.
        if (isFinishedRequestSuc && isUnFinishRequestSuc) { //两个请求都成功
            if (unFinishList != null && finishedList != null) {

                // Button status 2 means the history was already open, so a refresh keeps showing
                // finished rows under the unfinished ones.
                if (adapter.getBtnStatus() == 2) { //初始化请求会议历史，弹出会议历史，隐藏按钮
                    adapter.setUnFinishData(unFinishList);
                    adapter.addData(finishedList);
                    adapter.updateStatus(finishedList != null && finishedList.size() >= PS ? 0 : 3);
                } else { //初始化请求会议，未结束有数据，可点击查看会议历史
                    adapter.setUnFinishData(unFinishList);
                    adapter.updateStatus(4);
                    adapter.setBootomViewStatus(0);
                }
                loadSuccess();
            } else if (unFinishList == null && finishedList != null) {  //会议历史
                if (adapter.getBtnStatus() == 2) { //初始化请求会议历史，弹出会议历史，隐藏按钮
                    adapter.setFinishedData(finishedList);
                    adapter.updateStatus(finishedList != null && finishedList.size() >= PS ? 0 : 3);
                    loadSuccess();
                } else { //初始化请求会议，未结束没数据，可点击查看会议历史
                    loadSuccessButEmpty(true);
                }
            } else {
                if (unFinishList != null && finishedList == null) { //初始化请求会议，未结束有数据，历史会议没数据
                    adapter.setUnFinishData(unFinishList);
                    adapter.updateStatus(4);

                    adapter.setBootomViewStatus(1);
                    loadSuccess();
                } else { // 无任何数据
                    loadSuccessButEmpty(false);
                }
            }
        } else {
            // One failed request is enough to show the error page for the whole round.
            error();
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (!currentRequests.contains(request)) {
            return;
        }
        ListMyMeetingsCommand cmd = (ListMyMeetingsCommand) request.getCommand();

        switch (state) {
            case QUIT:
                refreshLayout.setEnabled(true);
                // A QUIT state is handled exactly like an error: counted in the first round, or
                // status 2 during a page load.
                boolean isUnFinishedRequest = cmd.getEndFlag() == UNFINISHED;
                if (this.isInitRequest) {
                    updateInitRequestData(null, isUnFinishedRequest, false);
                } else {
                    adapter.updateStatus(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (!currentRequests.contains(request)) {
            return true;
        }
        // Other response types are ignored but still reported as handled.
        if (response instanceof ListMyMeetingsRestResponse) {
            refreshLayout.setEnabled(true);
            ListMyMeetingsCommand cmd = (ListMyMeetingsCommand) request.getCommand();
            boolean isUnFinishedRequest = cmd.getEndFlag() == UNFINISHED;

            ListMyMeetingsResponse resp = ((ListMyMeetingsRestResponse) response).getResponse();
            if (isInitRequest) { //初始化请求
                updateInitRequestData(resp, isUnFinishedRequest, true);
            } else {
                // Appended page example: 50 items give status 0 so scrolling can continue, 12
                // items give 3 and paging stops; a missing dto list also ends paging.
                if (resp != null && resp.getDtos() != null) { //加载更多历史会议
                    List<MeetingReservationSimpleDTO> temp = resp.getDtos();
                    adapter.addData(temp);
                    adapter.updateStatus(temp.size() >= PS ? 0 : 3);
                    adapter.setBootomViewStatus(2);
                } else {
                    adapter.updateStatus(3);
                }
            }
        }
        return true;
    }


    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO dto) { //是否改变主题，刷新列表
        // Patches only the matching row when its subject changed, taking the subject and
        // attachment flag from the detail DTO; if no row matched or the subject was unchanged, it
        // reloads the whole list.
        List<MeetingReservationSimpleDTO> data = adapter.getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                MeetingReservationSimpleDTO bean = data.get(i);
                // Objects.equals tolerates null ids on either side.
                if (Objects.equals(bean.getId(), dto.getId()) && !bean.getSubject().equals(dto.getSubject())) {
                    boolean isAttachment = false; //附件标记
                    if (dto.getMeetingAttachments() != null && !dto.getMeetingAttachments().isEmpty()) {
                        isAttachment = true;
                    }
                    bean.setSubject(dto.getSubject());
                    bean.setAttachmentFlag(isAttachment ? (byte) 1 : 0);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
        onRefresh();
    }

    @Subscribe
    public void getMeetingStatusEvent(MeetingStatusEvent event) {
        // Shows the swipe spinner because onRefresh, unlike initData, does not show the loading
        // page.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Subscribe
    public void strEvent(String s) {
        // Only these two string events trigger a reload; other String posts are ignored.
        if (s.equals("cancel_meeting_reservation") || s.equals("end_meeting_reservation")) {
            onRefresh();
        }
    }


    /**
     * Stops the swipe spinner so it does not stay over the error page.
     */
    public void error() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        progress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    public void netwrokBlock() {
        progress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    /**
     * Also re-enables swipe in case a page load had disabled it.
     */
    public void loadSuccess() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        progress.loadingSuccess();
    }

    /**
     * Leaves the swipe enabled state as it was; only the spinner is stopped.
     */
    public void loadSuccessButEmpty(boolean isMoreData) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isMoreData) {
            progress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议", "显示历史会议");
        } else {
            progress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议", null);
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate, so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Lint-only constraint on listMyMeetingsRequest's argument; SOURCE retention keeps it out of
     * the compiled classes.
     */
    @IntDef({UNFINISHED
            , FINISHED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }
}
