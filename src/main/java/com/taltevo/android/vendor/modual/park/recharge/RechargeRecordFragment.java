/*
 * Shows a parking lot's recharge orders in a fragment with pull-to-refresh, scroll paging and an
 * optional invoice button. onCreate reads the lot id and the show_invoice_button flag from the
 * arguments. onCreateView inflates the views, attaches the progress overlay, and sets up the
 * footer, the adapter and row clicks. onActivityCreated builds a single ParkHandler that serves
 * both the order list request and the invoice URL request. It then asks for the first page and, if
 * the flag is set, for the invoice URL. The callbacks tell the two requests apart by request id
 * 2014: only the list request drives the overlay, the footer and the refresh spinner, while the
 * invoice URL shows or hides the bill view.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.recharge.adapter.RechargeRecordAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetInvoiceUrlResponse;
import com.taltevo.rest.parking.GetInvoiceUrlRestResponse;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersResponse;
import com.taltevo.rest.parking.ListParkingRechargeOrdersRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RechargeRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, UiProgress.Callback {

    public FrameLayout mRootContainer;
    public UiProgress mProgress;
    public RelativeLayout mRlContainer;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ListView mListView;
    public LoadingFooter mLoadingFooter;
    public boolean isUserOperation;
    public RechargeRecordAdapter mAdapter;
    public List<ParkingRechargeOrderDTO> mOrders = new ArrayList<>();
    public Long mNextPageAnchor;

    public ParkHandler mHandler;
    public Long parkingLotId;
    public TextView mTvBill;
    /**
     * Set only from the invoice URL response. While it is null or empty, the bill view stays
     * hidden and clicking it does nothing.
     */
    public String mInvoiceUrl;
    /**
     * Read from the "show_invoice_button" argument, which newInstance does not store, so it stays
     * false unless the caller adds it to the arguments bundle.
     */
    public boolean showInvoiceButton;

    public static RechargeRecordFragment newInstance(Long parkingLotId) {
        Bundle args = new Bundle();
        args.putSerializable("parkingLotId", parkingLotId);
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is applied only when mActionBarTitle is non-empty.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        Bundle arguments = getArguments();
        parkingLotId = (Long) arguments.getSerializable("parkingLotId");
        showInvoiceButton = arguments.getBoolean("show_invoice_button", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parking_recharge_record, container, false);

        initView(view);
        initListener();

        // loadData only sets up the footer, the adapter and the click listener. The first request
        // waits for onActivityCreated, because that is where the handler is built.
        loadData();

        return view;
    }

    private void initView(View view) {
        mRootContainer = (FrameLayout) view.findViewById(R.id.root_container);
        mRlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mListView = (ListView) view.findViewById(R.id.lv_recharge_record);
        mTvBill = (TextView) view.findViewById(R.id.tv_bill);


        mProgress = new UiProgress(getContext(), this);
        // The overlay attaches to the root container with rl_container passed alongside View.GONE,
        // and starts in its loading state until the list response arrives.
        mProgress.attach(mRootContainer, mRlContainer, View.GONE);
        mProgress.loading();
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mTvBill.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!Utils.isNullString(mInvoiceUrl)) {
                    try {
                        // The stored URL is percent-decoded once as UTF-8 before redirecting. The
                        // catch is there because this String-charset overload declares the checked
                        // exception; if it is thrown, nothing opens.
                        String decode = URLDecoder.decode(mInvoiceUrl, "utf-8");
                        UrlHandler.redirect(getContext(), decode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadData() {

        mLoadingFooter = new LoadingFooter(getContext());
        // The footer is added as not selectable, so taps on it never reach the item listener
        // below, and the DTO cast only sees order rows.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mAdapter = new RechargeRecordAdapter(mOrders);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String json = GsonHelper.toJson((ParkingRechargeOrderDTO) adapterView.getItemAtPosition(i));
                RechargeOrderDetailActivity.actionActivity(getContext(), json);
            }
        });

    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingRechargeOrdersCommand command = (ListParkingRechargeOrdersCommand) request.getCommand();
        // A null anchor on the originating command means a first page or a refresh, so the old
        // rows are cleared before the new ones are added.
        if (command.getPageAnchor() == null) {
            mOrders.clear();
            mAdapter.notifyDataSetChanged();
        }

        ListParkingRechargeOrdersRestResponse restResponse = (ListParkingRechargeOrdersRestResponse) response;
        ListParkingRechargeOrdersResponse rechargeOrderResponse = restResponse.getResponse();
        if (rechargeOrderResponse != null) {
            List<ParkingRechargeOrderDTO> orderDTOS = rechargeOrderResponse.getOrders();
            // Only a non-empty page updates the anchor and the footer. Otherwise the DONE state
            // change returns a Loading footer to Idle.
            if (CollectionUtils.isNotEmpty(orderDTOS)) {
                mOrders.addAll(orderDTOS);
                mAdapter.notifyDataSetChanged();

                mNextPageAnchor = rechargeOrderResponse.getNextPageAnchor();
                if (mNextPageAnchor != null) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mProgress.loadingSuccess();
            }
        }
        // The empty hint appears only when a first-page load or a refresh leaves no rows at all.
        if (command.getPageAnchor() == null && mAdapter.getCount() == 0) {
            String resultHint = "暂时没有相关订单";
            mProgress.loadingSuccessButEmpty(-1, resultHint, null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is built here, after onCreateView, so the footer, the overlay and the
        // refresh layout already exist when its callbacks fire. One handler carries both the list
        // request and the invoice URL request.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // 2014: request id of the recharge order list
                if (request.getId() == 2014) {
                    onRequestComplete(request, response);
                } else {
                    // Any completion other than 2014 is used only when it is an invoice URL
                    // response; other responses are ignored.
                    if (response instanceof GetInvoiceUrlRestResponse) {
                        GetInvoiceUrlResponse getInvoiceUrlResponse = ((GetInvoiceUrlRestResponse) response).getResponse();
                        // A null getResponse() leaves no URL, which hides the bill button.
                        mInvoiceUrl = getInvoiceUrlResponse == null ? null : getInvoiceUrlResponse.getInvoiceUrl();
                        updateBillUI();
                    }
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Only list failures switch the overlay to its blocked state. An invoice URL
                // failure leaves the list as it is and the bill view hidden.
                if (request.getId() == 2014) {
                    mProgress.networkblocked(errorCode);
                }
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState newState) {
                if (request.getId() == 2014) {
                    switch (newState) {
                        case RUNNING:
                            mLoadingFooter.setState(LoadingFooter.State.Loading);
                            break;
                        case QUIT:
                            // Both QUIT and DONE stop the pull-to-refresh spinner, so it ends
                            // whether or not the request finished normally.
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            mProgress.networkNo();
                            break;
                        case DONE:
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            // DONE resets the footer to Idle only while it still shows Loading, so
                            // a TheEnd set in onComplete is kept even if DONE is delivered later.
                            if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                                mLoadingFooter.setState(LoadingFooter.State.Idle);
                            }
                            break;
                    }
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
        // This first call sends a null anchor, so it loads the first page. The invoice URL is
        // requested only when the flag is set; otherwise mInvoiceUrl stays null.
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
        if (showInvoiceButton) {
            mHandler.getInvoiceUrl(null);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the anchor makes the request carry a null anchor, so onRequestComplete clears
        // the list before adding the fresh first page. DONE or QUIT then stops the spinner.
        mNextPageAnchor = null;
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isUserOperation) {
            if (mLoadingFooter.getState() != LoadingFooter.State.Loading
                    && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                // Example: 10 rows plus the footer give a totalItemCount of 11. With
                // firstVisibleItem 4 and visibleItemCount 7, 4 + 7 >= 11, so the next page loads.
                // A total equal to the header and footer count alone means there are no order
                // rows.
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
            // A fling keeps the flag from the preceding touch scroll, so a fling that reaches the
            // bottom can still page.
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
        // Repeats the page that failed by reusing the current anchor: the first page when nothing
        // has loaded yet.
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    @Override
    public void todoAfterError() {

    }

    private void updateBillUI() {
        // TextUtils.isEmpty treats null and "" alike, so a missing invoice URL hides the bill
        // view.
        mTvBill.setVisibility(TextUtils.isEmpty(mInvoiceUrl) ? View.GONE : View.VISIBLE);
    }
}
