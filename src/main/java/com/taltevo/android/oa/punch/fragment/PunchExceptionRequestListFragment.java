/*
 * Shows a paged, pull-to-refresh list of the members counted under one exception-request
 * statistics item, for either a single date or a whole month. lazyFetchData parses the arguments,
 * builds the views and listeners, then either renders a JSON-passed cached response or requests
 * the first page. Every reply goes through onRestComplete into
 * parseListPunchExceptionRequestMembers. That method replaces or appends rows, posts the response
 * on EventBus and stores the next page offset. The scroll listener and the footer retry both read
 * that offset and the adapter footer status, so these two values are the shared state that keeps
 * requests from overlapping.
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
import com.taltevo.android.oa.punch.adapter.OAPunchExceptionRequestListAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchExceptionRequestListHolder;
import com.taltevo.android.oa.punch.rest.ListMembersOfAPunchExceptionRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersResponse;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemType;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchExceptionRequestRestResponse;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own REST callback, UiProgress retry callback and swipe-refresh listener, so every
 * load path ends in the same handlers.
 */
public class PunchExceptionRequestListFragment extends OABaseFragment implements UiProgress.Callback, RestCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent as the page size on every request.
     */
    public static final int PAGE_SIZE = 40;
    public UiProgress mProgress;
    public FrameLayout mFlContainer;
    public SwipeRefreshLayout mSrlStatusList;
    public RecyclerView mRvStatusList;
    public PunchExceptionRequestStatisticsItemDTO dto;

    public long mAppId;
    /**
     * Initialised from the workbench at construction; the "organizationId" argument overrides it
     * when present.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public long departmentId;
    public String departmentName;
    public byte itemType;
    public String itemName;
    public String queryByMonth;
    public long queryByDate;
    public ListPunchExceptionRequestMembersResponse response;
    /**
     * -1 means no further page is known, 0 means the next reply is the first page and replaces the
     * rows, and a positive value is the server offset for the next page.
     */
    public int pageOffset = -1;
    /**
     * 0 queries by queryByDate and 1 by queryByMonth; parseArgument derives it.
     */
    public int queryType;

    public OAPunchExceptionRequestListAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_punch_status_list, null);
        return contentView;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled: with no rows the whole page shows the network-blocked view,
        // otherwise the footer goes to status 2, which a footer tap retries.
        switch (state) {
            case QUIT:
                if (adapter.getListCount() == 0) {
                    netwrokBlock();
                } else {
                    adapter.updateStatus(2);
                    loadSuccess();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        ToastManager.show(getContext(), s);
        if (adapter.getListCount() == 0) {
            error();
        } else {
            adapter.updateStatus(2);
            loadSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Replies of any other type are ignored.
        if (response instanceof PunchListMembersOfAPunchExceptionRequestRestResponse) {
            parseListPunchExceptionRequestMembers(((PunchListMembersOfAPunchExceptionRequestRestResponse) response).getResponse());
        }
        return true;
    }

    /**
     * The retry buttons of the error, empty and network-blocked pages all restart loading from the
     * first page.
     */
    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterEmpty() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the reply replace the rows, and it makes the command send a null
        // offset.
        pageOffset = 0;
        listPunchOfAPunchExceptionRequest();
    }

    @Override
    public void lazyFetchData() {
        initialize();
    }

    /**
     * The order matters: initView reads queryType set by parseArgument, initListener attaches to
     * the views and adapter created in initView, and initData may render into the adapter.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle extras = getArguments();
        if (null != extras) {
            mAppId = extras.getLong("appId", 0);
            departmentId = extras.getLong("department_id", 0);
            mOrganizationId = extras.getLong("organizationId", mOrganizationId);
            // A missing or non-positive department id falls back to the organization id, e.g.
            // department_id absent gives 0, so the whole organization is queried.
            departmentId = departmentId <= 0 ? mOrganizationId : departmentId;
            departmentName = extras.getString("department_name", "");
            queryByDate = extras.getLong("query_by_date", 0);
            queryByMonth = extras.getString("query_by_month", "");
            // Any positive query_by_date selects date mode (0); otherwise month mode (1) uses
            // query_by_month.
            queryType = queryByDate > 0 ? 0 : 1;
            // Both values arrive as JSON strings and are parsed with Gson only when non-empty;
            // otherwise the fields stay null.
            String responseStr = extras.getString("ListPunchStatusMembersResponse", "");
            String itemStr = extras.getString("PunchStatusStatisticsItemDTO","");
            if(!TextUtils.isEmpty(responseStr)){
                response = GsonHelper.newGson().fromJson(responseStr,ListPunchExceptionRequestMembersResponse.class);
            }
            if(!TextUtils.isEmpty(itemStr)){
                dto = GsonHelper.newGson().fromJson(itemStr, PunchExceptionRequestStatisticsItemDTO.class);
            }
        }
    }

    private void initData(){
        // Without both the cached response and the selected item, nothing is rendered or requested
        // here; only a pull-to-refresh starts a load.
        if(null != response && null != dto){
            // A null item type defaults to the ask-for-leave code.
            itemType = dto.getItemType() == null ? PunchExceptionRequestStatisticsItemType.ASK_FOR_LEAVE.getCode() : dto.getItemType();
            itemName = dto.getItemName();
            PunchExceptionRequestStatisticsItemDTO item = response.getCurrentItem();
            // When the selected item matches the one the cached response was built for, its rows
            // are shown without a request. pageOffset is still -1 at this point, so the parse
            // appends them to the empty adapter rather than calling setData.
            if(itemType == item.getItemType()){
                parseListPunchExceptionRequestMembers(response);
            }else{
                pageOffset = 0;
                listPunchOfAPunchExceptionRequest();
            }
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSrlStatusList = (SwipeRefreshLayout) findViewById(R.id.srl_oa_punch_status_list);
        mRvStatusList = (RecyclerView) findViewById(R.id.rv_oa_punch_status_list);

        mSrlStatusList.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlStatusList.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        mRvStatusList.setLayoutManager(layoutManager);

        adapter = new OAPunchExceptionRequestListAdapter();
        mRvStatusList.setAdapter(adapter);
        adapter.setQueryType(queryType);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFlContainer, mSrlStatusList);
    }

    private void initListener() {

        // Returning true while a refresh is running consumes the touch, so the list cannot be
        // scrolled mid-refresh.
        mRvStatusList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSrlStatusList.isRefreshing();
            }
        });

        mRvStatusList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Recorded on every scroll so the idle check can compare it with the footer position.
            public int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The footer sits one past the last row, e.g. 40 rows put it at position 40.
                // Requiring status 0 blocks a second request while one is in flight (status 1),
                // after an error (2) and after the last page (3).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load the next page when the footer becomes visible
                    if (lastVisibleItem == adapter.getListCount() && adapter.getStatus() == 0) {
                        // Marking the footer busy before the request stops repeated idle events
                        // from firing duplicate loads.
                        adapter.updateStatus(1);
                        listPunchOfAPunchExceptionRequest();
                    }
                }
            }
        });

        adapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int status) {
                // Only the error status set by onRestError or QUIT is retried from the footer.
                if (status == 2) {
                    adapter.updateStatus(1);
                    listPunchOfAPunchExceptionRequest();
                }
            }
        });

        adapter.setOnItemClickListener(new PunchExceptionRequestListHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchMemberDTO dto) {
                // 跳至打卡实况(考勤记录)
                Bundle bundle = new Bundle();
                // This bundle is only used in month mode; date mode opens PunchRecordActivity
                // directly with the selected date and member.
                bundle.putLong("organizationId", mOrganizationId);
                bundle.putString("query_by_month", queryByMonth);
                bundle.putLong("query_by_date", queryByDate);
                bundle.putLong("userId",dto.getUserId());
                bundle.putLong("user_detail_id",dto.getDetailId());
                bundle.putString("user_name",dto.getContractName());
                bundle.putByte("punch_exception_request_type",itemType);
                if(queryType == 0){
                    PunchRecordActivity.actionActivity(getContext(),mOrganizationId,queryByDate,dto.getUserId(),dto.getDetailId(),dto.getContractName());
                }else{
                    FragmentLaunch.launch(getContext(), PunchStatisticsOtherFragment.class.getName(), bundle);
                }
            }
        });

    }

    private void listPunchOfAPunchExceptionRequest() {
        ListPunchExceptionRequestMembersCommand cmd = new ListPunchExceptionRequestMembersCommand();
        cmd.setDepartmentId(departmentId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setAppId(mAppId);
        if(queryType == 0){
            cmd.setQueryByDate(queryByDate);
        }else{
            cmd.setQueryByMonth(queryByMonth);
        }
        cmd.setPageSize(PAGE_SIZE);
        // Offsets of 0 or less are sent as null, so both 0 and -1 request the first page.
        cmd.setPageOffset(pageOffset <= 0 ? null : Integer.valueOf(pageOffset));
        // The item type restricts the member list to the selected statistics item.
        cmd.setPunchExceptionRequestStatisticsItemType(itemType);

        RestRequestBase request = new ListMembersOfAPunchExceptionRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void parseListPunchExceptionRequestMembers(ListPunchExceptionRequestMembersResponse response) {
        if (response != null) {
            // The whole response is posted before the rows are applied, including empty pages.
            EventBus.getDefault().post(response);
            List<PunchMemberDTO> punchMemberDTOS = response.getPunchMemberDTOS();
            if (punchMemberDTOS != null && !punchMemberDTOS.isEmpty()) {
                // Page 0 replaces the rows and later pages append. An empty later page never clears
                // rows already shown.
                if (pageOffset == 0) {
                    adapter.setData(punchMemberDTOS);
                } else {
                    adapter.addData(punchMemberDTOS);
                }
                loadSuccess();
            } else {
                // An empty first page clears the old rows, so a refresh that returns nothing shows
                // the empty page instead of stale members.
                if (pageOffset == 0) {
                    adapter.setData(new ArrayList<PunchMemberDTO>());
                }
                if (adapter.getListCount() == 0) {
                    loadSuccessButEmpty();
                } else {
                    loadSuccess();
                }
            }

            // A null next offset ends paging with pageOffset -1 and footer status 3, which the
            // scroll check never loads from. A value such as 40 is stored and sets status 0, so
            // the next idle scroll to the footer requests offset 40.
            Integer nextPageOffset = response.getNextPageOffset();
            if (nextPageOffset == null) {
                pageOffset = -1;
                adapter.updateStatus(3);
            } else {
                pageOffset = nextPageOffset;
                adapter.updateStatus(0);
            }
        } else {
            // A null response keeps any rows already shown and only settles the loading state.
            if (adapter.getListCount() == 0) {
                loadSuccessButEmpty();
            } else {
                // 无数据,显示列表最后的item
                loadSuccess();
                adapter.updateStatus(3);
            }
        }
    }

    public void loadSuccess() {
        mProgress.loadingSuccess();
        mSrlStatusList.setRefreshing(false);
    }

    public void loadSuccessButEmpty() {
        // With no item name the generic empty text is shown; otherwise the text is formed by
        // prefixing the item name.
        String text = TextUtils.isEmpty(itemName) ? "暂无数据" : "无成员" + itemName;
        mProgress.loadingSuccessButEmpty(R.drawable.punchclock_statistics_detail_clear_icon, text, null);
        mSrlStatusList.setRefreshing(false);
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlStatusList.setRefreshing(false);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry),
                getString(R.string.retry));
        mSrlStatusList.setRefreshing(false);
    }

}
