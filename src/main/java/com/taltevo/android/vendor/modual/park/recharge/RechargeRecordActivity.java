/*
 * Shows the recharge orders of one parking lot in a list that loads page by page as the user
 * scrolls. onCreate builds the views and puts a UiProgress overlay into its loading state. It then
 * calls loadData, which creates a ParkHandler and requests the first page with a null anchor. Each
 * response goes to onRequestComplete, which appends orders to mOrders (the list the adapter was
 * built from), stores the next page anchor and sets the footer to Idle or TheEnd. onScroll asks
 * for the next page only after a touch scroll reaches the bottom while the footer is neither
 * Loading nor TheEnd. Tapping a row opens the order detail screen with that order as JSON.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.recharge.adapter.RechargeRecordAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersResponse;
import com.taltevo.rest.parking.ListParkingRechargeOrdersRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RechargeRecordActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    public LinearLayout mContentContainer;
    public FrameLayout mRootContainer;
    public UiProgress mProgress;

    public ListView mListView;
    public LoadingFooter mLoadingFooter;
    /**
     * Set by a touch scroll and cleared when the list settles idle; onScroll pages only while it
     * is true, so scroll callbacks caused by layout changes, such as after notifyDataSetChanged,
     * do not start a request.
     */
    public boolean isUserOperation;
    public RechargeRecordAdapter mAdapter;
    /**
     * onRequestComplete changes this list in place and then notifies the adapter that was
     * constructed from it.
     */
    public List<ParkingRechargeOrderDTO> mOrders = new ArrayList<>();
    /**
     * Null means the next request asks for the first page; after each non-empty page it holds the
     * anchor the server returned for the following page, and it becomes null after the last page.
     */
    public Long mNextPageAnchor;

    public ParkHandler mHandler;
    public Long parkingLotId;

    /**
     * The lot id travels as a Serializable Long extra under "parkingLotId", which loadData reads
     * back with getSerializableExtra.
     */
    public static void actionActivity(Context context, Long parkingLotId) {
        Intent intent = new Intent(context, RechargeRecordActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);

        initView();
        initListener();

        loadData();
    }

    private void initView() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mListView = (ListView) findViewById(R.id.lv_recharge_record);

        // The overlay covers the root container and stays in its loading state until a response
        // calls loadingSuccess or the empty or blocked states.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mRootContainer, null);
        mProgress.loading();
    }

    private void initListener() {
        mListView.setOnScrollListener(this);
    }

    private void loadData() {

        // The handler's call and cancel overrides hand requests to this activity's executeRequest
        // and executeCancel, and its callbacks drive onRequestComplete, the footer and the
        // overlay; it must exist before the listParkingRechargeOrders call at the end of this
        // method.
        mHandler = new ParkHandler(this) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                mProgress.networkblocked(errorCode);
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState newState) {
                switch (newState) {
                    case RUNNING:
                        // Loading doubles as the in-flight guard that onScroll checks, so a second
                        // page request cannot start while one is running.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                        mProgress.networkNo();
                        break;
                    case DONE:
                        // DONE resets the footer to Idle only while it still shows Loading, so a
                        // TheEnd set in onRequestComplete is kept even if DONE arrives later.
                        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        }
                        break;
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }
        };

        parkingLotId = (Long) getIntent().getSerializableExtra("parkingLotId");
        // The footer is created before the first request because onStateChanged sets its state as
        // soon as the request reaches RUNNING.
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added as not selectable, so taps on it never reach the item click
        // listener, and getItemAtPosition there only ever returns order rows.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mAdapter = new RechargeRecordAdapter(mOrders);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String json = GsonHelper.toJson((ParkingRechargeOrderDTO) adapterView.getItemAtPosition(i));
                RechargeOrderDetailActivity.actionActivity(RechargeRecordActivity.this, json);
            }
        });
        // mNextPageAnchor is still null here, so this asks for the first page.
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);

    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingRechargeOrdersCommand command = (ListParkingRechargeOrdersCommand) request.getCommand();
        // A null anchor on the command that produced this response marks a first-page load, so the
        // old rows are cleared and the new page replaces them instead of being appended.
        if (command.getPageAnchor() == null) {
            mOrders.clear();
            mAdapter.notifyDataSetChanged();
        }

        ListParkingRechargeOrdersRestResponse restResponse = (ListParkingRechargeOrdersRestResponse) response;
        ListParkingRechargeOrdersResponse rechargeOrderResponse = restResponse.getResponse();
        if (rechargeOrderResponse != null) {
            List<ParkingRechargeOrderDTO> orderDTOS = rechargeOrderResponse.getOrders();
            // Only a non-empty page moves the anchor and the footer. A null response or an empty
            // list leaves both unchanged, and the DONE state change then turns a Loading footer
            // back to Idle.
            if (CollectionUtils.isNotEmpty(orderDTOS)) {
                mOrders.addAll(orderDTOS);
                mAdapter.notifyDataSetChanged();

                mNextPageAnchor = rechargeOrderResponse.getNextPageAnchor();
                // Example: a returned anchor of 42 sets the footer to Idle, and the next scroll
                // request sends 42; a null anchor sets TheEnd, which stops onScroll from paging.
                if (mNextPageAnchor != null) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mProgress.loadingSuccess();
            }
        }
        // The empty hint appears only when a first-page load leaves no rows; an empty later page
        // keeps the rows already shown.
        if (command.getPageAnchor() == null && mAdapter.getCount() == 0) {
            String resultHint = "仅可查询本账号的缴费信息，暂无记录";
            mProgress.loadingSuccessButEmpty(-1, resultHint, null);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isUserOperation) {
            if (mLoadingFooter.getState() != LoadingFooter.State.Loading
                    && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                // Example: 10 rows plus the footer give a totalItemCount of 11. With
                // firstVisibleItem 4 and visibleItemCount 7, 4 + 7 >= 11, so the next page is
                // requested. A totalItemCount equal to the header and footer count (here 1) means
                // there are no order rows.
                if (((firstVisibleItem + visibleItemCount) >= totalItemCount)
                        && totalItemCount != 0
                        && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                        && mAdapter.getCount() > 0) {
                    mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            // A fling leaves the flag as it was, so a fling that follows a touch scroll can still
            // trigger paging.
            case SCROLL_STATE_FLING:
                break;
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retries with the current anchor, so it repeats the page that failed: the first page if
        // nothing has loaded yet, otherwise the next page.
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    @Override
    public void todoAfterError() {

    }
}
