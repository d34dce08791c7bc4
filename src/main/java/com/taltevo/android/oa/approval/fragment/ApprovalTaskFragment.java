/*
 * Shows a paged list of workflow cases, or their operation logs for the done list, in a
 * pull-to-refresh RecyclerView, and reports each request to registered listeners. Arguments from
 * newInstance or setRequestCondition fill the search fields. setRequestCondition then calls
 * onRefresh, which after a 300 ms delay runs searchFlowCase or searchFlowCaseForDone with
 * CLEAR_AND_LOAD; scrolling to the footer row runs the same method with LOAD. Both methods build a
 * command from the fields and send it with this fragment as RestCallback. onRestComplete then
 * stores the next page anchor and appends or replaces rows in mTaskRequestList. The loading
 * footer's state also works as a busy flag, so a second request cannot start while one is loading.
 */
package com.taltevo.android.oa.approval.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCaseRequest;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowOperateLogsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowOperateLogDTO;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCaseResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;
import com.taltevo.rest.flow.SearchFlowOperateLogResponse;
import com.taltevo.rest.flow.SearchFlowOperateLogsCommand;
import com.taltevo.rest.flow.SearchFlowOperateLogsRestResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own refresh listener, REST callback and UiProgress callback. Its views must exist
 * before any request runs, because onRefresh posts through mContainer and every callback touches
 * the swipe layout, the footer and the progress views.
 */
public class ApprovalTaskFragment extends BaseFragment implements RestCallback
        , SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback{
    public static final String TAG = "ApprovalTaskFragment";

    /**
     * Argument keys read by setRequestCondition; the organization id is read under the literal key
     * "organizationId" instead of a constant.
     */
    public static final String SEARCH_TYPE = "searchType";
    public static final String CASE_STATUS = "caseStatus";
    public static final String SEARCH_KEYWORD = "searchKeyword";
    public static final String MODULE_ID = "moduleId";
    public static final String OWNER_ID = "ownerId";
    public static final String OWNER_TYPE = "ownerType";
    public static final String NEED_EVALUATE = "needEvaluate";
    public static final String USER_ID = "userId";
    public static final String MODULE_TYPE = "moduleType";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String EMPTY_HINT = "emptyHint";
    /**
     * Owner filter sent with case searches; mOwnerId is sent only when it is not negative,
     * otherwise as null.
     */
    public String mOwnerType;
    public long mOwnerId;
    //状态
    public byte mSearchType = -1;
    //搜索关键词
    public String mSearchKeyword;

    public RecyclerView mRecyclerView;
    public FrameLayout mContainer;
    public UiProgress mProgress;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public MyTaskAdapter mMyTaskAdapter;
    public LoadingFooter mLoadingFooter;
    public LinearLayoutManager mLinearLayoutManager;

    /**
     * Holds FlowOperateLogDTO rows when mSearchType is DONE_LIST and FlowCaseDTO rows otherwise;
     * the adapter casts by that same test, so the list must never mix the two.
     */
    public List mTaskRequestList = new ArrayList();

    public FragmentActivity mActivity;

    /**
     * Anchor for the next page: 0 means start at the first page and is sent as null; -1 means the
     * server gave no next anchor, so LOAD requests are cancelled; any other value is sent as is.
     */
    public long mNextPageAnchor = 0L;
    /**
     * Page size sent with each request; paging ends only when the anchor becomes -1, not when a
     * page comes back short.
     */
    public int mPageSize = 20;

    public boolean mNeedEvaluate;

    public byte mCaseStatus = -1;
    public long mModuleId = -1;
    public long mUserId = -1;

    public String mServiceType;

    /**
     * One-shot listener set by setRequestCondition(Bundle, RequestListener); finishRequestListener
     * drops it after its first end event, while listeners in mRequestListenerList keep receiving
     * events.
     */
    public RequestListener mRequestListener;

    /**
     * Adds to the persistent list rather than setting mRequestListener, so repeated calls add more
     * listeners; null is ignored.
     */
    public void setRequestListener(RequestListener requestListener) {
        if(requestListener != null) {
            mRequestListenerList.add(requestListener);
        }
    }

    public List<RequestListener> mRequestListenerList = new ArrayList<>();

    /**
     * 请求监听器
     */
    public interface RequestListener{

        /**
         * 发起请求之前
         */
        void onBeforeRequest();

        /**
         * 发起请求时
         */
        void onStartRequest();

        /**
         * 请求结束之后的操作
         */
        void onEndRequest(RequestListenerResult result);

        /**
         * EMPTY and SUCCESS come from onRestComplete, depending on whether the whole list is empty
         * after the merge. ERROR comes from a failed or quit request, and CANCEL from a LOAD asked
         * for after the last page.
         */
        enum RequestListenerResult{
            EMPTY,
            SUCCESS,
            ERROR,
            CANCEL,
        }
    }

    /**
     * Each dispatcher calls the one-shot listener first, then each listener in the list in the
     * order added.
     */
    public void beforeRequestListener() {
        if(this.mRequestListener != null) {
            this.mRequestListener.onBeforeRequest();
        }

        for(RequestListener requestListener : mRequestListenerList) {
            requestListener.onBeforeRequest();
        }
    }

    public void startRequestListener() {
        if(this.mRequestListener != null) {
            this.mRequestListener.onStartRequest();
        }

        for(RequestListener requestListener : mRequestListenerList) {
            requestListener.onStartRequest();
        }
    }

    public void endRequestListener(RequestListener.RequestListenerResult requestListenerResult) {
        if(this.mRequestListener != null) {
            this.mRequestListener.onEndRequest(requestListenerResult);
        }

        for(RequestListener requestListener : mRequestListenerList) {
            requestListener.onEndRequest(requestListenerResult);
        }
    }

    /**
     * Ends a request cycle: the one-shot listener hears the result and is then dropped, so it gets
     * at most one onEndRequest per setRequestCondition call that set it.
     */
    public void finishRequestListener(RequestListener.RequestListenerResult requestListenerResult) {
        endRequestListener(requestListenerResult);
        mRequestListener = null;
    }

    /**
     * Can be called before the view exists; the flag is then applied in onCreateView through
     * setUpdateRefreshFunction.
     */
    public void openRefreshFunction() {
        this.isOpenRefreshFunction = true;
        if(null != mSwipeRefreshLayout) {
            setUpdateRefreshFunction();
        }
    }

    public void closeRefreshFunction() {
        this.isOpenRefreshFunction = false;
        if(null != mSwipeRefreshLayout) {
            setUpdateRefreshFunction();
        }
    }

    public boolean isOpenRefreshFunction = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();

        mSwipeRefreshLayout = (SwipeRefreshLayout)inflater.inflate(R.layout.activity_recycler_view, null);
        // init runs initData before initListener. This order works because onRefresh only posts
        // the search 300 ms later, after the observer, the scroll listener and the decoration are
        // in place.
        init();
        setUpdateRefreshFunction();
        return mSwipeRefreshLayout;
    }

    /**
     * Turns pull-to-refresh on or off from isOpenRefreshFunction; needs mSwipeRefreshLayout to be
     * inflated already.
     */
    public void setUpdateRefreshFunction() {
        if(isOpenRefreshFunction) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    private void init(){
        initView();
        initData();
        initListener();
        refreshView();
    }

    private void refreshView() {
        // Spacing depends on the list type: done-list rows get a small top gap except the first
        // row, and other lists get the module default gap above every row, the first included.
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view)!=0){
                        outRect.top = getResources().getDimensionPixelOffset(R.dimen.divider_small);
                    }
                }
            });
        } else {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.divider_module_default);
                }
            });
        }
    }

    /**
     * Runs on each notifyDataSetChanged, including the one inside setStopLoadingMore, so an
     * emptied list shows the empty page with mEmptyHint at once.
     */
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (mTaskRequestList == null || mTaskRequestList.size() == 0) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
            }
        }
    };

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRecyclerView = (RecyclerView) mSwipeRefreshLayout.findViewById(R.id.recycler_view);

        // Returning true while refreshing consumes the touch, so during a pull refresh the list
        // cannot be scrolled and cannot reach the footer to start a page load.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        mProgress = new UiProgress(getContext(), this);
        mContainer = (FrameLayout) mSwipeRefreshLayout.findViewById(R.id.container);
        // The progress view is tied to mContainer and the list, and stays in the loading state
        // until the first response or error is handled.
        mProgress.attach(mContainer, mRecyclerView);
        mProgress.loading();

        mLoadingFooter = new LoadingFooter(mActivity);

        // The custom manager keeps a bad scroll pass from throwing; it is also the manager the
        // scroll listener asks for the last visible position.
        mLinearLayoutManager = new AvoidIndexOutOfBoundsExceptionLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mMyTaskAdapter = new MyTaskAdapter();
        mRecyclerView.setAdapter(mMyTaskAdapter);
    }

    /**
     * 避免滚动的时候抛出越界异常
     */
    public class AvoidIndexOutOfBoundsExceptionLinearLayoutManager extends LinearLayoutManager{

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context) {
            super(context);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        //重写父类方法取消预约动画
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        /**
         * When the superclass throws IndexOutOfBoundsException, the stack trace is printed and 0
         * pixels are reported as scrolled, so that scroll step is dropped instead of ending the
         * app.
         */
        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int scrollY = 0;
            try {
                scrollY = super.scrollVerticallyBy(dy, recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return scrollY;
        }
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMyTaskAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        // Loads the next page only when scrolling has stopped, the last visible position is the
        // final adapter row (the footer), and the adapter has not been told there are no more
        // pages. Example: 20 rows give 21 items, so lastVisibleItem must be 20. It uses LOAD (0),
        // so rows are appended.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled; with an empty list getItemCount is 0, so the test
            // lastVisibleItem + 1 == 0 can never pass and no page load starts.
            public int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mMyTaskAdapter.getItemCount()
                        && !mMyTaskAdapter.isStopLoadingMore()) {
                    if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                        searchFlowCaseForDone(0);
                    } else {
                        searchFlowCase(0);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * With null arguments setRequestCondition returns without loading, and the list stays in its
     * loading state.
     */
    private void initData() {
        Bundle arguments = getArguments();
        setRequestCondition(arguments);
    }

    @Override
    public void onDestroyView() {
        // Cancels requests filed under this fragment's toString() tag before the view is torn
        // down; the callbacks below all use the views.
        RestRequestManager.cancelAll(toString());
        super.onDestroyView();

    }

    /**
     * Pull-to-refresh and both retry callbacks come here. After 300 ms it reloads with
     * CLEAR_AND_LOAD (1), and for the to-do list it also posts an unread count event of 0 on the
     * default EventBus.
     */
    @Override
    public void onRefresh() {
        mContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    searchFlowCaseForDone(1);
                } else {
                    searchFlowCase(1);
                }
                if (mSearchType == FlowCaseSearchType.TODO_LIST.getCode()){
                    ApprovalUnReadCountChangeEvent approvalUnReadCountChangeEvent =
                            new ApprovalUnReadCountChangeEvent(0);
                    EventBus.getDefault().post(approvalUnReadCountChangeEvent);
                }
            }
        }, 300);

    }

    /**
     * 搜索flowCase列表
     */
    private void searchFlowCase(int loadingAction) {
        // Only the Idle, TheEnd and Error footer states let a new request start; Loading means one
        // is in flight, so the refresh spinner is stopped and nothing is sent.
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle &&
                mLoadingFooter.getState() != LoadingFooter.State.TheEnd && mLoadingFooter.getState() != LoadingFooter.State.Error) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The same test is repeated inside the lock, so two callers that both pass the first check
        // cannot both send; setting Loading below closes the gate for later callers.
        synchronized (this) {

            if (mLoadingFooter.getState() != LoadingFooter.State.Idle &&
                    mLoadingFooter.getState() != LoadingFooter.State.TheEnd && mLoadingFooter.getState() != LoadingFooter.State.Error) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }

            // Listeners hear onBeforeRequest even when the request is then cancelled, and in that
            // case receive CANCEL with no onStartRequest.
            beforeRequestListener();

            // A LOAD after the last page (anchor -1) is cancelled; a CLEAR_AND_LOAD always goes
            // ahead and starts again from anchor 0.
            if ((loadingAction != 1 && mNextPageAnchor == -1)) {
                finishRequestListener(RequestListener.RequestListenerResult.CANCEL);
                return;
            }

            if(loadingAction == 1) {
                mNextPageAnchor = 0;
            }

            mLoadingFooter.setState(LoadingFooter.State.Loading);

            SearchFlowCaseCommand command = new SearchFlowCaseCommand();
            // Negative defaults mean no filter and are sent as null; for example mModuleId -1
            // becomes a null module id, and mSearchType -1 a null search type.
            command.setUserId(mUserId >= 0 ? mUserId : null);
            command.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
            command.setPageSize(mPageSize);
            command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            command.setFlowCaseSearchType(mSearchType >= 0 ? mSearchType : null);
            command.setFlowCaseStatus(mCaseStatus >= 0 ? mCaseStatus : null);
            command.setKeyword(mSearchKeyword);
            command.setModuleId(mModuleId >= 0 ? mModuleId : null);
            command.setOwnerId(mOwnerId >= 0 ? mOwnerId : null);
            command.setOwnerType(mOwnerType);
            command.setServiceType(mServiceType);
            command.setOrganizationId(mOrganizationId);

            RestRequestBase request = new SearchFlowCaseRequest(mActivity, command);

            // The id carries the loading action to onRestComplete, onRestError and
            // onRestStateChanged, where 1 matches CLEAR_AND_LOAD and 0 matches LOAD; those methods
            // ignore any other value.
            request.setId(loadingAction);
            request.setRestCallback(this);

            startRequestListener();

            // The reply arrives through the RestCallback methods below, which reset the footer
            // state and close the listener cycle.
            executeRequest(request.call());
        }
    }

    /**
     * Set from WorkbenchHelper when the fragment is constructed; the organizationId argument can
     * replace it.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * 搜索FlowCase 日志
     */
    private void searchFlowCaseForDone(int loadingAction) {
        // Uses the same gate, cancel and anchor rules as searchFlowCase, but queries operation
        // logs with fewer filters: no case status, owner, owner type, search type or namespace.
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle &&
                mLoadingFooter.getState() != LoadingFooter.State.TheEnd && mLoadingFooter.getState() != LoadingFooter.State.Error) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        synchronized (this) {

            if (mLoadingFooter.getState() != LoadingFooter.State.Idle &&
                    mLoadingFooter.getState() != LoadingFooter.State.TheEnd && mLoadingFooter.getState() != LoadingFooter.State.Error) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }

            beforeRequestListener();

            if ((loadingAction != 1 && mNextPageAnchor == -1)) {
                finishRequestListener(RequestListener.RequestListenerResult.CANCEL);
                return;
            }

            if(loadingAction == 1) {
                mNextPageAnchor = 0;
            }

            mLoadingFooter.setState(LoadingFooter.State.Loading);

            SearchFlowOperateLogsCommand command = new SearchFlowOperateLogsCommand();
            command.setUserId(mUserId >= 0 ? mUserId : null);
            command.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
            command.setPageSize(mPageSize);
            command.setKeyword(mSearchKeyword);
            command.setServiceType(mServiceType);
            command.setModuleId(mModuleId >= 0 ? mModuleId : null);
            command.setOrganizationId(mOrganizationId);

            RestRequestBase request = new SearchFlowOperateLogsRequest(mActivity, command);

            request.setId(loadingAction);
            request.setRestCallback(this);

            startRequestListener();

            executeRequest(request.call());
        }
    }


    /**
     * Responses are cast according to mSearchType, so it must not change between sending a request
     * and getting its reply. A null next anchor becomes -1, which stops paging, collapses the
     * footer row and marks the footer TheEnd. Example: a LOAD reply with 20 logs and anchor 57
     * appends them, keeps paging on at 57 and leaves the footer Idle.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LOAD: {
                mSwipeRefreshLayout.setRefreshing(false);
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    SearchFlowOperateLogResponse searchFlowOperateLogResponse = ((SearchFlowOperateLogsRestResponse) response).getResponse();
                    if (searchFlowOperateLogResponse != null) {
                        mNextPageAnchor = searchFlowOperateLogResponse.getNextPageAnchor() == null ? -1 : searchFlowOperateLogResponse.getNextPageAnchor();
                        if (addDataList(searchFlowOperateLogResponse.getLogs(), false)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    SearchFlowCaseResponse searchFlowCaseResponse = ((SearchFlowCasesRestResponse) response).getResponse();
                    if (searchFlowCaseResponse != null) {
                        mNextPageAnchor = searchFlowCaseResponse.getNextPageAnchor() == null ? -1 : searchFlowCaseResponse.getNextPageAnchor();

                        if (addDataList(searchFlowCaseResponse.getFlowCases(), false)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // setStopLoadingMore also calls notifyDataSetChanged, so the adapter redraws even
                // when addDataList returned false.
                mMyTaskAdapter.setStopLoadingMore(mNextPageAnchor != -1 ? false : true);
                mLoadingFooter.setState(mNextPageAnchor == -1 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);

                // Whether the result is empty is judged on the whole list after the merge, so a
                // LOAD that returns nothing still reports SUCCESS when earlier pages exist.
                if (mTaskRequestList.size() <= 0) {

                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
                    finishRequestListener(RequestListener.RequestListenerResult.EMPTY);
                } else {
                    mProgress.loadingSuccess();
                    finishRequestListener(RequestListener.RequestListenerResult.SUCCESS);
                }
                break;
            }

            // Same as LOAD, except addDataList clears the list first; the clear happens only
            // inside that call, so a reply with a null body keeps the old rows.
            case ApprovalTaskFragment.CLEAR_AND_LOAD: {
                mSwipeRefreshLayout.setRefreshing(false);
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    SearchFlowOperateLogResponse searchFlowOperateLogResponse = ((SearchFlowOperateLogsRestResponse) response).getResponse();
                    if (searchFlowOperateLogResponse != null) {
                        mNextPageAnchor = searchFlowOperateLogResponse.getNextPageAnchor() == null ? -1 : searchFlowOperateLogResponse.getNextPageAnchor();
                        if (addDataList(searchFlowOperateLogResponse.getLogs(), true)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    SearchFlowCaseResponse searchFlowCaseResponse = ((SearchFlowCasesRestResponse) response).getResponse();
                    if (searchFlowCaseResponse != null) {
                        mNextPageAnchor = searchFlowCaseResponse.getNextPageAnchor() == null ? -1 : searchFlowCaseResponse.getNextPageAnchor();
                        if (addDataList(searchFlowCaseResponse.getFlowCases(), true)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                }

                mMyTaskAdapter.setStopLoadingMore(mNextPageAnchor != -1 ? false : true);
                mLoadingFooter.setState(mNextPageAnchor == -1 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);

                if (mTaskRequestList.size() <= 0) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
                    finishRequestListener(RequestListener.RequestListenerResult.EMPTY);
                } else {
                    mProgress.loadingSuccess();
                    finishRequestListener(RequestListener.RequestListenerResult.SUCCESS);
                }
                break;
            }

            default:
                break;
        }
        return false;
    }

    /**
     * 添加到数据列表中
     */
    public boolean addDataList(List objects, boolean isClear) {
        if (isClear) {
            mTaskRequestList.clear();
        }

        if (objects == null) {
            return false;
        }

        return mTaskRequestList.addAll(objects);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch(request.getId()) {

            case CLEAR_AND_LOAD:

            case LOAD: {

                mLoadingFooter.setState(LoadingFooter.State.Error);
                mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");

                mSwipeRefreshLayout.setRefreshing(false);

                finishRequestListener(RequestListener.RequestListenerResult.ERROR);

                break;
            }

            default:
                break;
        }

        return false;
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Both retry callbacks reload through onRefresh, which clears and reloads from the first page.
     */
    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT: {
                switch(request.getId()) {

                    case CLEAR_AND_LOAD:

                    case LOAD: {

                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");

                        mSwipeRefreshLayout.setRefreshing(false);

                        finishRequestListener(RequestListener.RequestListenerResult.ERROR);

                        break;
                    }

                    default:
                        break;
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Binds one FlowOperateLogDTO on the done list; the status view shows the formatted creation
     * time, and the date view shows the log content, or a single space when it is null.
     */
    public class TaskDoneViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvTitle;
        public TextView mTvStatus;
        public TextView mTvDate;
        public TextView mTvContent;
        public View mRoot;

        public TaskDoneViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = (TextView)mRoot.findViewById(R.id.title_tv);
            mTvStatus = (TextView)mRoot.findViewById(R.id.status);
            mTvContent = (TextView)mRoot.findViewById(R.id.content);
            mTvDate = (TextView)mRoot.findViewById(R.id.date);
        }

        public void bindData(FlowOperateLogDTO flowCase) {
            if(flowCase == null) {
                return;
            }

            mTvTitle.setText(flowCase.getFlowCaseTitle());
            Timestamp timestamp = flowCase.getCreateTime();
            if (timestamp != null) {
                String dateString = DateUtils.formatTime2String(timestamp.getTime(), mActivity);

                mTvStatus.setText(dateString);
            } else {
                mTvStatus.setText("");
            }
            mTvDate.setText(flowCase.getLogContent() == null ? " " : flowCase.getLogContent());
            mTvContent.setText(flowCase.getFlowCaseContent());
            // A non-empty route URI from the log is opened first. Otherwise a non-negative
            // flowCaseId opens the workflow detail as finished, with evaluation off and module id
            // 0 when absent. A click on a row with neither does nothing.
            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    String logUrl = flowCase.getRouteUri();
                    if (!TextUtils.isEmpty(logUrl)) {
                        Router.open(mActivity, logUrl);
                        return;
                    }

                    Long flowCaseId = flowCase.getFlowCaseId();
                    if (flowCaseId != null && flowCaseId >= 0) {
                        Router.open(new Route.Builder(mActivity)
                                .path("zl://workflow/detail")
                                .withParam("flowCaseId", flowCaseId)
                                .withParam("flowUserType", mSearchType)
                                .withParam("moduleId", flowCase.getModuleId() != null ? flowCase.getModuleId() : 0)
                                .withParam("status", FlowCaseStatus.FINISHED.getCode())
                                .withParam("evaluate_flag", TrueOrFalseFlag.FALSE.getCode())
                                .build());
                    }
                }
            });

        }
    }

    /**
     * Binds one FlowCaseDTO for every list except the done list; the current lane goes in the
     * status view, and the formatted creation time in the date view.
     */
    public class MyTaskViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvTitle;
        public TextView mTvStatus;
        public TextView mTvDate;
        public TextView mTvContent;
        public View mRoot;
        public TextView mBtnEvaluate;

        public MyTaskViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = (TextView)mRoot.findViewById(R.id.title_tv);
            mTvStatus = (TextView)mRoot.findViewById(R.id.status);
            mTvContent = (TextView)mRoot.findViewById(R.id.content);
            mTvDate = (TextView)mRoot.findViewById(R.id.date);
            mBtnEvaluate = (TextView) mRoot.findViewById(R.id.btn_evaluate);
        }

        public void bindData(FlowCaseDTO flowCase) {
            if(flowCase == null) {
                return;
            }

            mTvTitle.setText(flowCase.getTitle());
            mTvStatus.setText(flowCase.getCurrentLane());
            mTvContent.setText(flowCase.getContent());
            Timestamp timestamp = flowCase.getCreateTime();
            if (timestamp != null) {
                String dateString = DateUtils.formatTime2String(timestamp.getTime(), mActivity);

                mTvDate.setText(dateString);
            } else {
                mTvDate.setText("");
            }

            // The evaluate button is hidden on each bind, whatever the case's needEvaluate value.
            mBtnEvaluate.setVisibility(View.GONE);
            // Rows without a non-negative id ignore clicks. A route URI is opened first; otherwise
            // to-do rows open toDealDetail and other lists open detail, both for result with
            // mSearchType as the request code. evaluate_flag is TRUE only when needEvaluate is
            // non-null and non-zero: 1 gives TRUE, 0 or null gives FALSE.
            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long id = flowCase.getId();
                    if (id != null && id >= 0) {
                        String routeUri = flowCase.getRouteUri();
                        if (!TextUtils.isEmpty(routeUri)) {
                            Router.open(mActivity, routeUri);
                        } else {
                            if (mSearchType == FlowCaseSearchType.TODO_LIST.getCode()) {
                                Router.openForResult(new Route.Builder(mActivity)
                                                .path("zl://workflow/toDealDetail")
                                                .withParam("flowCaseId", id)
                                                .withParam("flowUserType", mSearchType)
                                                .withParam("moduleId", flowCase.getModuleId() != null ? flowCase.getModuleId() : 0)
                                                .withParam("status", flowCase.getStatus() != null ? flowCase.getStatus() : 0)
                                                .withParam("evaluate_flag", ((flowCase.getNeedEvaluate() != null && flowCase.getNeedEvaluate().byteValue() != 0) ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode())
                                                .build()
                                        , mSearchType);
                            } else {
                                Router.openForResult(new Route.Builder(mActivity)
                                                .path("zl://workflow/detail")
                                                .withParam("flowCaseId", id)
                                                .withParam("flowUserType", mSearchType)
                                                .withParam("moduleId", flowCase.getModuleId() != null ? flowCase.getModuleId() : 0)
                                                .withParam("status", flowCase.getStatus() != null ? flowCase.getStatus() : 0)
                                                .withParam("evaluate_flag", ((flowCase.getNeedEvaluate() != null && flowCase.getNeedEvaluate().byteValue() != 0) ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode())
                                                .build()
                                        , mSearchType);
                            }
                        }
                    }
                }
            });

            // Starts EvaluateTaskActivity for result with request code EVALUATE and passes the
            // case fields; the creation time is read with getTime, so it needs a non-null
            // timestamp.
            mBtnEvaluate.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long applyUserId = flowCase.getApplyUserId();
                    Long flowCaseId = flowCase.getId();
                    Long currentNodeId = flowCase.getCurrentNodeId();
                    String flowTitle = flowCase.getTitle();
                    String flowModuleName = flowCase.getModuleName();
                    String flowContent = flowCase.getContent();
                    Timestamp flowCreateTime = flowCase.getCreateTime();
                    Byte flowStatus = flowCase.getStatus();
                    EvaluateTaskActivity.actionActivityForResult(mActivity, applyUserId, flowCaseId, currentNodeId,
                            flowTitle, flowModuleName, flowContent, flowCreateTime.getTime(), flowStatus, EVALUATE);
                }
            });

        }
    }

    /**
     * 任务列表适配器
     */
    public class MyTaskAdapter extends RecyclerView.Adapter {
        /**
         * True after a reply with no next anchor; it collapses the footer row and stops the scroll
         * listener from loading more pages.
         */
        public boolean isStopLoadingMore;

        private MyTaskAdapter() {
        }

        /**
         * Empty data gives 0 rows and no footer, so the observer can show the empty page;
         * otherwise one extra row is added for the footer, so 20 cases give 21 rows.
         */
        @Override
        public int getItemCount() {
            if(mTaskRequestList == null || mTaskRequestList.size() <= 0) {
                return 0;
            } else {
                return mTaskRequestList.size() + 1;
            }
        }

        /**
         * 3 is the footer, at the position equal to the data size; 2 is a done-list log row; 1 is
         * a case row. onCreateViewHolder maps the same numbers to holders.
         */
        @Override
        public int getItemViewType(int position) {
            if(position == mTaskRequestList.size()) {
                return 3;
            } else if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                return 2;
            }
            return 1;
        }

        public boolean isStopLoadingMore() {
            return isStopLoadingMore;
        }

        /**
         * Rebinds every row so the footer's size and visibility follow the new flag.
         */
        public void setStopLoadingMore(boolean isStopLoadingMore) {
            this.isStopLoadingMore = isStopLoadingMore;
            notifyDataSetChanged();
        }

        /**
         * The footer row either fills the display width at 48 dp or shrinks to 0 by 0 and hides,
         * depending on isStopLoadingMore. Data rows are cast to the DTO and holder types chosen by
         * mSearchType.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(position == mTaskRequestList.size()) {
                if(!isStopLoadingMore) {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                    mLoadingFooter.getView().setVisibility(View.VISIBLE);
                } else {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                    mLoadingFooter.getView().setVisibility(View.GONE);
                }
            } else {
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    FlowOperateLogDTO flowCase = (FlowOperateLogDTO)mTaskRequestList.get(position);
                    TaskDoneViewHolder doneViewHolder = (TaskDoneViewHolder)holder;
                    doneViewHolder.bindData(flowCase);
                } else {
                    FlowCaseDTO flowCase = (FlowCaseDTO)mTaskRequestList.get(position);
                    MyTaskViewHolder todoViewHolder = (MyTaskViewHolder)holder;
                    todoViewHolder.bindData(flowCase);
                }

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;

            if(viewType == 3) {
                // Every footer holder wraps the one mLoadingFooter view created in initView.
                viewHolder = new RecyclerView.ViewHolder(mLoadingFooter.getView()){};
            } else if (viewType == 1) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_my_task, parent, false);
                viewHolder = new MyTaskViewHolder(view);
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_task_done, parent, false);
                viewHolder = new TaskDoneViewHolder(view);
            }
            return viewHolder;
        }
    }

    public byte getSearchType() {
        return mSearchType;
    }

    /**
     * Counts data rows only, without the footer row.
     */
    public int getDataSize() {
        return mTaskRequestList.size();
    }

    /**
     * Request code used when EvaluateTaskActivity is started for result.
     */
    public static final int EVALUATE = 1;

    /**
     * Sets needEvaluate to false.
     */
    public static ApprovalTaskFragment newInstance(byte searchType, byte caseStatus) {
        return newInstance(searchType, caseStatus, false);
    }

    public static ApprovalTaskFragment newInstance(byte searchType, byte caseStatus, boolean needEvaluate) {
        ApprovalTaskFragment approvalTaskFragment = new ApprovalTaskFragment();
        Bundle args = new Bundle();
        args.putByte(SEARCH_TYPE, searchType);
        args.putByte(CASE_STATUS, caseStatus);
        args.putBoolean(NEED_EVALUATE, needEvaluate);
        approvalTaskFragment.setArguments(args);
        return approvalTaskFragment;
    }

    /**
     * Passes the bundle on as is, so any key that setRequestCondition reads can be given,
     * including organizationId, emptyHint and keyword.
     */
    public static ApprovalTaskFragment newInstance(Bundle args) {
        ApprovalTaskFragment approvalTaskFragment = new ApprovalTaskFragment();
        approvalTaskFragment.setArguments(args);
        return approvalTaskFragment;
    }

    /**
     * Request ids that match the loadingAction values passed to the search methods: 1 clears the
     * list and reloads from the first page, 0 appends the next page.
     */
    public static final int CLEAR_AND_LOAD = 1;
    public static final int LOAD = 0;
    /**
     * Text for the empty page; null when the argument is absent.
     */
    public String mEmptyHint;

    public static final int FLOW_CASE_DETAIL = 0;

    /**
     * Replaces every filter from the bundle, so a missing key resets that filter to its default
     * (-1 for byte and long filters, null for strings, false for needEvaluate) instead of keeping
     * the old value. Only organizationId keeps its current value as the default. It ends with
     * onRefresh, so the views must already exist.
     */
    public void setRequestCondition(Bundle arguments) {
        if (null == arguments){
            return;
        }

        mSearchType = arguments.getByte(SEARCH_TYPE, (byte)-1);
        mCaseStatus = arguments.getByte(CASE_STATUS, (byte)-1);
        mSearchKeyword = arguments.getString(SEARCH_KEYWORD);
        mModuleId = arguments.getLong(MODULE_ID, -1);
        mOwnerId = arguments.getLong(OWNER_ID, -1);
        mOwnerType = arguments.getString(OWNER_TYPE);
        mNeedEvaluate = arguments.getBoolean(NEED_EVALUATE);
        mUserId = arguments.getLong(USER_ID, -1);
        mServiceType = arguments.getString(SERVICE_TYPE);
        mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
        mEmptyHint = arguments.getString(EMPTY_HINT);

        onRefresh();
    }

    /**
     * The listener is set before the reload starts, so it hears that request's before, start and
     * end events and is then dropped.
     */
    public void setRequestCondition(Bundle arguments, RequestListener requestListener) {
        mRequestListener = requestListener;
        setRequestCondition(arguments);
    }


}
