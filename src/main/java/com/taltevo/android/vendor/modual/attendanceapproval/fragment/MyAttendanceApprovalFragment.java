/*
 * Shows a paged, pull-to-refresh list of approval requests for one query type, taken from the
 * fragment arguments. Each row can be approved in place, rejected through
 * AttendanceApprovalRejectFragment, or opened in a detail screen. List requests carry the id LOAD
 * or CLEAR_AND_LOAD, so the shared callbacks can tell an appended page from a fresh reload.
 * mNextPageAnchor tracks the next page. Approve requests carry the id AGREEMENT and are recorded
 * with their token in mPendingApprovals, so a success removes the matching row. mCurrentPositin
 * records which row opened a child screen, so onActivityResult can remove that row. UiProgress
 * switches the page between loading, empty, error and network-blocked states, and both retry
 * callbacks re-run a refresh.
 */
package com.taltevo.android.vendor.modual.attendanceapproval.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.approval.ApproveApprovalRequestBySceneRequest;
import com.taltevo.android.rest.approval.ListMyApprovalsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.attendanceapproval.AttendanceApprovalDetailActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalQueryType;
import com.taltevo.rest.approval.ApproveApprovalRequesBySceneCommand;
import com.taltevo.rest.approval.BriefApprovalRequestDTO;
import com.taltevo.rest.approval.ListApprovalRequestBySceneResponse;
import com.taltevo.rest.approval.ListMyApprovalsBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListMyApprovalsBySceneRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttendanceApprovalFragment extends BaseFragment implements RestCallback,
        SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {

    public static final String TAG = MyAttendanceApprovalFragment.class.getSimpleName();

    /**
     * Request ids read back in the callbacks. LOAD appends the next page, CLEAR_AND_LOAD restarts
     * from the first page and replaces the list, and AGREEMENT marks an approve request.
     */
    public static final int LOAD = 0;
    public static final int CLEAR_AND_LOAD = 1;
    public static final int AGREEMENT = 2;

    public FragmentActivity mActivity;

    public UiProgress mProgress;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public FrameLayout mContainer;
    public RecyclerView mRecyclerView;
    public MyApprovalsAdapter mMyApprovalsAdapter;
    public LoadingFooter mLoadingFooter;

    /**
     * Index of the row whose action was last taken. It is reset to -1 once handled, and
     * onActivityResult removes this index when a child screen returns RESULT_OK.
     */
    public int mCurrentPositin;
    public List<BriefApprovalRequestDTO> mApprovalRequestList = new ArrayList<>();
    /**
     * In-flight approve requests mapped to the token each one approves. An entry is removed on
     * completion, error or quit.
     */
    private final Map<RestRequestBase, String> mPendingApprovals = new HashMap<>();
    /**
     * 0 requests the first page with no anchor sent, a positive value is sent as the anchor for
     * the next page, and -1 means the server gave no next anchor, so LOAD requests stop.
     */
    public long mNextPageAnchor = 0;
    /**
     * Replaced in onCreateView by the value stored in the arguments.
     */
    public byte mQueryType = ApprovalQueryType.WAITING_FOR_APPROVE.getCode();
    public int mPageSize = 20;

    /**
     * notifyDataSetChanged triggers onChanged. When the list is then empty, the page switches to
     * the empty state, even just after loadingSuccess.
     */
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (mApprovalRequestList == null || mApprovalRequestList.size() == 0) {
                mProgress.loadingSuccessButEmpty();
            }
        }
    };

    private void approveApprovalRequestByScene(String requestToken) {
        ApproveApprovalRequesBySceneCommand command = new ApproveApprovalRequesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setRequestToken(requestToken);
        ApproveApprovalRequestBySceneRequest request = new ApproveApprovalRequestBySceneRequest(mActivity, command);
        // Tagged AGREEMENT so the result removes the approved item instead of being read as a list
        // page.
        request.setId(AGREEMENT);
        // Keyed by the request object, so the callback that receives the same request can look up
        // its token.
        mPendingApprovals.put(request, requestToken);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * initView creates the RecyclerView, UiProgress and footer that initData and initListener use.
     * onRefresh runs last to load the first page.
     */
    private void init() {
        initView();
        initData();
        initListener();
        onRefresh();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mMyApprovalsAdapter = new MyApprovalsAdapter();
        mRecyclerView.setAdapter(mMyApprovalsAdapter);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMyApprovalsAdapter.registerAdapterDataObserver(mAdapterDataObserver);
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRecyclerView = (RecyclerView) mSwipeRefreshLayout.findViewById(R.id.recycler_view);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts the same top gap above every row, the footer row included.
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.my_approval_recycler_item_space);
            }
        });
        mContainer = (FrameLayout) mSwipeRefreshLayout.findViewById(R.id.container);
        mProgress = new UiProgress(getContext(), this);
        // UiProgress works over the container and the list and starts in its loading state.
        mProgress.attach(mContainer, mRecyclerView);
        mProgress.loading();
        // A single footer instance, shown as the adapter's last row.
        mLoadingFooter = new LoadingFooter(mActivity);
    }

    private void listMyApprovalsByScene(int id) {
        // Example: with the anchor at -1, a LOAD returns here, but a CLEAR_AND_LOAD resets the
        // anchor to 0 and continues.
        if (mNextPageAnchor == -1 && id == LOAD) {
            return;
        }
        if (id == CLEAR_AND_LOAD) {
            mNextPageAnchor = 0;
        }
        // Setting the footer to Loading before sending also stops onBindViewHolder from starting
        // another LOAD while this one runs.
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        ListMyApprovalsBySceneCommand command = new ListMyApprovalsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setQueryType(mQueryType);
        // The anchor is sent only when positive, so 0 fetches the first page.
        if (mNextPageAnchor > 0) {
            command.setPageAnchor(mNextPageAnchor);
        }
        command.setPageSize(mPageSize);
        ListMyApprovalsBySceneRequest request = new ListMyApprovalsBySceneRequest(mActivity, command);
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Stores the query type under "QueryType", where onCreateView reads it back.
     */
    public static Fragment newInstance(byte queryType) {
        Fragment fragment = new MyAttendanceApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putByte("QueryType", queryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null list returns false without clearing, even with clearFirst true, so the old rows stay.
     * It otherwise returns the result of addAll.
     */
    public boolean addDataList(List<BriefApprovalRequestDTO> briefApprovalRequestDTOList, boolean clearFirst) {
        if (briefApprovalRequestDTOList == null) {
            return false;
        }
        if (clearFirst) {
            mApprovalRequestList.clear();
        }
        return mApprovalRequestList.addAll(briefApprovalRequestDTOList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail and reject screens both use request code 2005, and the code is not checked
        // here. Any RESULT_OK removes the recorded row.
        if (resultCode == Activity.RESULT_OK && mCurrentPositin >= 0) {
            mApprovalRequestList.remove(mCurrentPositin);
        }
        mCurrentPositin = -1;
        // Rebinding re-enables the buttons that were disabled on click, because bindData enables
        // them.
        mMyApprovalsAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.activity_recycler_view, null);
        // getArguments must have been set, as newInstance does.
        mQueryType = getArguments().getByte("QueryType");
        init();
        return mSwipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // Also run by init and by the retry callbacks.
        listMyApprovalsByScene(CLEAR_AND_LOAD);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LOAD:
            case CLEAR_AND_LOAD:
                // The cast requires the list request's response type for both list ids.
                ListApprovalRequestBySceneResponse listApprovalRequestBySceneResponse = ((ApprovalListMyApprovalsBySceneRestResponse) response).getResponse();
                if (listApprovalRequestBySceneResponse != null) {
                    // Example: an anchor of 1234 is stored for the next LOAD, and null stores -1
                    // and idles the footer.
                    mNextPageAnchor = (listApprovalRequestBySceneResponse.getNextPageAnchor() == null ? -1 : listApprovalRequestBySceneResponse.getNextPageAnchor());
                    if (listApprovalRequestBySceneResponse.getNextPageAnchor() == null) {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    // Replaces the list for CLEAR_AND_LOAD and appends for LOAD.
                    addDataList(listApprovalRequestBySceneResponse.getApprovalRequestList(), request.getId() != LOAD);
                }

                // The empty state is set directly only when a refresh returns no response object.
                // An empty list inside a response goes through loadingSuccess, and the observer
                // then switches the page to empty.
                if (listApprovalRequestBySceneResponse == null && request.getId() == CLEAR_AND_LOAD) {
                    mProgress.loadingSuccessButEmpty();
                } else {
                    mProgress.loadingSuccess();
                    mMyApprovalsAdapter.notifyDataSetChanged();
                }

                // With the footer Idle, its row is bound at 0x0 and so is hidden.
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case AGREEMENT:
                ToastManager.showToastShort(mActivity, R.string.approval_agreed);
                // The item is removed by the token sent with this request.
                String approvedToken = mPendingApprovals.remove(request);
                // Only the first row whose token matches is removed. If the token is no longer in
                // the list, nothing changes.
                for (int i = 0; approvedToken != null && i < mApprovalRequestList.size(); i++) {
                    if (TextUtils.equals(approvedToken, mApprovalRequestList.get(i).getRequestToken())) {
                        mApprovalRequestList.remove(i);
                        mMyApprovalsAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                mCurrentPositin = -1;
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A list failure shows the full-page error with a retry label and sets the footer to
        // Error. An approve failure only toasts, drops the pending entry and rebinds, which
        // re-enables the row's buttons.
        if (request.getId() != AGREEMENT) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
            mLoadingFooter.setState(LoadingFooter.State.Error);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastManager.showToastShort(mActivity, R.string.toast_do_failure);
            mPendingApprovals.remove(request);
            mMyApprovalsAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                break;
            case DONE:
                break;
            case QUIT:
                // List requests show the network-blocked page. An approve request toasts, forgets
                // its token, resets the position and rebinds the rows.
                if (request.getId() != AGREEMENT) {
                    mProgress.networkblocked();
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    ToastManager.showToastShort(mActivity, R.string.toast_net_un_connected);
                    mPendingApprovals.remove(request);
                    mCurrentPositin = -1;
                    mMyApprovalsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class MyApprovalsAdapter extends RecyclerView.Adapter {

        private MyApprovalsAdapter() {
        }

        @Override
        public int getItemCount() {
            // one extra item for the loading footer
            return mApprovalRequestList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Index equal to the list size is the footer (type 2), and every other index is a data
            // row (type 1).
            if (position == mApprovalRequestList.size()) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 2) {
                // The footer's single shared view is wrapped in a plain anonymous ViewHolder.
                return new RecyclerView.ViewHolder(mLoadingFooter.getView()) {
                };
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_my_approval, null);
                return new MyApprovalsViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (position == mApprovalRequestList.size()) {
                // While Loading, the footer is the full display width by 48dp. Otherwise it is
                // collapsed to 0x0.
                if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                } else {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                }
                return;
            }

            final BriefApprovalRequestDTO briefApprovalRequestDTO = mApprovalRequestList.get(position);
            final MyApprovalsViewHolder vh = (MyApprovalsViewHolder) holder;
            vh.bindData(briefApprovalRequestDTO);

            // Binding the last data row requests the next page, unless a load is already running.
            // listMyApprovalsByScene also drops the request once the anchor is -1.
            if (position == mApprovalRequestList.size() - 1 && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                listMyApprovalsByScene(LOAD);
            }

            // Each listener captures the bind-time position and item. All three controls are
            // disabled to block repeat taps until the row is bound again.
            vh.mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mCurrentPositin = position;
                    vh.mRoot.setEnabled(false);
                    vh.mAgreement.setEnabled(false);
                    vh.mReject.setEnabled(false);
                    // The detail screen gets the token and query type, and its result returns to
                    // onActivityResult.
                    AttendanceApprovalDetailActivity.actionActivityForResult(mActivity, 2005, briefApprovalRequestDTO.getRequestToken(), mQueryType);
                }
            });

            vh.mAgreement.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    vh.mRoot.setEnabled(false);
                    vh.mAgreement.setEnabled(false);
                    vh.mReject.setEnabled(false);
                    mCurrentPositin = position;
                    // Sends the approval at once; the row is removed by token when the request
                    // completes.
                    approveApprovalRequestByScene(briefApprovalRequestDTO.getRequestToken());
                }
            });

            vh.mReject.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    vh.mRoot.setEnabled(false);
                    vh.mAgreement.setEnabled(false);
                    vh.mReject.setEnabled(false);
                    mCurrentPositin = position;
                    Bundle bundle = new Bundle();
                    bundle.putString(AttendanceApprovalRejectFragment.REQUEST_TOKEN, briefApprovalRequestDTO.getRequestToken());
                    // Opens the reject screen with the token under REQUEST_TOKEN. A RESULT_OK from
                    // it removes the row in onActivityResult.
                    FragmentLaunch.launchForResult(mActivity, AttendanceApprovalRejectFragment.class.getName(), bundle, 2005);
                }
            });
        }
    }

    public class MyApprovalsViewHolder extends RecyclerView.ViewHolder {
        public View mRoot;
        public TextView mTitle;
        public TextView mTime;
        public TextView mContent;
        public TextView mDate;
        public RelativeLayout mApprovalButton;
        public TextView mAgreement;
        public TextView mReject;
        public View mItemSpace;

        public MyApprovalsViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTitle = (TextView) mRoot.findViewById(R.id.title);
            mTime = (TextView) mRoot.findViewById(R.id.time);
            mContent = (TextView) mRoot.findViewById(R.id.content);
            mDate = (TextView) mRoot.findViewById(R.id.date);
            mApprovalButton = (RelativeLayout) mRoot.findViewById(R.id.approval_button);
            mAgreement = (TextView) mRoot.findViewById(R.id.agreement);
            mReject = (TextView) mRoot.findViewById(R.id.reject);
            mItemSpace = mRoot.findViewById(R.id.item_space);
            // Rows in the APPROVED query type hide the approve and reject buttons.
            if (mQueryType == ApprovalQueryType.APPROVED.getCode()) {
                mApprovalButton.setVisibility(View.GONE);
            }
        }

        public void bindData(BriefApprovalRequestDTO briefApprovalRequestDTO) {
            String title = briefApprovalRequestDTO.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // Example: "Leave\n09:00" sets the title to "Leave" and shows "09:00" as the time,
                // while a single line hides the time. With more than two lines, a recycled holder
                // keeps its previous title and time text.
                String[] titles = title.split("\n");
                int len = titles.length;
                if (len == 1) {
                    mTitle.setText(titles[0]);
                    mTime.setVisibility(View.GONE);
                } else if (len == 2) {
                    mTitle.setText(titles[0]);
                    mTime.setText(titles[1]);
                    mTime.setVisibility(View.VISIBLE);
                }
            }
            mContent.setText(briefApprovalRequestDTO.getReason());
            mDate.setText(DateUtils.changeDate2String1(briefApprovalRequestDTO.getCreateTime()));
            // Re-enables the controls that a click disabled in this or a recycled row.
            mAgreement.setEnabled(true);
            mReject.setEnabled(true);
            mRoot.setEnabled(true);
        }

    }

    @Override
    public void todoAfterError() {
        // Both the error and network-blocked retries reload from the first page. The empty state
        // has no action.
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void todoAfterEmpty() {

    }
}
