/*
 * Shows one category's service alliance enterprises as a paged list inside a tab, loading the
 * first page only once the tab is both visible and has its views. Arguments read in onCreate
 * choose the ids, type and display mode; initView builds the adapter for that mode over the shared
 * dtos list, and initListener hooks pull-to-refresh, item taps and scroll paging. Requests go
 * through a ServiceAllianceHandler whose callbacks feed onRequestComplete, which clears dtos for a
 * first page and appends otherwise, stores the next page anchor and tells the adapter when to stop
 * loading more. isLoading and isLoadData keep requests from overlapping or repeating.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceTabChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = ServiceAllianceTabChildFragment.class.getSimpleName();
    public View view;

    /**
     * Set once onCreateView has run, so setUserVisibleHint only starts a load when the views that
     * loadData touches exist.
     */
    public boolean isCreateView = false;               //  界面是否已创建完成
    /**
     * Set on every completed response and also on error, after which lazyLoad no longer loads;
     * later loads come from pull-to-refresh, the retry hint or scroll paging.
     */
    public boolean isLoadData = false;                 //  数据是否已请求完成

    public static final String KEY_PARENT_ID = "key_parent_id";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_IS_ENABLE_REFRESH = "key_is_enable_refresh";
    public static final String KEY_IS_SHOW_FIRST_PADDING_TOP = "key_is_show_padding_top";
    public static final String KEY_DISPLAY_MODE = "key_display_mode";

    public long parentId;
    public long categoryId;
    public boolean isEnableRefresh = true;
    public boolean isShowFirstPaddingTop = true;
    /**
     * Shared with the adapter built in initView, so onRequestComplete changes it in place; the tap
     * handler indexes it by layout position.
     */
    public List<ServiceAllianceDTO> dtos = new ArrayList<>();

    /**
     * Updated in onScrolled from the layout manager and read when scrolling stops to decide
     * whether the end of the list is showing.
     */
    public int lastVisibleItem;
    /**
     * Anchor for the next page from the last response; null sends a first-page request, and after
     * a response it means no more pages follow.
     */
    public Long mPageAnchor;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLinearLayoutManager;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public LinearLayout mEmptyContainer;
    public TextView mTvHint;
    public RecyclerView.Adapter mAdapter;
    public ServiceAllianceHandler mHandler;

    public long type = 0L;
    /**
     * True while a request is out; the scroll listener starts a next-page request only when it is
     * false, so repeated idle events at the bottom don't stack requests.
     */
    public boolean isLoading = false;
    /**
     * Raw mode code from the arguments; initView maps it to mMode, and a value of 0 leaves mMode
     * and mAdapter unset.
     */
    public byte displayMode;
    public ServiceAllianceCategoryDisplayMode mMode;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            lazyLoad();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before onCreateView so initView sees the refresh flag, the
        // padding flag and displayMode.
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the field and returned again when the view is recreated, so
        // views, listeners and handler are set up once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_service_alliance_list, container, false);
            initView(view);
            // initListener has to follow initView because it reads mMode, which initView sets.
            initListener();
            initHandler();
        }
        isCreateView = true;
        return view;
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                switch (restState) {
                    // DONE and QUIT both clear isLoading so scroll paging can fire again, and stop
                    // the refresh spinner.
                    case DONE:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        isLoading= false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // With at most one adapter item, treated as nothing loaded, the hint
                        // becomes a failure message that retries through loadData when tapped.
                        if (mAdapter.getItemCount() <= 1) {
                            mTvHint.setText(R.string.activity_shots_loading_failed);
                            mTvHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    loadData();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                isLoading = false;
                isLoadData = true;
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
                    return true;
                }
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                ServiceAllianceTabChildFragment.this.onRequestComplete(request, response);
            }

            @Override
            public void call(Request request) {
                ServiceAllianceTabChildFragment.this.executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int code) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }
        };
    }

    /**
     * Expects a ListServiceAllianceEnterpriseRestResponse and a
     * GetServiceAllianceEnterpriseListCommand. A null anchor on the sent command marks a
     * first-page request, so earlier items are dropped before new ones are added.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ServiceAllianceListResponse restResponse = ((ListServiceAllianceEnterpriseRestResponse) response).getResponse();

        //  如果不是加载下一页
        if (((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null) {
            dtos.clear();
        }

        if (restResponse != null) {
            // A null anchor here tells the adapter to stop loading more, which halts scroll
            // paging; a non-null one is kept for the next page request.
            mPageAnchor = restResponse.getNextPageAnchor();
            if (CollectionUtils.isNotEmpty(restResponse.getDtos())) {
                dtos.addAll(restResponse.getDtos());
            }
            // Any adapter that isn't a ServiceAllianceAdapter is cast to
            // ServiceAllianceImageAdapter, matching the two types initView creates.
            if (mAdapter instanceof ServiceAllianceAdapter) {
                ((ServiceAllianceAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            } else {
                ((ServiceAllianceImageAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            }
        }

        // An adapter count of exactly one after a first-page response is treated as an empty
        // result: the empty container is shown with a fixed hint text.
        if (((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null && mAdapter.getItemCount() == 1) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mTvHint.setText("\u6682\u65e0\u6570\u636e~");
        }
        // Cleared here so paging can resume, while isLoadData stops lazyLoad from fetching again.
        isLoading = false;
        isLoadData = true;
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //  图片模式下不监听列表项点击
        if (mMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY && mMode != ServiceAllianceCategoryDisplayMode.IMAGE) {
            mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                    // Positions outside dtos are ignored, so a tap on a row not backed by an item
                    // does nothing.
                    int position = viewHolder.getLayoutPosition();
                    if (position < 0 || position >= dtos.size()) {
                        return;
                    }
                    ServiceAllianceDTO dto = dtos.get(position);
                    // The tapped item is passed to the detail screen as a JSON string together
                    // with the fragment's type.
                    String jsonStr = GsonHelper.toJson(dto);
                    ServiceAllianceDetailFragment.actionActivity(getContext(), jsonStr, type);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

                }
            });
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //  当屏幕停止滚动，加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading) {
                    if (mAdapter instanceof ServiceAllianceAdapter) {
                        if (!((ServiceAllianceAdapter) mAdapter).isStopLoadingMore()) {
                            // Set before the request so a second idle event cannot send another
                            // one.
                            isLoading = true;
                            //  加载下一页
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
                        }
                    } else {
                        if (!((ServiceAllianceImageAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            //  加载下一页
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
                        }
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

    private void loadData() {
        // Posted so setRefreshing runs on the layout's message queue once it is attached, letting
        // the spinner show before onRefresh schedules the request.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void lazyLoad() {
        // Prevents a refetch each time the tab becomes visible once data or an error has arrived.
        if (!isLoadData) {
            loadData();
        }
    }


    private void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        // Pull-to-refresh can be turned off through the arguments; loadData still shows the
        // spinner by calling setRefreshing.
        mSwipeRefreshLayout.setEnabled(isEnableRefresh);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Top padding of margin_small is applied only when the padding flag from the arguments is
        // true.
        mRecyclerView.setPadding(0, isShowFirstPaddingTop ? getResources().getDimensionPixelSize(R.dimen.margin_small) : 0, 0, 0);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        //  设置item之间的间隔
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext()
                , 1, new ColorDrawable(Color.TRANSPARENT));
        // A display mode code of 0 skips mode mapping, leaving mMode and mAdapter null.
        if (displayMode != 0) {
            mMode = ServiceAllianceCategoryDisplayMode.fromCode(displayMode);
            // An unknown code falls back to LIST rather than leaving mMode null.
            mMode = mMode == null ? ServiceAllianceCategoryDisplayMode.LIST : mMode;

            switch (mMode) {
                case IMAGE:
                    //  设置item之间的间隔
                    itemDecoration = new DividerItemDecoration(getContext(), 1,
                            ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin));
                    itemDecoration.setHeight(1);

                    // IMAGE and IMAGE_APPLY share the image adapter and differ in whether it shows
                    // its button and in the divider used.
                    mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                    ((ServiceAllianceImageAdapter) mAdapter).setIsShowButton(false);
                    break;
                case LIST:
                    //  设置item之间的间隔
                    itemDecoration = new DividerItemDecoration(getContext(), 1,
                            ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl));
                    itemDecoration.setHeight(1);

                    //  LIST 模式
                    mAdapter = new ServiceAllianceAdapter(dtos);
                    break;
                case IMAGE_APPLY:
                    //  设置item之间的间隔
                    itemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));

                    mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                    ((ServiceAllianceImageAdapter) mAdapter).setIsShowButton(true);
                    break;
                default:
                    break;
            }
        }

        // The transparent one-unit default stays only for IMAGE_APPLY, resized to
        // divider_module_default; IMAGE and LIST swap in layer-list drawables of height 1.
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);

        mEmptyContainer = view.findViewById(R.id.layout_empty);
        mTvHint = view.findViewById(R.id.tv_hint);
    }

    private void parseArguments() {
        // Expects a non-null arguments bundle such as the one newInstance sets; missing keys fall
        // back to the defaults given here, with LIST's code for the display mode.
        Bundle bundle = getArguments();
        parentId = bundle.getLong(KEY_PARENT_ID, 0);
        categoryId = bundle.getLong(KEY_CATEGORY_ID, 0);
        type = bundle.getLong(KEY_TYPE, 0);
        isEnableRefresh = bundle.getBoolean(KEY_IS_ENABLE_REFRESH, true);               //  是否支持下拉刷新
        isShowFirstPaddingTop = bundle.getBoolean(KEY_IS_SHOW_FIRST_PADDING_TOP, true); //  是否显示顶部间距
        displayMode = bundle.getByte(KEY_DISPLAY_MODE, ServiceAllianceCategoryDisplayMode.LIST.getCode());      //  类型
    }

    /**
     * The bundle should carry the KEY_ constants above, which parseArguments reads in onCreate.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ServiceAllianceTabChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared first so the command carries a null anchor, which onRequestComplete
                // reads as a first-page load and uses to replace dtos instead of appending.
                mPageAnchor = null;
                //  刷新列表
                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
            }
        }, 500);
    }


}
