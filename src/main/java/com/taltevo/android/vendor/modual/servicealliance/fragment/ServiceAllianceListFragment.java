/*
 * Shows a paged, pull-to-refresh list of service alliance entries for one parent category and
 * type, both read from the fragment arguments. The first refresh asks for the category's display
 * mode; its reply picks the adapter, divider and click handling, then asks for the first page of
 * entries. Each list reply appends to the shared dtos list and stores the next page anchor.
 * Scrolling to the bottom asks for the next page, and the refreshing and isLoading flags guard
 * against overlapping requests. The lifecycle order matters: arguments are parsed first, then
 * views are found, then the handler is built, and only then is data loaded.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeRestResponse;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDisplayModeDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = ServiceAllianceListFragment.class.getSimpleName();

    // fragment extras
    public static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";
    public static final String KEY_TYPE = "key_type";

    // fragment args
    public long type;
    public long parentId;
    /**
     * While this is still 0, a refresh first asks for the display mode instead of the entries; the
     * display mode reply overwrites it.
     */
    public byte displayMode = 0;

    // fragment views
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;

    public LinearLayoutManager mLinearLayoutManager;
    public RecyclerView.Adapter mAdapter;

    public LinearLayout mEmptyContainer;
    public TextView mTvHint;

    /**
     * The same list object is passed to whichever adapter is built, and this fragment changes it
     * in place and then notifies the adapter.
     */
    public List<ServiceAllianceDTO> dtos = new ArrayList<>();
    public ServiceAllianceHandler mHandler;
    /**
     * Null asks for the first page. After a reply it holds the next anchor, and null then means
     * there are no more pages.
     */
    public Long mPageAnchor;

    /**
     * Set before each entry list request and cleared only when a list reply completes, so
     * scrolling cannot start a second request while one is still running.
     */
    public boolean isLoading;
    /**
     * Updated on every scroll and compared with the item count when scrolling stops.
     */
    public int lastVisibleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler has to exist before loadData, because the refresh it triggers calls
        // mHandler.
        initHandler();
        loadData();
    }

    private void loadData() {
        // Posting defers the spinner and the first request until the view's message queue runs,
        // after this lifecycle call has returned.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The 800 ms delay lets the spinner show before the request is sent. The anchor is reset
        // so that the reply is treated as a first page and clears the old entries.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageAnchor = null;
                if (displayMode == (byte) 0) {
                    mHandler.getServiceAllianceDisplayMode(parentId);
                } else {
                    isLoading = true;
                    // Once the mode is known, a refresh goes straight to the first page of entries
                    // and reuses the adapter already installed.
                    mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, 0L, type, mPageAnchor, null);
                }
            }
        }, 800);
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void call(Request request) {
                ServiceAllianceListFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String messageId) {
                // Any failed request stops the spinner. The failure hint and its tap-to-retry
                // action replace the list only when the adapter reports one item or fewer.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                if (mAdapter != null && mAdapter.getItemCount() <= 1) {
                    mTvHint.setText(R.string.activity_shots_loading_failed);
                    mTvHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            loadData();
                        }
                    });
                    // Returns true only when this handler has shown the failure hint itself, and
                    // false in every other case, including when no adapter exists yet.
                    return true;
                }
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                switch (restState) {
                    case DONE:
                        // Only the entry list request (id 3) stops the spinner when it is done.
                        // The display mode request (id 4) leaves it running, because its
                        // completion starts the list request.
                        switch (request.getId()) {
                            case 3:
                                if (mSwipeRefreshLayout.isRefreshing()) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                break;
                        }
                        break;

                    // A request that quits is handled like an error: the spinner stops, and the
                    // retry hint is shown if the list is nearly empty.
                    case QUIT:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (mAdapter != null && mAdapter.getItemCount() <= 1) {
                            mTvHint.setText(R.string.activity_shots_loading_failed);
                            mTvHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    loadData();
                                }
                            });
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
        };
    }

    /**
     * Sends each completed reply to the code for its request id: id 4 carries the display mode
     * reply and id 3 carries a page of entries.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 4: {
                // Skips the setup when the fragment is no longer attached, because the setup needs
                // the activity and the context.
                if (isAdded()) {
                    GetServiceAllianceDisplayModeRestResponse mResponse = (GetServiceAllianceDisplayModeRestResponse) response;
                    ServiceAllianceDisplayModeDTO displayModeDTO = mResponse.getResponse();
                    if (displayModeDTO != null && displayModeDTO.getDisplayMode() != null) {
                        displayMode = displayModeDTO.getDisplayMode();
                    } else {
                        // A missing mode falls back to LIST, so fromCode below always gets a code
                        // from the enum.
                        displayMode = ServiceAllianceCategoryDisplayMode.LIST.getCode();
                    }
                    // Starts as a divider with a transparent drawable, which the image modes use
                    // as spacing. LIST replaces it with a drawn divider line one pixel high.
                    DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1, new ColorDrawable(0));
                    switch (ServiceAllianceCategoryDisplayMode.fromCode(displayMode)) {
                        case LIST:
                            divider = new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(ModuleApplication.getContext(), R.drawable.layer_list_divider_with_margin_xl));
                            divider.setHeight(1);
                            mAdapter = new ServiceAllianceAdapter(dtos);
                            break;
                        case IMAGE:
                            divider.setHeight(ModuleApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                            mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                            break;
                        case IMAGE_APPLY:
                            divider.setHeight(ModuleApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                            mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                            ((ServiceAllianceImageAdapter) mAdapter).setIsShowButton(true);
                            break;
                    }

                    mRecyclerView.addItemDecoration(divider);
                    // Row taps that open the detail screen are added only in LIST mode. The two
                    // image modes get no item touch listener here.
                    if (displayMode != ServiceAllianceCategoryDisplayMode.IMAGE.getCode() && displayMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY.getCode())
                        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder vh) {
                                int position = vh.getLayoutPosition();
                                // Positions outside dtos are ignored, so a tap on a row with no
                                // matching entry does nothing.
                                if (position < 0 || position >= dtos.size()) {
                                    return;
                                }
                                ServiceAllianceDTO model = dtos.get(position);
                                // The detail screen receives the tapped entry as JSON together
                                // with the category type.
                                ServiceAllianceDetailFragment.actionActivity(ServiceAllianceListFragment.this.getContext(), GsonHelper.toJson(model), type);
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder vh) {

                            }
                        });
                    mRecyclerView.setAdapter(mAdapter);

                    // The first page is requested only after the adapter is attached. mPageAnchor
                    // is still null here, so the reply is handled as a first page.
                    isLoading = true;
                    mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, 0L, type, mPageAnchor, null);
                }
            }
            break;

            case 3: {
                // A request sent without an anchor is a first page, from the initial load or a
                // refresh, so the old entries are dropped before the new ones are appended.
                if (((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null) {
                    dtos.clear();
                    mAdapter.notifyDataSetChanged();
                }
                ListServiceAllianceEnterpriseRestResponse mResponse = (ListServiceAllianceEnterpriseRestResponse) response;
                ServiceAllianceListResponse listResponse = mResponse.getResponse();
                if (listResponse != null) {
                    // Storing the reply's anchor advances paging. For example, a page that returns
                    // anchor 25 makes the next scroll request send 25, and a null anchor stops
                    // further loading.
                    mPageAnchor = listResponse.getNextPageAnchor();
                    if (CollectionUtils.isNotEmpty(listResponse.getDtos())) {
                        dtos.addAll(listResponse.getDtos());
                    }

                    // The stop flag is stored on whichever adapter type is installed. The scroll
                    // listener reads it back before asking for the next page.
                    if (mAdapter instanceof ServiceAllianceAdapter) {
                        ((ServiceAllianceAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
                    } else if (mAdapter instanceof ServiceAllianceImageAdapter) {
                        ((ServiceAllianceImageAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
                    }
                }

                // The empty message is shown only for a first page that leaves the adapter
                // reporting exactly one item. A later page never shows it.
                if (((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null && mAdapter.getItemCount() == 1) {
                    mEmptyContainer.setVisibility(View.VISIBLE);
                    mTvHint.setText("暂无数据~");
                }
                // Cleared even when the reply has no body, so the next scroll can ask again.
                isLoading = false;
            }
            break;

        }
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events can arrive before the display mode reply has built an adapter.
                // Those events are ignored.
                if (mAdapter == null) {
                    return;
                }

                // Loads more only when scrolling has stopped with the last item visible. For
                // example, with 20 items, last visible position 19 gives 19 + 1 == 20, so the next
                // page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!isLoading) {
                        if (mAdapter instanceof ServiceAllianceAdapter) {
                            if (!((ServiceAllianceAdapter) mAdapter).isStopLoadingMore()) {
                                isLoading = true;
                                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, 0L, type, mPageAnchor, null);
                            }
                        } else if (mAdapter instanceof ServiceAllianceImageAdapter) {
                            if (!((ServiceAllianceImageAdapter) mAdapter).isStopLoadingMore()) {
                                isLoading = true;
                                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, 0L, type, mPageAnchor, null);
                            }
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept up to date here because the idle state passed to onScrollStateChanged
                // carries no position.
                ServiceAllianceListFragment.this.lastVisibleItem = ServiceAllianceListFragment.this.mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        //设置进度条的颜色主题
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Fixed size lets the RecyclerView skip relayout of itself when only the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);

        mEmptyContainer = (LinearLayout) findViewById(R.id.layout_empty);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
    }

    /**
     * Missing arguments leave type and parentId at 0, and those values then go into every request.
     */
    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getLong(KEY_TYPE, 0L);
            parentId = args.getLong(KEY_CATEGORY_PARENT_ID, 0L);
        }

        // The action bar title from the base class is used when it is set; otherwise the default
        // service alliance title is used.
        if(!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }else{
            setTitle(R.string.service_alliance);
        }
    }

    /**
     * Starts this fragment through FragmentLaunch. The title is passed as "displayName", and the
     * same two long keys that parseArguments reads are set.
     */
    public static void actionActivity(Context context, String title, long type, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", title);
        bundle.putLong(KEY_CATEGORY_PARENT_ID, id);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceListFragment.class.getName(), bundle);
    }

    /**
     * Builds an instance with only type and parent id in its arguments, so parseArguments then
     * falls back to the default title unless the base class supplies one.
     */
    public static ServiceAllianceListFragment newInstance(long type, long id) {
        ServiceAllianceListFragment fragment = new ServiceAllianceListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CATEGORY_PARENT_ID, id);
        bundle.putLong(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
