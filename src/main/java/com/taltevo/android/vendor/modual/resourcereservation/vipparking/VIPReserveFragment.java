/*
 * Shows a paged list of rental orders for one site and resource type, with pull-to-refresh,
 * load-more on scroll, an empty state that opens a booking URL and an optional invoice button.
 * onCreate reads the arguments, onCreateView builds the views, footer and adapter, and
 * onActivityCreated creates the request handler and sends the first page request. Handler
 * callbacks route results to onRequestComplete, which appends orders to mOrders and sets the
 * footer state from the returned page anchor. mHandler only exists after onActivityCreated, so
 * refresh, scroll, event and retry paths all depend on that call having run.
 */
package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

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
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.VIPReserveAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.event.RefreshVIPOrderEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetInvoiceUrlResponse;
import com.taltevo.rest.parking.GetInvoiceUrlRestResponse;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersResponse;
import com.taltevo.rest.rentalv2.ListRentalOrdersRestResponse;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP预约记录
 */
public class VIPReserveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, UiProgress.Callback {
    public FrameLayout mRootContainer;
    public RelativeLayout mRlContainer;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ListView mListView;

    public UiProgress mProgress;
    public VIPReserveAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter in loadData and is only changed in place
     * followed by notifyDataSetChanged, so reassigning it would detach the adapter from the data.
     */
    public List<RentalBriefOrderDTO> mOrders = new ArrayList<>();
    public Long mRentalSiteId = null;
    public Long mResourceTypeId = null;

    /**
     * Null asks for the first page; a response to a request sent with a null anchor clears the
     * list before appending.
     */
    public Long mNextPageAnchor; // 下一页锚点

    public LoadingFooter mLoadingFooter; // 封装的上拉加载更多

    public ResourceReserveHandler mHandler;

    public String mVIPParkingUrl; //点击空按钮, 跳转vip停车页面

    public TextView mTvBill;
    public String mInvoiceUrl;
    /**
     * Only when true does onActivityCreated ask for the invoice URL that controls mTvBill.
     */
    public boolean showInvoiceButton;

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mTvBill.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The stored URL is decoded as UTF-8 before redirecting; the caught exception only
                // arises from an unsupported charset name, and no redirect happens then.
                if(!Utils.isNullString(mInvoiceUrl)){
                    try {
                        UrlHandler.redirect(getContext(), URLDecoder.decode(mInvoiceUrl,"utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void initView(View view) {
        mRootContainer = (FrameLayout) view.findViewById(R.id.root_container);
        mRlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mListView = (ListView) view.findViewById(R.id.lv_vip_reserve);
        mTvBill = (TextView) view.findViewById(R.id.tv_bill);

        // loading
        mProgress = new UiProgress(getContext(), this);
        // The fragment is passed as the UiProgress.Callback, whose empty, error and
        // network-blocked actions are implemented at the end of this class.
        mProgress.attach(mRootContainer, mRlContainer);
        mProgress.loading();

    }

    private void loadData() {
        mLoadingFooter = new LoadingFooter(getContext());
        // The footer is added as non-selectable with no data, so item clicks never reach it, and
        // it is counted by getFooterViewsCount in onScroll.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mAdapter = new VIPReserveAdapter(getContext(), mOrders);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The item is read through the parent, which accounts for header and footer
                // positions before the cast.
                RentalBriefOrderDTO briefOrder = (RentalBriefOrderDTO) parent.getItemAtPosition(pos);
                OrderDetailActivity.actionActivity(getContext(), briefOrder.getRentalBillId());
            }
        });
    }


    /**
     * These keys must match the ones read back in onCreate.
     */
    public static VIPReserveFragment newInstance(long id, long resourceTypeId, String url) {
        VIPReserveFragment fragment = new VIPReserveFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("parking_lot_id", id);
        bundle.putLong("key_resource_type_id", resourceTypeId);
        bundle.putString("vip_parking_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // 首页时清空旧数据
        ListRentalOrdersCommand command = (ListRentalOrdersCommand)request.getCommand();
        // The anchor comes from the command actually sent, not from mNextPageAnchor, so a late
        // reply to a first-page request still clears the list even if paging has moved on.
        Long anchor = command.getPageAnchor();
        if (anchor == null) {
            // Clearing only on the reply keeps old rows visible while a refresh is running.
            mOrders.clear();
            mAdapter.notifyDataSetChanged();
        }

        ListRentalOrdersRestResponse resp = (ListRentalOrdersRestResponse) response;
        ListRentalOrdersResponse orderResp = resp.getResponse();

        if (orderResp != null) {
            List<RentalBriefOrderDTO> orders = orderResp.getRentalBills();
            // An empty page appends nothing and leaves mNextPageAnchor, the footer state and the
            // progress view unchanged.
            if (CollectionUtils.isNotEmpty(orders)) {
                mOrders.addAll(orders);
                mAdapter.notifyDataSetChanged();

                // A non-null anchor sets Idle so onScroll may fetch the next page; a null anchor
                // sets TheEnd, which onScroll treats as the stop state.
                mNextPageAnchor = orderResp.getNextPageAnchor();
                if (mNextPageAnchor != null) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mProgress.loadingSuccess();
            }
        }

        // The empty view is only shown for a first-page reply that left the adapter with no rows;
        // an empty later page does not replace an existing list.
        if (anchor == null && mAdapter.getCount() == 0) {
            mProgress.loadingSuccessButEmpty(-1, "暂无记录，快去预约车位吧", "去预约");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is created here, after the views exist, because its callbacks touch
        // mProgress, mLoadingFooter and mSwipeRefreshLayout.
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }
            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }
            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Only errors of request id 113, the request whose command is read as
                // ListRentalOrdersCommand, switch the screen to the error view; invoice request
                // errors leave the UI as it is.
                if (request.getId() == 113) {
                    mProgress.error();
                }
                return false;
            }
            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int requestCode) {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (request.getId() == 113) {
                    switch (state) {
                        case RUNNING:
                            // The footer spinner is shown only while loading a later page;
                            // first-page loads rely on the progress view or the swipe spinner. The
                            // Loading state also makes onScroll skip further requests.
                            if (mNextPageAnchor != null) {
                                mLoadingFooter.setState(LoadingFooter.State.Loading);
                            }
                            break;
                        case QUIT:
                            mProgress.networkblocked();
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            break;
                        case DONE:
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            // DONE comes before onComplete, which then sets TheEnd on the last
                            // page, so a scroll past the last page does not request again.
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                            break;
                    }
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                if (request.getId() == 113) {
                    onRequestComplete(request, response);
                }else if (response instanceof GetInvoiceUrlRestResponse ){
                    GetInvoiceUrlResponse getInvoiceUrlResponse = ((GetInvoiceUrlRestResponse) response).getResponse();
                    mInvoiceUrl = getInvoiceUrlResponse.getInvoiceUrl();
                    updateBillUI();
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }
        };
        // On first creation mNextPageAnchor is still null, so this asks for the first page.
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
        if(showInvoiceButton)
           mHandler.getInvoiceUrl(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView registers too, so the check avoids a second registration when both run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getArguments();
        // show_invoice_button is never put by newInstance and defaults to false.
        mRentalSiteId = bundle.getLong("parking_lot_id");
        mResourceTypeId = bundle.getLong("key_resource_type_id");
        mVIPParkingUrl = bundle.getString("vip_parking_url");
        showInvoiceButton = bundle.getBoolean("show_invoice_button",false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_reserve, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        initListener();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onCreate and onCreateView and is undone in onDestroyView, so a
        // view recreated on the same instance registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the anchor makes the reply take the first-page path, which clears the list.
        mNextPageAnchor = null;
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVIPOrderEvent(RefreshVIPOrderEvent event) {
        if (event != null) {
            // Does the same as onRefresh, but does not start the swipe spinner.
            mNextPageAnchor = null;
            mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // isUserOperation is only true after a touch scroll and stays true through the following
        // fling, so onScroll calls caused by layout changes such as notifyDataSetChanged do not
        // page.
        if (!isUserOperation) {
            return;
        }

        if (mLoadingFooter.getState() == LoadingFooter.State.Loading || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // With no headers, one footer and 10 orders, totalItemCount is 11; first visible 4 plus 7
        // visible reaches 11 and loads more. A total equal to headers plus footers means only the
        // footer is shown, so no request is made.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
            mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
        }
    }

    /**
     * Written only by onScrollStateChanged and read by onScroll.
     */
    public boolean isUserOperation;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;       //用户静止操作
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;       //用户触摸操作
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        // The empty-state action opens the URL passed to newInstance and does nothing when it is
        // empty.
        if (!Utils.isNullString(mVIPParkingUrl)) {
            UrlHandler.redirect(getActivity(), mVIPParkingUrl);
        }
    }

    @Override
    public void todoAfterError() {
        // Retries with the current anchor, so a failed first page is asked again from the start
        // and a failed later page is asked again from that anchor.
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
    }

    private void updateBillUI(){
        // The bill button is hidden when the invoice URL is null or empty.
        mTvBill.setVisibility(TextUtils.isEmpty(mInvoiceUrl) ? View.GONE : View.VISIBLE);
    }
}
