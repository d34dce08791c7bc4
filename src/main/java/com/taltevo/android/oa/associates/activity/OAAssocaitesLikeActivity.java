/*
 * Lists the users who liked one enterprise moment. Pages of 25 come from
 * ListMomentFavouritesRequest and are appended to the adapter. mNextPageAnchor drives both paging
 * and error display. While it is null, the first page is loading, so errors and network failures
 * use UiProgress's full-screen states; once it is set, failures only set the adapter status to 2
 * and show a toast. Each response advances the anchor to the server's next one and sets the
 * adapter status to 0 if more pages exist or 3 if none remain. The scroll listener requests
 * another page only while the status is 0. Tapping a row opens that user's contact info.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.associates.adapter.OAAssociatesLikeAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesLikeHolder;
import com.taltevo.android.oa.associates.rest.ListMomentFavouritesRequest;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesCommand;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesResponse;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesRestResponse;

import java.util.List;

public class OAAssocaitesLikeActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    /**
     * Sent as the page size with every request.
     */
    public static final int PAGE_SIZE = 25;

    public FrameLayout mFlContainer;
    public RecyclerView mRvList;
    public OAAssociatesLikeAdapter mAdapter;
    public LinearLayoutManager linearLayoutManager;
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mEnterpriseMomentId;
    /**
     * Null until a page has arrived, and null again after the last page; a null anchor asks the
     * server for the first page.
     */
    public Long mNextPageAnchor;
    public UiProgress mProgress;

    public static void actionActivity(Context context, long enterpriseMomentId, long organizationId) {
        Intent intent = new Intent(context, OAAssocaitesLikeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("enterpriseMomentId", enterpriseMomentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_like);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed in onScrolled and read when scrolling settles.
            public int lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last visible position exactly two below
                // the item count. For example, with 26 items it fires when position 24 is the last
                // one visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 2) {
                    // listMomentFavouritesRequest sets the status to 1, so another idle scroll
                    // while a page is loading sends no duplicate request.
                    if (mAdapter.getStatus() == 0) {
                        listMomentFavouritesRequest();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        mAdapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                // The anchor is not advanced on failure, so this retry asks for the same page that
                // failed.
                mAdapter.updateStatus(1);
                listMomentFavouritesRequest();
            }
        });
        mAdapter.setOnItemClickListener(new OAAssociatesLikeHolder.OnItemClickListener() {
            @Override
            public void onItemClick(FavouriteDTO data) {
                // A missing user id is passed on as 0.
                Long userId = data.getUserId() == null ? 0L : data.getUserId().longValue();
                ContactInfoFragment.newInstance(OAAssocaitesLikeActivity.this, userId, null, null, true, mOrganizationId);
            }
        });
    }

    private void initData() {
        listMomentFavouritesRequest();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        mAdapter = new OAAssociatesLikeAdapter();
        mRvList.setAdapter(mAdapter);
        mProgress = new UiProgress(this, this);
        // UiProgress takes over the container for the loading, empty, error and network states and
        // shows the list on success.
        mProgress.attach(mFlContainer, mRvList);
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // A missing moment id defaults to 0.
            mEnterpriseMomentId = bundle.getLong("enterpriseMomentId", 0);
        }
    }


    private void listMomentFavouritesRequest() {
        // The full-screen loading state appears only for the first page; later pages signal
        // loading through adapter status 1.
        if (mNextPageAnchor == null) {
            mProgress.loading();
        }
        mAdapter.updateStatus(1);
        ListMomentFavouritesCommand cmd = new ListMomentFavouritesCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setPageAnchor(mNextPageAnchor);
        cmd.setEnterpriseMomentId(mEnterpriseMomentId);
        cmd.setPageSize(PAGE_SIZE);// 简单点，默认搞25条
        ListMomentFavouritesRequest request = new ListMomentFavouritesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        if (mNextPageAnchor == null) {
            error(message);
        } else {
            mAdapter.updateStatus(2);
            ToastManager.showToastShort(this, message);
        }
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMomentFavouritesRestResponse) {
            ListMomentFavouritesResponse rsp = ((ListMomentFavouritesRestResponse) response).getResponse();
            // A missing total count is shown as 0, so the title reads "0点赞".
            Long totalCount = rsp.getTotalCount() == null ? 0L : rsp.getTotalCount().longValue();
            List<FavouriteDTO> data = rsp.getFavourites();
            Long nextPageAnchor = rsp.getNextPageAnchor();
            // The title is reset from each page's total count.
            setTitle(String.format("%1$d点赞", totalCount));
            if (data == null || data.isEmpty()) {
                // An empty first page shows the empty state; an empty later page sets status 2.
                if (mNextPageAnchor == null) {
                    loadingSuccessButEmpty();
                } else {
                    mAdapter.updateStatus(2);
                }
            } else {
                mAdapter.addData(data);
                loadingSuccess();
            }

            // Assigned after the empty check so that check still knows whether this was the first
            // page.
            mNextPageAnchor = nextPageAnchor;

            // A null next anchor ends paging. Status 3 then replaces the 2 set above for an empty
            // later page, so the scroll listener stops loading.
            if (mNextPageAnchor == null) {
                mAdapter.updateStatus(3);
            } else {
                mAdapter.updateStatus(0);
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // Same split as onRestError: a full-screen network-blocked state for the first
                // page, a status of 2 and a toast for later pages.
                if (mNextPageAnchor == null) {
                    netwrokBlock();
                } else {
                    mAdapter.updateStatus(2);
                    ToastManager.showToastShort(this, R.string.net_error_wait_retry);
                }
                break;
            default:
                break;
        }
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    private void loadingSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂时还没有人点赞", null);
    }

    public void error(String msg) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, msg, "再试一次");
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retries with the current anchor, which is still null when the first page failed.
        listMomentFavouritesRequest();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        listMomentFavouritesRequest();
    }
}
