package com.taltevo.android.oa.goodsreceive.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.utils.OADateUtils;
import com.taltevo.android.oa.goodsreceive.rest.SearchOneselfRequestsRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.warehouse.DeliveryFlag;
import com.taltevo.rest.warehouse.ReviewResult;
import com.taltevo.rest.warehouse.SearchOneselfRequestsCommand;
import com.taltevo.rest.warehouse.SearchOneselfRequestsRestResponse;
import com.taltevo.rest.warehouse.SearchRequestsResponse;
import com.taltevo.rest.warehouse.WarehouseRequestDetailsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods receive (route warehouse/index): the current user's own warehouse requests, with
 * pull-to-refresh and paging by page anchor. Extras: appId, organizationId.
 */
public class GoodsReceiveActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RestCallback, UiProgress.Callback {

    private static final int PAGE_SIZE = 20;

    private SwipeRefreshLayout mSrlContent;
    private RecyclerView mRvList;
    private UiProgress mProgress;
    private final RequestAdapter mAdapter = new RequestAdapter();

    private long mOrganizationId;
    /** Anchor of the next page: null for the first page; mHasMore is false once the last page came. */
    private Long mPageAnchor;
    private boolean mHasMore = true;
    private boolean mLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_receive);
        Long orgId = WorkbenchHelper.getOrgId();
        mOrganizationId = orgId == null ? 0 : orgId;
        Bundle args = getIntent().getExtras();
        if (args != null) {
            mOrganizationId = args.getLong("organizationId", mOrganizationId);
        }

        mSrlContent = findViewById(R.id.srl_goods_receive);
        mSrlContent.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlContent.setOnRefreshListener(this);
        mRvList = findViewById(R.id.rv_goods_receive_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(mAdapter);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    loadRequests();
                }
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.fl_goods_receive_container), mSrlContent);

        mProgress.loading();
        loadRequests();
    }

    @Override
    public void onRefresh() {
        if (mLoading) {
            mSrlContent.setRefreshing(false);
            return;
        }
        mPageAnchor = null;
        mHasMore = true;
        loadRequests();
    }

    private void loadRequests() {
        if (mLoading || !mHasMore) {
            mSrlContent.setRefreshing(false);
            return;
        }
        mLoading = true;
        SearchOneselfRequestsCommand cmd = new SearchOneselfRequestsCommand();
        cmd.setOwnerType("EhOrganizations");
        cmd.setOwnerId(mOrganizationId);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(PAGE_SIZE);
        SearchOneselfRequestsRequest request = new SearchOneselfRequestsRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean firstPage = mPageAnchor == null;
        SearchRequestsResponse result = ((SearchOneselfRequestsRestResponse) response).getResponse();
        List<WarehouseRequestDetailsDTO> dtos = result == null ? null : result.getRequestDTOs();
        if (firstPage) {
            mAdapter.mItems.clear();
        }
        if (dtos != null) {
            mAdapter.mItems.addAll(dtos);
        }
        mAdapter.notifyDataSetChanged();
        mPageAnchor = result == null ? null : result.getNextPageAnchor();
        mHasMore = mPageAnchor != null;
        if (mAdapter.getItemCount() == 0) {
            mProgress.loadingSuccessButEmpty(getString(R.string.goods_receive_empty));
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (mAdapter.getItemCount() == 0) {
            mProgress.error();
        } else {
            ToastManager.show(this, errorDescription);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mLoading = false;
            mSrlContent.setRefreshing(false);
        }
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

    private static class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.Holder> {

        private final List<WarehouseRequestDetailsDTO> mItems = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_receive, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            WarehouseRequestDetailsDTO dto = mItems.get(position);
            holder.mTvName.setText(dto.getMaterialNames());
            holder.mTvTime.setText(dto.getCreateTime() == null ? "" : OADateUtils.formatTime(dto.getCreateTime().getTime()));
            ReviewResult review = dto.getReviewResult() == null ? null : ReviewResult.fromStatus(dto.getReviewResult());
            int reviewText = review == ReviewResult.QUALIFIED ? R.string.goods_receive_review_qualified
                    : review == ReviewResult.UNQUALIFIED ? R.string.goods_receive_review_unqualified
                    : R.string.goods_receive_review_waiting;
            holder.mTvReview.setText(reviewText);
            boolean delivered = dto.getDeliveryFlag() != null && DeliveryFlag.fromStatus(dto.getDeliveryFlag()) == DeliveryFlag.YES;
            holder.mTvDelivery.setText(delivered ? R.string.goods_receive_delivered : R.string.goods_receive_not_delivered);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView mTvName;
            final TextView mTvTime;
            final TextView mTvReview;
            final TextView mTvDelivery;

            Holder(View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_goods_receive_name);
                mTvTime = itemView.findViewById(R.id.tv_goods_receive_time);
                mTvReview = itemView.findViewById(R.id.tv_goods_receive_review);
                mTvDelivery = itemView.findViewById(R.id.tv_goods_receive_delivery);
            }
        }
    }
}
