/*
 * Shows a paged list of EnterpriseApplyEntryDTO records for one category, fetched through
 * EnterpriseSettledHandler.listApplyEntries with a page anchor. onCreate reads the display names,
 * orders and category id from the intent, wires UiProgress, the adapter and a loading footer, and
 * asks for the first page with a null anchor. Each response is appended to applyEntrys; its next
 * anchor and the footer state decide whether a user scroll to the bottom fetches more. Tapping a
 * row opens ShowingsRecordDetailActivity with that row as JSON. A RefreshRecordsEvent received
 * while registered, from onCreate to onDestroy, restarts from the first page.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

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
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.ShowingsRecordAdapter;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRestResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryDTO;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约看房记录
 */
public class ShowingsRecordActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    public FrameLayout mRootContainer;
    public LinearLayout mContentContainer;
    public ListView mListView;
    public UiProgress mProgress;
    public ShowingsRecordAdapter mAdapter;
    public LoadingFooter mLoadingFooter;
    /**
     * The same list object is handed to the adapter in onCreate; this class only mutates it in
     * place and then calls notifyDataSetChanged.
     */
    public List<EnterpriseApplyEntryDTO> applyEntrys = new ArrayList<>();

    public ArrayList<String> mDisplayNames = new ArrayList<>();
    public ArrayList<Integer> mDisplayOrders = new ArrayList<>();
    public Long mCategoryId;
    /**
     * Null means the next request fetches the first page; it is replaced by the anchor of each
     * non-empty response.
     */
    public Long mNextPageAnchor;
    /**
     * Set by a touch scroll and cleared when the list comes to rest; a fling leaves the previous
     * value, so a fling that follows a drag can still trigger loading.
     */
    public boolean isUserOperation;

    /**
     * The extras are read back in onCreate under the same keys; categoryId travels as a
     * Serializable and is cast back to Long.
     */
    public static void actionActivity(Context context, ArrayList<String> displayNames, ArrayList<Integer> displayOrders, Long categoryId) {
        Intent intent = new Intent(context, ShowingsRecordActivity.class);
        intent.putStringArrayListExtra("displayNames", displayNames);
        intent.putIntegerArrayListExtra("displayOrders", displayOrders);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showings_record);

        // The isRegistered check keeps a second register call from being made for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        mDisplayNames = intent.getStringArrayListExtra("displayNames");
        mDisplayOrders = intent.getIntegerArrayListExtra("displayOrders");
        mCategoryId = (Long) intent.getSerializableExtra("categoryId");

        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mListView = (ListView) findViewById(R.id.list_view);

        mProgress = new UiProgress(this, this);
        // The loading state stays up until a response calls loadingSuccess or
        // loadingSuccessButEmpty, or an error or quit calls networkblocked.
        mProgress.attach(mRootContainer, mContentContainer);
        mProgress.loading();

        mAdapter = new ShowingsRecordAdapter(applyEntrys, mDisplayNames, mDisplayOrders);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter, which older Android versions require, and is not
        // selectable. It counts in totalItemCount in onScroll.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                EnterpriseApplyEntryDTO dto = (EnterpriseApplyEntryDTO) parent.getItemAtPosition(position);
                String json = GsonHelper.toJson(dto);
                ShowingsRecordDetailActivity.actionActivity(ShowingsRecordActivity.this, json);
            }
        });
        mListView.setOnScrollListener(this);

        // mNextPageAnchor is still null here, so this fetches the first page.
        mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecordsEvent(RefreshRecordsEvent event){
        if (event != null && !isFinishing()) {
            // Resetting the anchor and clearing the rows at once means the reload starts from the
            // first page and no stale rows stay on screen while it runs.
            mNextPageAnchor = null;
            applyEntrys.clear();
            mAdapter.notifyDataSetChanged();
            mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
        }
    }

    public EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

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
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    // Loading also acts as the guard in onScroll, so no second page request starts
                    // while one is running.
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    mProgress.networkblocked();
                    break;
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
            }
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int code) {
        }
    };

    private void onRequestComplete(RestRequestBase restRequestBase,
                                   RestResponseBase restResponseBase) {
        // The anchor sent with the request, not the current field, tells whether this response is
        // a first page.
        Long pageAnchor = ((ListEnterpriseApplyEntryCommand) restRequestBase.getCommand()).getPageAnchor();
        if (pageAnchor == null) {
            // A first page replaces the list, so rows are cleared here even if a refresh already
            // cleared them, and a retried first page does not duplicate rows.
            applyEntrys.clear();
            mAdapter.notifyDataSetChanged();
        }
        ListEnterpriseApplyEntryResponse response = ((ListEnterpriseApplyEntryRestResponse) restResponseBase).getResponse();
        // An empty response leaves the anchor and footer unchanged and does not call
        // loadingSuccess.
        if (CollectionUtils.isNotEmpty(response.getEntrys())) {
            applyEntrys.addAll(response.getEntrys());
            mAdapter.notifyDataSetChanged();
            mNextPageAnchor = response.getNextPageAnchor();
            // A non-null next anchor sets the footer to Idle so a later bottom scroll loads more;
            // a null one sets TheEnd, which stops onScroll from requesting again.
            if (mNextPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            mProgress.loadingSuccess();
        }
        if (pageAnchor == null) {
            // The empty state is shown only when a first page brings nothing; an empty later page
            // leaves the existing rows as they are.
            if (CollectionUtils.isEmpty(applyEntrys)) {
                mProgress.loadingSuccessButEmpty();
            }
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Retries with the current anchor, which is null unless a page has already been loaded.
        mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll callbacks from layout passes or programmatic moves are ignored; only user-driven
        // scrolling loads more.
        if (!isUserOperation) {
            return;
        }

        // Blocks a duplicate request while one is running and any request after the last page.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // bottom
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount()
                + mListView.getFooterViewsCount() && mAdapter
                .getCount() > 0) {
            // Example: 10 rows plus the footer gives totalItemCount 11; with firstVisibleItem 5
            // and visibleItemCount 6, 5 + 6 >= 11, 11 is not 0 headers + 1 footer, and the adapter
            // has 10 rows, so the next page is requested. With no rows, the total of 1 equals the
            // footer count and nothing is sent.
            mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
        }
    }
}
