/*
 * Shows a paged list of the user's rental bills for one bill scope and resource type, and opens a
 * detail screen when a bill is tapped. Nothing loads until the page is both created and visible;
 * that first load builds the adapter, the scroll-to-end pager and a ResourceReserveHandler, then
 * sends the first request. Each response comes back through onRequestComplete, which uses the page
 * anchor of the sent command to decide whether to replace or append to the shared bill list.
 * Pull-to-refresh, network-blocked retry and RecordUpdateEvent all restart from the first page by
 * clearing pageAnchor.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OrderRecordAdapter;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.rentalv2.BillQueryStatus;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindRentalBillsCommandResponse;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {
    public static final String TAG = OrderRecordFragment.class.getSimpleName();

    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public View mRootView;
    public UiProgress mProgress;

    // Bill query scope; OWNFEE is sent to the server as null
    public Byte scope = BillQueryStatus.VALID.getCode();;
    /**
     * Zero unless the caller passes another id; it is sent unchanged with every request.
     */
    public Long resourceTypeId = 0L;
    /**
     * Cursor for the next request: null asks for the first page, and after a response it holds the
     * server's next anchor, where null means there are no more pages. The initial 0L is replaced
     * with null in initData before the first request.
     */
    public Long pageAnchor = 0L;

    /**
     * The same list object is handed to the adapter and is only changed in place with clear and
     * addAll, so adapter notifications reflect these edits.
     */
    public final List<RentalBillDTO> rentalBillDTOs = new ArrayList<>();

    public OrderRecordAdapter mAdapter;

    public ResourceReserveHandler mHandler;

    /**
     * Written by onScrolled and read when scrolling settles, to tell whether the last row is
     * showing.
     */
    public int mLastVisibleItem;
    public LinearLayoutManager mLayoutManager;

    /**
     * Set once a view exists, so setUserVisibleHint can load only after onCreateView has run.
     */
    public boolean isCreateView;
    /**
     * Set after the first response or error, so lazyLoad does not rebuild the adapter and handler
     * on later visibility changes.
     */
    public boolean isLoadData;
    public Byte payMode;

    /**
     * A null scope is left out of the arguments, while resourceTypeId and payMode are unboxed and
     * must be non-null.
     */
    public static OrderRecordFragment newInstance(Byte scope, Long resourceTypeId, Byte payMode) {
        OrderRecordFragment fragment = new OrderRecordFragment();
        Bundle args = new Bundle();
        if (scope != null)
            args.putByte("key_scope", scope);
        args.putLong("key_resource_type_id", resourceTypeId);
        args.putByte("key_pay_mode", payMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so setup runs only once per view
        // instance; EventBus registration runs each time, since onDestroyView undoes it.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_order_record, container, false);

            initView(mRootView);
            initListener();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isCreateView = true;
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the page was already visible before the view existed, when
        // setUserVisibleHint skipped loading because isCreateView was still false.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordUpdateEvent(RecordUpdateEvent event) {
        // Any non-null update event reloads from the first page, so changes made in the detail
        // screens show up here.
        if (event != null) {
            onRefresh();
        }
    }

    /**
     * Loads data lazily once the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            lazyLoad();
        }
    }

    @Override
    public void onRefresh() {
        try {
            // A null anchor makes onRequestComplete clear the list before adding the new page.
            // Until initData has created mHandler, findRentalBills does nothing.
            pageAnchor = null;
            findRentalBills();
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {
    }

    /**
     * Does nothing before initData creates mHandler. An OWNFEE scope is rewritten to null in the
     * field itself, so that call and every later one send null for the scope.
     */
    private void findRentalBills() {
        if (mHandler != null) {
            if (scope != null && BillQueryStatus.OWNFEE.getCode() == scope) {
                scope = null;
            }
            mHandler.findRentalBills(resourceTypeId, pageAnchor, scope);
        }
    }

    private void initView(View view) {
        FrameLayout layoutRoot = (FrameLayout) view.findViewById(R.id.layout_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        // The progress view covers the refresh layout and shows the loading state until the first
        // response replaces it.
        mProgress = new UiProgress(getActivity(), this);
        mProgress.attach(layoutRoot, mSwipeRefreshLayout);
        mProgress.loading();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A transparent divider whose height is the medium spacing, so it only adds gaps between
        // bill cards.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, new ColorDrawable(Color.TRANSPARENT));
        decoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
        mRecyclerView.addItemDecoration(decoration);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initListener() {

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                // Taps on positions outside the bill list do nothing, so rows with no bill behind
                // them open no screen.
                if (position < 0 || position >= rentalBillDTOs.size()) {
                    return;
                }
                RentalBillDTO dto = rentalBillDTOs.get(position);
                // Bills still under approval open the workflow case by flowCaseId; every other
                // status opens the order detail by rentalBillId.
                if (dto.getStatus() == SiteBillStatus.APPROVING.getCode()) {
                    FlowCaseSimpleDetailActivity.actionActivityForResult(getActivity(), dto.getFlowCaseId(),
                            FlowCaseSearchType.APPLIER.getCode(), Long.valueOf(40400), FlowCaseStatus.PROCESS.getCode(),
                            TrueOrFalseFlag.TRUE.getCode());
                } else {
                    OrderDetailActivity.actionActivityForResult(getActivity(), dto.getRentalBillId());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }


    /**
     * Builds the adapter first, because the handler callbacks and the scroll listener read
     * mAdapter, then resets the anchor so the closing findRentalBills call asks for the first
     * page.
     */
    private void initData() {
        mAdapter = new OrderRecordAdapter(getActivity(), rentalBillDTOs, payMode);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page when scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // A null anchor means the last response reported no further page, so reaching
                    // the end sends nothing.
                    if (pageAnchor != null) {
                        findRentalBills();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        pageAnchor = null;
        // Requests go through the fragment's executeRequest and executeCancel. The progress hooks
        // are left empty because the swipe indicator and UiProgress already show the state.
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void call(Request request) {
                OrderRecordFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                // Marks loading as done even on failure. When the adapter has at most one item,
                // the whole page switches to the network-blocked view and true is returned;
                // otherwise false is returned and the loaded bills stay visible.
                isLoadData = true;
                mSwipeRefreshLayout.setRefreshing(false);
                if (mAdapter.getItemCount() <= 1) {
                    mProgress.networkblocked(error);
                    return true;
                }
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // DONE only stops the refresh spinner. QUIT also shows the no-network view when
                // the adapter holds at most one item.
                switch (state) {
                    case DONE:
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (mAdapter.getItemCount() <= 1) {
                            mProgress.networkNo();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

            }
        };

        findRentalBills();
    }

    private void lazyLoad() {
        if (!isLoadData) {
            initData();
        }
    }

    /**
     * Example: the first request has a null anchor, so the list is cleared; a response with next
     * anchor 20 stores 20. Scrolling to the end sends 20 and the result is appended. When a
     * response has a null next anchor, setStopLoadingMore(true) is called and the scroll listener
     * sends no more requests.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        FindRentalBillsCommand command = (FindRentalBillsCommand)request.getCommand();
        // A null page anchor means the first page, so drop the old list
        if (command.getPageAnchor() == null) {
            rentalBillDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }

        FindUserRentalBillsRestResponse restResponse = (FindUserRentalBillsRestResponse)response;
        FindRentalBillsCommandResponse findRentalBillsCommandResponse = restResponse.getResponse();

        if (findRentalBillsCommandResponse != null) {

            pageAnchor = findRentalBillsCommandResponse.getNextPageAnchor();
            mAdapter.setStopLoadingMore(pageAnchor == null);
            if (findRentalBillsCommandResponse.getRentalBills() != null && findRentalBillsCommandResponse.getRentalBills().size() > 0) {
                rentalBillDTOs.addAll(findRentalBillsCommandResponse.getRentalBills());
                mAdapter.notifyDataSetChanged();
            }
        }
        // The empty state appears only when a first-page load ends with no bills; a later page
        // that adds nothing keeps the list and calls loadingSuccess.
        if (command.getPageAnchor() == null && rentalBillDTOs.size() == 0) {
            mProgress.loadingSuccessButEmpty(-1, "\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u8ba2\u5355", null);
        } else {
            mProgress.loadingSuccess();
        }

        isLoadData = true;
    }


    /**
     * Bundle.getByte without a default returns 0 for a missing key, so a scope left out by
     * newInstance still becomes byte 0 here, not null. A missing pay mode and resource type also
     * read as 0.
     */
    private void parseArguments() {
        Bundle param = getArguments();
        scope = param.getByte("key_scope");
        resourceTypeId = param.getLong("key_resource_type_id", 0L);
        payMode = param.getByte("key_pay_mode", (byte) 0);
    }

}
