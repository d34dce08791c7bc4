/*
 * Shows a paged, pull-to-refresh list of the members who fall under one punch status item for a
 * department, either for a single day or for a month. The fragment arguments give the department,
 * the period and, optionally, a response and an item already fetched, stored as JSON. When the
 * item's type matches the response's current item, that first page is shown without a request.
 * Otherwise page 0 is fetched. pageOffset and the adapter's footer status together drive paging:
 * scrolling to the footer requests the next offset, and each reply replaces or appends rows and
 * sets the footer to more, loading, error or end. Tapping a member opens either a day record
 * screen or a monthly detail page.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.adapter.OAPunchStatusListAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatusListHolder;
import com.taltevo.android.oa.punch.rest.ListPunchOfAPunchStatusRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersResponse;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemType;

import java.util.ArrayList;
import java.util.List;

public class PunchStatusListFragment extends OABaseFragment implements UiProgress.Callback, RestCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent as the page size of every list request.
     */
    public static final int PAGE_SIZE = 40;

    public FrameLayout mFlContainer;
    public UiProgress mProgress;

    public SwipeRefreshLayout mSrlStatusList;
    public RecyclerView mRvStatusList;

    public OAPunchStatusListAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * -1 means no page is pending: either paging has not started or the server sent no next
     * offset. 0 means the first page, so the reply replaces the list. A positive value is the
     * server's next offset, and the reply is appended.
     */
    public int pageOffset = -1;

    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppId; //考勤的applicationId
    public long departmentId;
    public String departmentName;
    public String queryByMonth = "";
    public long queryByDate;
    public int queryType; //查询类型： 0 按照 日期 查询，1 按照  月份 查询
    /**
     * These come only from JSON strings in the arguments. Without both of them, initData loads
     * nothing until a refresh.
     */
    public ListPunchStatusMembersResponse response;

    public PunchStatusStatisticsItemDTO dto;
    public String itemName;
    /**
     * Sent as the status filter of every request and forwarded to the detail page. It defaults to
     * the UN_ARRIVED code when the item has no type.
     */
    public byte itemType;

    @Override
    public void lazyFetchData() {
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initData() {

        if (response != null && dto != null) {
            itemName = dto.getItemName();
            itemType = dto.getItemType() == null ?
                    PunchStatusStatisticsItemType.UN_ARRIVED.getCode() : dto.getItemType();

            PunchStatusStatisticsItemDTO currentItem = response.getCurrentItem();
            // The status being opened is the one the passed response already lists, so its members
            // are shown directly. pageOffset is still -1 here, so parseListPunchStatusMembers
            // appends instead of replacing, and then it stores the response's next offset.
            if (itemType == currentItem.getItemType()) { // only list
                parseListPunchStatusMembers(response);
            } else {
                // Any other status needs its own first page from the server.
                pageOffset = 0;
                listPunchOfAPunchStatusRequest();
            }
        }

    }

    private void initListener() {

        // Returning true consumes every touch while a refresh is running, so the list cannot be
        // scrolled or tapped until it ends.
        mRvStatusList.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                return mSrlStatusList.isRefreshing();
            }
        });

        // The last visible position is tracked during scrolling, so that a page is requested only
        // once scrolling stops.
        mRvStatusList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once the footer is reached while more data is available
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getListCount() && adapter.getStatus() == 0){
                    // The footer sits at index getListCount(), just after the rows. Status 0 means
                    // more pages remain. Setting 1 before the request stops a repeated trigger
                    // from loading the same page twice. For example, after 40 rows with next
                    // offset 40, stopping on position 40 requests offset 40.
                    adapter.updateStatus(1);
                    listPunchOfAPunchStatusRequest();
                }

            }
        });

        adapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Retries the same offset only when called with 2, the value this fragment gives
                // the footer when a later page fails.
                if (position == 2){
                    adapter.updateStatus(1);
                    listPunchOfAPunchStatusRequest();
                }
            }
        });

        adapter.setOnItemClickListener(new PunchStatusListHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchMemberDTO punchMemberDTO) {
                // A missing or non-positive user id opens a notice dialog instead of navigating.
                long userId = punchMemberDTO.getUserId() == null ? 0L : punchMemberDTO.getUserId();
                if (userId > 0L) {

                    Bundle bundle = new Bundle();
                    bundle.putLong("organizationId", mOrganizationId);
                    bundle.putString("query_by_month", queryByMonth);
                    bundle.putLong("query_by_date", queryByDate);
                    bundle.putLong("userId", punchMemberDTO.getUserId());
                    bundle.putLong("user_detail_id", punchMemberDTO.getDetailId());
                    bundle.putString("user_name", punchMemberDTO.getContractName());
                    bundle.putByte("punch_status_type", itemType);

                    // Day queries open the punch record screen for that date directly. Month
                    // queries open PunchStatisticsOtherFragment, and the bundle above is used only
                    // in that branch.
                    if (queryType == 0) {
                        PunchRecordActivity.actionActivity(getContext(), mOrganizationId, queryByDate, punchMemberDTO.getUserId(), punchMemberDTO.getDetailId(), punchMemberDTO.getContractName());
                    } else {
                        FragmentLaunch.launch(getContext(), PunchStatisticsOtherFragment.class.getName(), bundle);

                    }
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.contacts_unregister_hint)
                            .setPositiveButton(R.string.contacts_i_know, null).create().show();
                }
            }
        });

    }

    private void initView() {

        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSrlStatusList = (SwipeRefreshLayout) findViewById(R.id.srl_oa_punch_status_list);
        mRvStatusList = (RecyclerView) findViewById(R.id.rv_oa_punch_status_list);

        mSrlStatusList.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlStatusList.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        mRvStatusList.setLayoutManager(layoutManager);
        adapter = new OAPunchStatusListAdapter();
        // The query type must already be parsed, because parseArgument runs before initView.
        adapter.setQueryType(queryType);
        mRvStatusList.setAdapter(adapter);

        mProgress = new UiProgress(getContext(), this);
        // Lets UiProgress swap the refresh layout for its loading, empty and error states.
        mProgress.attach(mFlContainer, mSrlStatusList);

    }

    /**
     * Reads the fragment arguments, which can come from the bundle PunchStatisticsFragment builds.
     */
    private void parseArgument() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mAppId = bundle.getLong("appId", 0L);
            departmentId = bundle.getLong("department_id", 0L);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // A department id of 0 or less, such as the 0 sent for admins, is replaced by the
            // organization id.
            departmentId = departmentId <= 0 ? mOrganizationId : departmentId;

            departmentName = bundle.getString("department_name", "");

            queryByDate = bundle.getLong("query_by_date", 0L);
            queryByMonth = bundle.getString("query_by_month", "");

            // Any positive date selects a day query, and a missing date selects a month query.
            queryType = (queryByDate > 0) ?
                    0 : /* 日报 */
                    1;/* 月报 */

            // The optional preloaded response and item arrive as JSON strings and are parsed with
            // the shared Gson setup; empty strings are skipped.
            String responseString = bundle.getString("ListPunchStatusMembersResponse", "");
            String dtoString = bundle.getString("PunchStatusStatisticsItemDTO", "");
            if (!TextUtils.isEmpty(responseString)) {
                response = GsonHelper.newGson().fromJson(responseString, ListPunchStatusMembersResponse.class);
            }
            if (!TextUtils.isEmpty(dtoString)) {
                dto = GsonHelper.newGson().fromJson(dtoString, PunchStatusStatisticsItemDTO.class);
            }
        }
    }

    private void listPunchOfAPunchStatusRequest() {
        ListPunchStatusMembersCommand cmd = new ListPunchStatusMembersCommand();

        cmd.setDepartmentId(departmentId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setAppId(mAppId);

        // Only the field that matches the query type is set on the command.
        if (queryType == 0) {/*按照 日期 查询*/
            cmd.setQueryByDate(queryByDate);
        } else { /*按照  月份 查询*/
            cmd.setQueryByMonth(queryByMonth);
        }

        cmd.setPageSize(PAGE_SIZE);
        // Both -1 and 0 send a null offset, which asks for the first page.
        cmd.setPageOffset(pageOffset <= 0 ? null : pageOffset);

        cmd.setPunchStatusStatisticsItemType(itemType);

        // The full-screen loader is shown only for a first page that is not a swipe refresh; later
        // pages rely on the footer.
        if (pageOffset == 0 && !mSrlStatusList.isRefreshing()) {
            mProgress.loading();
        }
        ListPunchOfAPunchStatusRequest request = new ListPunchOfAPunchStatusRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_status_list, null);
    }

    @Override
    public void onRefresh() {
        pageOffset = 0;
        listPunchOfAPunchStatusRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterEmpty() {
        onRefresh();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase data) {
        if (data instanceof PunchListMembersOfAPunchStatusRestResponse) {
            ListPunchStatusMembersResponse resp = ((PunchListMembersOfAPunchStatusRestResponse) data).getResponse();
            parseListPunchStatusMembers(resp);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        ToastManager.show(getContext(), errorDescription);

        // With no rows yet the whole screen shows the error state. Otherwise the rows stay and the
        // footer switches to status 2, which lets the user retry.
        if (adapter.getListCount() == 0){
            error();
        }else {
            adapter.updateStatus(2);
            loadSuccess();
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT follows the same split as a failure, with the blocked state in place of the error
        // state.
        switch (state) {
            case QUIT:
                if (adapter.getListCount() == 0){
                    netwrokBlock();
                }else {
                    adapter.updateStatus(2);
                    loadSuccess();
                }
                break;
        }
    }

    private void parseListPunchStatusMembers(ListPunchStatusMembersResponse resp) {
        // A null reply leaves pageOffset unchanged. It shows the empty state when there are no
        // rows, or marks the footer as ended (3) when there are rows.
        if (resp != null) {
            List<PunchMemberDTO> punchMemberDTOList = resp.getPunchMemberDTOS();
            if (punchMemberDTOList != null && !punchMemberDTOList.isEmpty()) {
                // A first page replaces the rows. Any other offset, including the -1 from a
                // preloaded response, appends them.
                if (pageOffset == 0) {
                    adapter.setData(punchMemberDTOList);
                } else {
                    adapter.addData(punchMemberDTOList);
                }

                loadSuccess();
            }else{
                // An empty first page clears the old rows, so a refresh that returns nothing shows
                // the empty state instead of stale members.
                if (pageOffset == 0) {
                    adapter.setData(new ArrayList<PunchMemberDTO>());
                }
                if (adapter.getListCount() == 0){
                    loadSuccessButEmpty();
                }else {
                    loadSuccess();
                }
            }

            Integer nextPageOffset = resp.getNextPageOffset();

            // No next offset ends paging: the footer is set to 3 and pageOffset to -1. Otherwise
            // the offset is kept for the next scroll and the footer goes back to 0.
            if (nextPageOffset == null) {
                pageOffset = -1;
                adapter.updateStatus(3);
            } else {
                pageOffset = nextPageOffset;
                adapter.updateStatus(0);
            }

        }else {
            if (adapter.getListCount() == 0){
                loadSuccessButEmpty();
            }else {
                loadSuccess();
                adapter.updateStatus(3);
            }
        }
    }


    /**
     * Each state helper also stops the pull-to-refresh spinner, so every path that ends a request
     * goes through one of them.
     */
    public void loadSuccess(){
        mProgress.loadingSuccess();
        mSrlStatusList.setRefreshing(false);
    }

    public void error(){
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlStatusList.setRefreshing(false);
    }

    public void loadSuccessButEmpty() {
        // Uses a generic message when the item has no name, and otherwise puts the item's name
        // after a fixed prefix.
        String emptyText = TextUtils.isEmpty(itemName) ? "暂无数据" : "无人" + itemName;
        mProgress.loadingSuccessButEmpty(R.drawable.punchclock_statistics_detail_clear_icon, emptyText, null);
        mSrlStatusList.setRefreshing(false);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlStatusList.setRefreshing(false);
    }



}
