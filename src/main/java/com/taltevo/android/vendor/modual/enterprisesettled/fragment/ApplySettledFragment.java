/*
 * Shows a paged list of lease projects filtered by the category passed in the arguments and by an
 * optional city and area, with two drop-down popups for choosing the city and the area. onCreate
 * reads the category id. onCreateView finds the views and starts the loading indicator.
 * onActivityCreated builds an EnterpriseSettledHandler whose callbacks send results to
 * onRequestComplete and drive the error and footer states, then sets up the adapter and requests
 * the city list and the first page. mPageAnchor is the shared paging cursor: null asks for the
 * first page, each non-empty reply moves it to the next anchor, and any filter change resets it
 * and clears mDTOs. Choosing a city requests its child regions, and these replace the area entries
 * that follow the leading "全部" item.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledHandler;
import com.taltevo.android.vendor.modual.enterprisesettled.LeaseProjectDetailActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.AllLeaseProjectAdapter;
import com.taltevo.android.vendor.modual.enterprisesettled.util.CityUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionDTO;
import com.taltevo.rest.techpark.expansion.EntryListLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.LeaseProjectDTO;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsCommand;
import com.taltevo.rest.techpark.expansion.listLeaseProjectsResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as the list's scroll listener so it can load the next page near the bottom, and as the
 * UiProgress callback so the empty and network-blocked views can retry the load.
 */
public class ApplySettledFragment extends BaseFragment implements AbsListView.OnScrollListener, UiProgress.Callback {
    public static final String TAG = ApplySettledFragment.class.getName();
    public LinearLayout mCityFilterContainer, mAreaFilterContainer;
    public ListView mListView;
    public FrameLayout mLayoutRoot;
    /**
     * A null mCityId or mAreaId means that filter is not applied. A null mPageAnchor makes the
     * next list request fetch the first page.
     */
    public Long mAreaId, mCategoryId, mCityId, mPageAnchor;
    /**
     * loadData puts one shared "全部" entry first in both lists, and region replies are appended
     * after it, so index 0 is always the "no filter" choice.
     */
    public List<RegionDTO> mCityRegionDTOs = new ArrayList<>(), mAreaRegionDTOs = new ArrayList<>();
    public AllLeaseProjectAdapter mAdapter;
    /**
     * Backs the adapter directly, so rows change only through in-place clear/addAll followed by
     * notifyDataSetChanged.
     */
    public ArrayList<LeaseProjectDTO> mDTOs = new ArrayList<>();
    public EnterpriseSettledHandler mHandler;
    public UiProgress mProgress;
    public LoadingFooter mLoadingFooter;
    public PopupWindow mCityPopupWindow, mAreaPopupWindow;
    public SectionSelectView mCitySectionSelectView;
    public SectionSelectView mAreaSectionSelectView;
    public TextView mTvCity, mTvArea;
    /**
     * True only from a touch-driven scroll until the list goes idle, so onScroll never pages
     * during layout passes or the programmatic scroll to top.
     */
    public boolean isUserOperation;
    public View mDivider;

    /**
     * Needs initViews to have run first, because it uses mListView. The footer is added as not
     * selectable, so item clicks only reach project rows.
     */
    private void initData() {
        mAdapter = new AllLeaseProjectAdapter(getActivity(), mDTOs);
        mListView.setAdapter(mAdapter);
        mLoadingFooter = new LoadingFooter(getActivity());
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the list position equals the adapter index.
                LeaseProjectDTO projectDTO = mAdapter.getItem(position);
                // The detail screen receives the whole project serialized as a JSON string, not an
                // id.
                LeaseProjectDetailActivity.actionActivity(getContext(), GsonHelper.toJson(projectDTO));
            }
        });
    }

    /**
     * One listener serves both filter bars, told apart by view id. Each popup and its section view
     * are built on first tap and reused after that, and every later tap toggles between expand and
     * collapse.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.city_filter_container) {
                if (mCitySectionSelectView == null) {
                    mCitySectionSelectView = new SectionSelectView(getActivity());
                    mCitySectionSelectView.setRefreshSectionListener(mCityRefreshSectionListener);
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    frameLayout.addView(mCitySectionSelectView.getRecyclerView());
                    int[] position = new int[2];
                    mDivider.getLocationOnScreen(position);
                    // The popup fills the space from the divider's bottom to the screen bottom,
                    // e.g. screen height 1920, divider top at 300 and divider height 1 give 1920 −
                    // 300 − 1 = 1619. It is measured once, when the popup is built.
                    int height = DensityUtils.displayHeight(getContext()) - position[1] - mDivider.getHeight();
                    mCitySectionSelectView.setHeight(height);
                    mCitySectionSelectView.setIsWrapContent(true);
                    // The popup is focusable, so it takes the touches. Any dismissal, by an
                    // outside touch or by back, runs cityCollapse so the label's arrow and colour
                    // go back to the folded look.
                    mCityPopupWindow = new PopupWindow(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                    mCityPopupWindow.setTouchable(true);
                    mCityPopupWindow.setOutsideTouchable(true);
                    mCityPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                    mCityPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    mCityPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
                    mCityPopupWindow.setOnDismissListener(() -> cityCollapse());
                    // A tap on the dimmed part of the popup below the list also collapses it.
                    frameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                    frameLayout.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            cityCollapse();
                        }
                    });
                }

                if (mCitySectionSelectView.isExpand()) {
                    // collapse
                    cityCollapse();
                } else {
                    // expand
                    mCitySectionSelectView.clear();

                    SectionList sectionList_2 = CityUtil.createSectionListRank(getActivity());
                    sectionList_2.dtoList = mCityRegionDTOs;
                    sectionList_2.currentSelectedPosition = 0;
                    mCitySectionSelectView.addSectionList(sectionList_2);

                    cityExpand();
                }
            } else if (v.getId() == R.id.area_filter_container) {
                // Areas are child regions of mCityId, so there is nothing to offer until a city is
                // chosen.
                if (mCityId == null) {
                    ToastManager.show(getContext(), "请先选择城市");
                    return;
                }

                if (mAreaSectionSelectView == null) {
                    mAreaSectionSelectView = new SectionSelectView(getActivity());
                    mAreaSectionSelectView.setRefreshSectionListener(mAreaRefreshSectionListener);
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    frameLayout.addView(mAreaSectionSelectView.getRecyclerView());
                    int[] position = new int[2];
                    mDivider.getLocationOnScreen(position);
                    int height = DensityUtils.displayHeight(getContext()) - position[1] - mDivider.getHeight();
                    mAreaSectionSelectView.setHeight(height);
                    mAreaSectionSelectView.setIsWrapContent(true);
                    mAreaPopupWindow = new PopupWindow(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                    mAreaPopupWindow.setTouchable(true);
                    mAreaPopupWindow.setOutsideTouchable(true);
                    mAreaPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                    mAreaPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    mAreaPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
                    mAreaPopupWindow.setOnDismissListener(() -> areaCollapse());
                    frameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                    frameLayout.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            areaCollapse();
                        }
                    });
                }

                if (mAreaSectionSelectView.isExpand()) {
                    // collapse
                    areaCollapse();
                } else {
                    // expand
                    mAreaSectionSelectView.clear();

                    SectionList sectionList_2 = CityUtil.createSectionListRank(getActivity());
                    sectionList_2.dtoList = mAreaRegionDTOs;
                    sectionList_2.currentSelectedPosition = 0;
                    mAreaSectionSelectView.addSectionList(sectionList_2);

                    areaExpand();
                }
            }
        }
    };

    private void initListener() {
        mCityFilterContainer.setOnClickListener(mMildClickListener);
        mAreaFilterContainer.setOnClickListener(mMildClickListener);
    }

    private void initViews(View contentView) {
        mListView = (ListView) contentView.findViewById(R.id.list_shots);
        mLayoutRoot = (FrameLayout) contentView.findViewById(R.id.layout_root);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutRoot, mListView);
        mProgress.loading();

        mCityFilterContainer = (LinearLayout) contentView.findViewById(R.id.city_filter_container);
        mAreaFilterContainer = (LinearLayout) contentView.findViewById(R.id.area_filter_container);
        mTvCity = (TextView) contentView.findViewById(R.id.tv_city);
        mTvArea = (TextView) contentView.findViewById(R.id.tv_area);

        mDivider = contentView.findViewById(R.id.divider);
    }

    /**
     * categoryId is stored as a Serializable and may be null. onCreate reads it back under the
     * same key, so this factory must be the way the fragment is created.
     */
    public static ApplySettledFragment newInstance(Long categoryId) {
        ApplySettledFragment fragment = new ApplySettledFragment();
        Bundle args = new Bundle();
        args.putSerializable("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replies are told apart by request id: 6 is read as a project-list reply, 8 as the full city
     * list and 9 as child regions of a city.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 6:
                ListLeaseProjectsCommand command = (ListLeaseProjectsCommand) request.getCommand();
                // A null anchor in the sent command marks a first-page reply, so earlier rows are
                // dropped only then. Page replies append to what is already shown.
                if (command.getPageAnchor() == null) {
                    mDTOs.clear();
                }
                listLeaseProjectsResponse resp = ((EntryListLeaseProjectsRestResponse) response).getResponse();
                if (resp != null) {
                    List<LeaseProjectDTO> projects = resp.getProjects();
                    // When the reply or its project list is empty, mPageAnchor and the footer are
                    // left unchanged.
                    if (CollectionUtils.isNotEmpty(projects)) {
                        mDTOs.addAll(projects);
                        mAdapter.notifyDataSetChanged();
                        mPageAnchor = resp.getNextPageAnchor();
                        if (mPageAnchor != null) {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        }
                    }
                }

                // The empty view is shown only when no page follows and no row is shown. For
                // example, after a filter change resets the anchor to null, an empty first page
                // ends here. Otherwise the list is shown.
                if (mPageAnchor == null && mAdapter.getCount() == 0) {
                    mProgress.loadingSuccessButEmpty();
                } else {
                    mProgress.loadingSuccess();
                }
                break;
            case 8:
                ListRequest request1 = (ListRequest) request;
                List<RegionDTO> cityDTOs = request1.getRegionDTOs();
                if (CollectionUtils.isNotEmpty(cityDTOs)) {
                    // Appended after the "全部" entry. The city popup reads this list on its next
                    // expand.
                    mCityRegionDTOs.addAll(cityDTOs);
                }
                break;
            case 9:
                ListChildRequest request2 = (ListChildRequest) request;
                List<RegionDTO> areaDTOs = request2.getRegionDTOs();
                // Areas of an earlier city are dropped; the leading "全部" entry stays.
                mAreaRegionDTOs.subList(Math.min(1, mAreaRegionDTOs.size()), mAreaRegionDTOs.size()).clear();
                if (CollectionUtils.isNotEmpty(areaDTOs)) {
                    // Area results for the current city are added after the "全部" entry.
                    mAreaRegionDTOs.addAll(areaDTOs);
                    // If the area popup was already built, its section is rebuilt and redrawn at
                    // once, so an open popup switches to the new city's areas. If it wasn't built
                    // yet, the next tap builds it from the list. When the city has no areas, only
                    // the list is trimmed, and the popup shows that on its next expand.
                    if (mAreaSectionSelectView != null) {
                        mAreaSectionSelectView.clear();
                        SectionList sectionList_2 = CityUtil.createSectionListRank(getActivity());
                        sectionList_2.dtoList = mAreaRegionDTOs;
                        sectionList_2.currentSelectedPosition = 0;
                        mAreaSectionSelectView.addSectionList(sectionList_2);
                        mAreaSectionSelectView.updateUI();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments were set through newInstance. Without them getArguments returns null
        // here.
        mCategoryId = (Long) getArguments().getSerializable("categoryId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_settled_list, container, false);

        // initViews must come first, because initListener attaches to the containers that it
        // finds.
        initViews(contentView);
        initListener();

        return contentView;
    }

    /**
     * Called with the tapped entry and the current one. It acts only when their ids differ, or
     * when either id is null, so tapping the entry that is already chosen does nothing.
     */
    public SectionSelectView.RefreshSectionListener mCityRefreshSectionListener = new SectionSelectView.RefreshSectionListener<RegionDTO>() {
        @Override
        public void refresh(RegionDTO selectedDto, RegionDTO currentDto) {
            if (selectedDto.getId() == null || currentDto.getId() == null || !selectedDto.getId().equals(currentDto.getId())) {
                cityCollapse();

                //update ui
                if ("全部".equals(selectedDto.getName())) {
                    // "全部" clears the city filter and restores the placeholder label "城市".
                    mCityId = null;
                    mTvCity.setText("城市");
                } else {
                    mCityId = selectedDto.getId();
                    mTvCity.setText(selectedDto.getName());
                }
                // The area is reset on every city change, because an area id belongs to the city
                // chosen before.
                mTvArea.setText("区县");
                mAreaId = null;

                mPageAnchor = null;
                mDTOs.clear();
                mAdapter.notifyDataSetChanged();

                // Child regions are requested only for a real city. With no city chosen, the area
                // list keeps its old entries, but the area bar refuses to open.
                if (mCityId != null) {
                    mHandler.loadCitySub(mCityId);
                }
                // The anchor was just set to null, so this asks for the first page under the new
                // filters.
                mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
            }
        }
    };

    public SectionSelectView.RefreshSectionListener mAreaRefreshSectionListener = new SectionSelectView.RefreshSectionListener<RegionDTO>() {
        @Override
        public void refresh(RegionDTO selectedDto, RegionDTO currentDto) {
            // Same change test as the city listener. A change keeps the city and replaces only the
            // area filter.
            if (selectedDto.getId() == null || currentDto.getId() == null || !selectedDto.getId().equals(currentDto.getId())) {
                areaCollapse();

                //update ui
                if ("全部".equals(selectedDto.getName())) {
                    mAreaId = null;
                    mTvArea.setText("区县");
                } else {
                    mAreaId = selectedDto.getId();
                    mTvArea.setText(selectedDto.getName());
                }
                mPageAnchor = null;
                mDTOs.clear();
                mAdapter.notifyDataSetChanged();

                mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requests run through the fragment's own executeRequest and executeCancel, and replies
        // come back through onComplete, onError and onStateChanged. The handler must exist before
        // initData and the first load, which call it.
        mHandler = new EnterpriseSettledHandler(getActivity()) {
            @Override
            public void call(Request request) {
                ApplySettledFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressHide() {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                ApplySettledFragment.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                switch (request.getId()) {
                    case 6:
                        if (mPageAnchor == null) {
                            mProgress.networkblocked(errorCode);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.Error);
                        }
                        break;
                }
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // The footer follows the state of the project-list request alone. While it shows
                // Loading, onScroll sends no further page request.
                switch (state) {
                    case RUNNING:
                        if (request.getId() == 6)
                            mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case DONE:
                    case QUIT:
                        if (request.getId() == 6)
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                    default:
                        break;
                }
            }
        };

        // Runs after the handler exists and before loadFirstPageAndScrollToTop, which needs both
        // mLoadingFooter and mHandler.
        initData();

        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }

        // 滑到底部后自动加载
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // Loads when the last row, the footer, is visible and real rows exist. For example, 10
        // projects plus the footer give totalItemCount 11, and rows 5 to 10 visible give 5 + 6 =
        // 11 ≥ 11, so the page after mPageAnchor is requested. The header-plus-footer check skips
        // the case where only the footer is counted.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {
            mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling leaves the flag as the drag set it, so a drag that turns into a fling keeps
        // paging on until the list settles.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            // 手指拖动屏幕
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            // 手指已离开屏幕，而屏幕正在滚动
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    /**
     * Scrolls to the top, sets the footer back to Idle and clears the anchor, so loadData asks for
     * the first page.
     */
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        loadData();
    }

    @Override
    public void todoAfterError() {

    }

    /**
     * A network-blocked retry runs the same reload as the empty-view retry.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        todoAfterEmpty();
    }

    /**
     * Reloads the first page under the current city, area and category, clearing the shown rows at
     * once instead of waiting for the reply.
     */
    @Override
    public void todoAfterEmpty() {
        mPageAnchor = null;
        mDTOs.clear();
        mAdapter.notifyDataSetChanged();

        mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
    }

    /**
     * A single "全部" object goes into both region lists, then the city list and the first project
     * page are requested.
     */
    public void loadData() {
        RegionDTO regionDTO = new RegionDTO();
        regionDTO.setName("全部");
        mCityRegionDTOs.add(regionDTO);
        mAreaRegionDTOs.add(regionDTO);

        mHandler.loadAllCities();
        mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
    }

    /**
     * Keeps three things in step: the section view's expand flag, which the click listener reads
     * to choose a toggle, the popup's visibility, and the grey folded arrow and colour on the
     * label.
     */
    public void cityCollapse() {
        mCitySectionSelectView.collapse();
        mCityPopupWindow.dismiss();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }
    /**
     * The arrow drawable is mutated before tinting, so the theme colour changes only this copy and
     * not other uses of the same drawable resource.
     */
    public void cityExpand() {
        mCitySectionSelectView.expand();
        mCityPopupWindow.showAsDropDown(mDivider);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        drawable.mutate();
        Drawable tintedDrawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, tintedDrawable, null);
        mTvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }
    /**
     * The area counterpart of cityCollapse. It is also the popup's dismiss listener, so an outside
     * touch restores the label too.
     */
    public void areaCollapse() {
        mAreaSectionSelectView.collapse();
        mAreaPopupWindow.dismiss();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }
    /**
     * Drops the popup below the divider, the same anchor that was used to size it, so it fills the
     * space down to the screen bottom.
     */
    public void areaExpand() {
        mAreaSectionSelectView.expand();
        mAreaPopupWindow.showAsDropDown(mDivider);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        drawable.mutate();
        Drawable tintedDrawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, tintedDrawable, null);
        mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }
}
