/*
 * Shows the monitoring exception-warning list for the app id passed in the arguments, behind a
 * privilege check. A MonitorHandler built in onActivityCreated sends each request through
 * executeRequest and routes completion, error and state callbacks back here. The privilege check
 * (request 4) runs first; only a positive answer loads the cameras (request 3) and the first
 * warning page (request 1). Pages are flattened into the shared items list as date rows and
 * exception rows, with mPageAnchor as the paging cursor. The type, camera and time-period filters
 * each clear items, reset mPageAnchor and request page one again, while scrolling to the bottom
 * requests the next page.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkCameraDTO;
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO;
import com.taltevo.aclink.rest.aclink.AclinkExceptionGroupByDateDTO;
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse;
import com.taltevo.aclink.rest.aclink.CommunityMonitorPrivilegeType;
import com.taltevo.aclink.rest.aclink.ListExceptionWarningResponse;
import com.taltevo.aclink.rest.aclink.ListExceptionWarningRestResponse;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasResponse;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasRestResponse;
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType;
import com.taltevo.aclink.rest.aclink.monitor.PeriodType;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.ExceptionWarningAdapter;
import com.taltevo.android.vendor.module.aclink.admin.monitor.util.TimeSlotUtil;
import com.taltevo.android.vendor.module.aclink.admin.monitor.util.TypeUtil;
import com.taltevo.android.vendor.module.aclink.widget.filter.FilterPopupWindow;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Serves as its own list scroll listener, which drives paging, and as the UiProgress callback, so
 * the retry actions on the error pages run the privilege check again.
 */
public class ExceptionWarningFragment extends BaseFragment implements UiProgress.Callback, AbsListView.OnScrollListener {

    /**
     * 监控异常提醒，只有在监控模块有权限的用户才能看到这个页面
     * 权限验证通过才显示操作选项，权限验证失败只提示无权限
     */
    public UiProgress mProgress;
    /**
     * Created in onActivityCreated and null before that; every network call in this class goes
     * through it.
     */
    public MonitorHandler mHandler;
    public PinnedSectionListView mListView;
    public ExceptionWarningAdapter mAdapter;
    public LoadingFooter loadingFooter;
    /**
     * Paging cursor. Null means the next listExceptionWarning call asks for the first page, and
     * its response replaces items; otherwise it holds the anchor the previous page returned.
     */
    public Long mPageAnchor;
    /**
     * Read from the "appId" argument in onCreate; it stays 0 when no arguments were set.
     */
    public long mAppId;
    /**
     * Type filter choices, in the order added in onCreate; the chosen text is mapped back to a
     * code with ExceptionType.fromDescription.
     */
    public ArrayList<String> mTypeDTOs = new ArrayList<>();
    /**
     * Filled by request 3. The camera popup is built from this list, and the positions it reports
     * on confirm are used as indexes into it.
     */
    public List<AclinkCameraDTO> mCameraDTOs = new ArrayList<>();
    /**
     * Time-period choices, mapped back to a code with PeriodType.fromDescription when one is
     * picked.
     */
    public ArrayList<String> mTimeSlotDTOs = new ArrayList<>();
    public SectionSelectView mTypeSectionSelectView;
    public FilterPopupWindow mCameraPopupWindow;
    public SectionSelectView mTimeSlotSectionSelectView;
    public PopupWindow mTypePopupWindow;
    public PopupWindow mTimeSlotPopupWindow;
    public TextView mTvType;
    public TextView mTvCamera;
    public TextView mTvTimeSlot;
    public LinearLayout mTypeFilterContainer;
    public LinearLayout mCameraFilterContainer;
    public LinearLayout mTimeSlotFilterContainer;
    public LinearLayout mFilterContainer;
    public View mDivider;
    /**
     * Rows handed to the adapter in onViewCreated. Type 0 rows hold a date text and type 1 rows
     * hold an exception DTO; every change here is followed by notifyDataSetChanged.
     */
    public ArrayList<WarningItem> items = new ArrayList<>();
    /**
     * Ids of the cameras confirmed in the camera filter. It is empty until the first confirm and
     * is sent with every list request.
     */
    public ArrayList<Long> mCameraIds = new ArrayList<>();
    /**
     * Set true on a touch scroll and false on idle; a fling leaves it unchanged, so a fling that
     * follows a drag can still trigger loading, while scroll callbacks with no touch cannot.
     */
    public boolean isUserOperation;
    public Byte mType = ExceptionType.ALL.getCode();  // 筛选：异常类型
    public Byte mPeriodType = PeriodType.RECENT_7_DAYS.getCode();   // 筛选：时间段

    /**
     * Arguments should carry "appId"; onCreate reads it from them.
     */
    public static ExceptionWarningFragment newInstance(Bundle args) {
        ExceptionWarningFragment fragment = new ExceptionWarningFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retrying from an error restarts at the privilege check, which on success loads the cameras
     * and the list again.
     */
    @Override
    public void todoAfterError() {
        mHandler.checkMonitorPrivilege(mAppId, "exception");
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.checkMonitorPrivilege(mAppId, "exception");
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Runs after onViewCreated in the fragment lifecycle, so mProgress, the list and the filter
     * views already exist when results arrive. The handler's progress and cancel hooks do nothing;
     * loading state is shown by onRequestStateChanged instead.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHandler = new MonitorHandler(getActivity()) {
            @Override
            public void cancel(Request request) {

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
                // Requests are queued through the fragment's own executeRequest.
                ExceptionWarningFragment.this.executeRequest(request);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return onRequestError(request, errorCode, errorDescription);
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                onRequestStateChanged(request, state);
            }
        };
        // First request of the page; its result is handled in onRequestComplete under id 4.
        mHandler.checkMonitorPrivilege(mAppId, CommunityMonitorPrivilegeType.EXCEPTION.getCode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings menu is inflated here but stays hidden until the privilege check passes.
        setHasOptionsMenu(true);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mAppId = mBundle.getLong("appId");
        }
        // Order here is the order the popup lists them in.
        mTypeDTOs.add(ExceptionType.ALL.getDescription());
        mTypeDTOs.add(ExceptionType.STRANGER.getDescription());
        mTypeDTOs.add(ExceptionType.CROWD.getDescription());
        mTimeSlotDTOs.add(PeriodType.RECENT_7_DAYS.getDescription());
        mTimeSlotDTOs.add(PeriodType.RECENT_30_DAYS.getDescription());
        mTimeSlotDTOs.add(PeriodType.BEFORE_30_DAYS.getDescription());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_setting, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_monitor_exception_reminder_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mTypePopupWindow != null) {
            if(mTypePopupWindow.isShowing()) {
                mTypePopupWindow.dismiss();
            }
            mTypePopupWindow = null;
        }
        if(mCameraPopupWindow != null) {
            if (mCameraPopupWindow.isShowing()) {
                mCameraPopupWindow.dismiss();
            }
            mCameraPopupWindow = null;
        }
        if(mTimeSlotPopupWindow != null) {
            if(mTimeSlotPopupWindow.isShowing()){
                mTimeSlotPopupWindow.dismiss();
            }
            mTimeSlotPopupWindow = null;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            SettingActivity.actionActivity(getContext());
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem settings = menu.findItem(R.id.menu_settings);
        // isMenuVisible turns true only after a positive privilege check, which then calls
        // invalidateOptionsMenu so this runs again and shows the item.
        settings.setVisible(isMenuVisible);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation)
            return;
        // While a page is loading this stops duplicate requests, and TheEnd stops requests once
        // the server has returned no further anchor.
        if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // Loads when the last item is visible. Example: 20 rows plus the footer give
        // totalItemCount 21, and with firstVisibleItem 12 and visibleItemCount 9 the sum 21 meets
        // it. The header/footer check and the adapter count keep a list that holds only the footer
        // from loading.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0 ) {
            // Set before the request, so onScroll calls made while it runs return early at the
            // state check.
            loadingFooter.setState(LoadingFooter.State.Loading);
            mHandler.listExceptionWarning(mCameraIds, mType, mPeriodType, mPageAnchor);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only idle and touch scroll change the flag; fling keeps whatever value the drag set.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgress = new UiProgress(getContext(), this);
        mListView = view.findViewById(R.id.list);
        mProgress.attach((ViewGroup) view.findViewById(R.id.root_container), mListView);
        // Loading shows until the privilege check and the first page answer.
        mProgress.loading();
        getBaseActionBar().setTitle("监控异常提醒");
        if (getContext() != null) {
            getBaseActionBar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_status_bar));
        }
        mListView.setShadowVisible(false);
        loadingFooter = new LoadingFooter(getContext());
        // The footer is added as not selectable, so taps on it do not reach the item click
        // listener.
        mListView.addFooterView(loadingFooter.getView(), null, false);
        mListView.setOnScrollListener(this);
        mAdapter = new ExceptionWarningAdapter(items);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Date rows are ignored, and an exception row opens the detail screen with its DTO
                // serialised to JSON.
                WarningItem item = (WarningItem) parent.getItemAtPosition(position);
                switch (item.type) {
                    case 0: // 日期项不可点击
                        break;
                    case 1: //异常项可以点击，进入详情界面
                        AclinkExceptionDTO dto = item.dto;
                        ExceptionDetailActivity.actionActivity(getContext(), GsonHelper.toJson(dto));
                        break;
                }
            }
        });
        mTvType = view.findViewById(R.id.tv_type);
        mTvCamera = view.findViewById(R.id.tv_camera);
        mTvTimeSlot = view.findViewById(R.id.tv_time_slot);
        mFilterContainer = view.findViewById(R.id.filter_container);
        mTypeFilterContainer = view.findViewById(R.id.type_filter_container);
        mCameraFilterContainer = view.findViewById(R.id.camera_filter_container);
        mTimeSlotFilterContainer = view.findViewById(R.id.time_slot_filter_container);
        // All three filter bars share one listener that dispatches on the view id.
        mTypeFilterContainer.setOnClickListener(mMildClickListener);
        mCameraFilterContainer.setOnClickListener(mMildClickListener);
        mTimeSlotFilterContainer.setOnClickListener(mMildClickListener);
        mDivider = view.findViewById(R.id.divider);
    }

    /**
     * 接口请求完毕
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Ids 4, 3 and 1 are the privilege check, camera list and warning list sent through
        // mHandler.
        switch (request.getId()) {
            case 4: // 校验监控权限
                if (((CheckMonitorPrivilegeRestResponse) response).getResponse()) {
                    // Set before invalidateOptionsMenu so onPrepareOptionsMenu sees it.
                    isMenuVisible = true;
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                    // Both requests start together, so the list can arrive before the cameras; the
                    // camera popup reads mCameraDTOs only when first opened.
                    mHandler.listLocalCameras();
                    mHandler.listExceptionWarning(mCameraIds, mType, mPeriodType, mPageAnchor);
                } else {
                    // Without the privilege the filter bar is hidden and an error page with no
                    // action text is shown.
                    mFilterContainer.setVisibility(View.GONE);
                    mProgress.error(R.drawable.uikit_blankpage_only_inside_icon,
                            "抱歉，您没有足够的权限",
                            "");
                }
                break;
            case 3: // 摄像头列表
                ListLocalCamerasResponse camerasResponse = ((ListLocalCamerasRestResponse) response).getResponse();
                // An empty or missing camera list leaves mCameraDTOs as it was.
                if (camerasResponse == null || !CollectionUtils.isNotEmpty(camerasResponse.getAclinkCameras())) {
                    return;
                }
                // Cameras are appended to whatever the list already holds.
                mCameraDTOs.addAll(camerasResponse.getAclinkCameras());
                break;
            case 1: // 异常提醒列表
                // A first-page response rebuilds the rows from scratch; later pages are appended.
                // Each date becomes a type 0 header row followed by its type 1 exception rows,
                // which the click handler and the adapter tell apart by type.
                if (mPageAnchor == null) {
                    items.clear();
                }
                // A response with no dates falls through to the else branch below.
                ListExceptionWarningResponse rpError = ((ListExceptionWarningRestResponse) response).getResponse();
                if (rpError != null && CollectionUtils.isNotEmpty(rpError.getDates())) {
                    for (AclinkExceptionGroupByDateDTO groupByDateDTO : rpError.getDates()
                    ) {
                        WarningItem dateItem = new WarningItem();
                        dateItem.type = 0;
                        dateItem.text = groupByDateDTO.getDate();
                        items.add(dateItem);
                        for (AclinkExceptionDTO dto : groupByDateDTO.getDtos()
                        ) {
                            WarningItem item = new WarningItem();
                            item.type = 1;
                            item.dto = dto;
                            items.add(item);
                        }
                    }
                    // The server's anchor for the next page; null means this was the last page.
                    mPageAnchor = rpError.getNextPageAnchor();
                    // 加载是否更多判断
                    if (mPageAnchor == null) {
                        // TheEnd makes onScroll stop asking for more; Idle lets the next bottom
                        // scroll fetch the page at mPageAnchor.
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    } else {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The count includes date rows, so any date group makes the list non-empty.
                    if(mAdapter.getCount() == 0){
                        mProgress.loadingSuccessButEmpty("暂无异常提醒");
                    }else{
                        mProgress.loadingSuccess();
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    // A later page without dates ends the list; the rows already shown stay.
                    if (mAdapter.getCount() == 0) {
                        mProgress.loadingSuccessButEmpty("暂无异常提醒");
                    } else {
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                        mProgress.loadingSuccess();
                    }
                }
                // Shown after any warning-list answer, including an empty one, so the filters stay
                // usable.
                mFilterContainer.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * 异常处理
     */
    private boolean onRequestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns true for the three ids this fragment sends and false for any other.
        switch (request.getId()) {
            case 4:
                mFilterContainer.setVisibility(View.GONE);
                // Only error code 100055 shows the server's own description text; other codes show
                // the generic API error page.
                if (errorCode == 100055) {
                    mProgress.error(R.drawable.uikit_blankpage_only_inside_icon,
                            errorDescription,
                            "");
                } else {
                        mProgress.apiError();
                }
                return true;
            // A failed camera list shows nothing; the camera filter keeps whatever cameras were
            // already loaded.
            case 3:
                return true;
            case 1:
                // A failed page, first or later, replaces the list with the API error page.
                mProgress.apiError();
                return true;
        }
        return false;
    }

    /**
     * 接口状态变化
     */
    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the loading page for the privilege check and the warning list but not for
        // the camera list.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case 4:
                    case 1:
                        mProgress.loading();
                        break;
                }
                break;
            case QUIT:
                switch (request.getId()) {
                    // Case 4 has no break, so a quit privilege check hides the filter bar and then
                    // also shows a network page as case 1 does.
                    case 4:
                        mFilterContainer.setVisibility(View.GONE);
                    case 1:
                        // When the device reports a connection the blocked page is shown;
                        // otherwise the no-network page.
                        if(TaltevoApp.getNetHelper().isConnected())
                            mProgress.networkblocked();
                        else
                            mProgress.networkNo();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Read by onPrepareOptionsMenu; set true only by a positive privilege check.
     */
    public boolean isMenuVisible = false;

    /**
     * Each filter bar opens its own popup; the ids match the containers wired up in onViewCreated.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.type_filter_container) {
                showTypeFilter();
            } else if (v.getId() == R.id.camera_filter_container) {
                showCameraFilter();
            } else if (v.getId() == R.id.time_slot_filter_container) {
                showTimeSlotFilter();
            }
        }
    };

    /**
     * 异常类型选择回调
     */
    public SectionSelectView.RefreshSectionListener mTypeRefreshSectionListener = new SectionSelectView.RefreshSectionListener<String>() {
        @Override
        public void refresh(String result, String sectionId) {
            // The popup is closed and the bar label updated before the list is reloaded.
            typeCollapse();
            mTvType.setText(result);
            // The list is reloaded only when the chosen text maps to a type code.
            mType = ExceptionType.fromDescription(result);  // 设置监控异常提醒的type筛选
            if (mType != null) {
                // Clearing items and resetting mPageAnchor before the request makes the response
                // handler treat it as page one with the new filter.
                items.clear();
                mAdapter.notifyDataSetChanged();
                mPageAnchor = null;
                //刷新items
                mHandler.listExceptionWarning(mCameraIds, mType, mPeriodType, mPageAnchor);
            }
        }
    };

    /**
     * Same flow as the type listener, for the time-period filter; mType and mCameraIds keep their
     * current values in the request.
     */
    public SectionSelectView.RefreshSectionListener mTimeSlotRefreshSectionListener = new SectionSelectView.RefreshSectionListener<String>() {
        @Override
        public void refresh(String result, String sectionId) {
            timeSlotCollapse();
            mTvTimeSlot.setText(result);
            // The list is reloaded only when the chosen text maps to a period code.
            mPeriodType = PeriodType.fromDescription(result);

            if (mPeriodType != null) {
                items.clear();
                mAdapter.notifyDataSetChanged();
                mPageAnchor = null;
                //刷新items
                mHandler.listExceptionWarning(mCameraIds, mType, mPeriodType, mPageAnchor);
            }

        }
    };

    /**
     * 异常类型筛选弹窗
     */
    private void showTypeFilter() {

        // The view and popup are built on the first tap and reused afterwards.
        if (mTypeSectionSelectView == null) {
            mTypeSectionSelectView = new SectionSelectView<String>(getActivity());
            mTypeSectionSelectView.setRefreshSectionListener(mTypeRefreshSectionListener);
            FrameLayout rootView = new FrameLayout(getContext());
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.addView(mTypeSectionSelectView.getRecyclerView());
            int[] location = new int[2];
            mDivider.getLocationOnScreen(location);
            // The popup fills the screen below the divider. Example: display height 1920, divider
            // top at 400 and divider height 1 give 1919 - 400 = 1519 pixels; the value is computed
            // once here.
            int height = DensityUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
            mTypeSectionSelectView.setHeight(height);
            mTypeSectionSelectView.setIsWrapContent(true);
            // Focusable, so taps outside and the back key can dismiss it.
            mTypePopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            mTypePopupWindow.setTouchable(true);
            mTypePopupWindow.setOutsideTouchable(true);
            mTypePopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mTypePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mTypePopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
            mTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing by outside tap or back key still resets the arrow and text
                    // colour.
                    typeCollapse();
                }
            });
            rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
            // A tap on the dimmed area around the choices closes the popup.
            rootView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    typeCollapse();
                }
            });
        }

        // A second tap on the bar closes an open popup.
        if (mTypeSectionSelectView.isExpand()) {
            typeCollapse();
        } else {
            // The choices are rebuilt on every opening, and the highlighted entry is set to the
            // first one each time.
            mTypeSectionSelectView.clear();
            SectionList sectionList = TypeUtil.createSectionListRank(getActivity());
            sectionList.dtoList = mTypeDTOs;
            sectionList.currentSelectedPosition = 0;
            mTypeSectionSelectView.addSectionList(sectionList);

            typeExpand();
        }

    }

    /**
     * Unlike the other two filters, the camera popup has its own confirm and reset buttons and
     * reloads the list on confirm instead of on a single tap.
     */
    private void showCameraFilter() {
        if (mCameraPopupWindow == null) {
            // Built on first tap from the camera list as it stands at that moment.
            mCameraPopupWindow = new FilterPopupWindow(getActivity(), mCameraDTOs);
            mCameraPopupWindow.setOnResetButtonClickListener(new FilterPopupWindow.OnResetButtonClickListener() {
                @Override
                public void onResetButtonClick() {
                    // 筛选中无需重置
                }
            });
            mCameraPopupWindow.setOnConfirmButtonClickListener(new FilterPopupWindow.OnConfirmButtonClickListener() {
                @Override
                public void onConfirmButtonClick(List<Integer> currentSelectedPositions) {
                    // Selected positions become camera ids. Example: cameras A, B, C with
                    // positions [0, 2] give the ids of A and C; an empty selection sends an empty
                    // id list.
                    mCameraIds.clear();
                    for (Integer postion : currentSelectedPositions) {
                        mCameraIds.add(mCameraDTOs.get(postion).getId());
                    }
                    // Clearing items and resetting mPageAnchor make the response rebuild the list
                    // from page one.
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                    mPageAnchor = null;
                    mHandler.listExceptionWarning(mCameraIds, mType, mPeriodType, mPageAnchor);
                    mCameraPopupWindow.dismiss();
                }
            });
            mCameraPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cameraCollapse();
                }
            });
        }
        // Does nothing while the popup is already showing.
        if (!mCameraPopupWindow.isShowing()) {
            cameraExpand();
        }
    }

    /**
     * 时间段筛选弹窗
     */
    private void showTimeSlotFilter() {

        if (mTimeSlotSectionSelectView == null) {
            mTimeSlotSectionSelectView = new SectionSelectView<String>(getActivity());
            mTimeSlotSectionSelectView.setRefreshSectionListener(mTimeSlotRefreshSectionListener);
            FrameLayout rootView = new FrameLayout(getContext());
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.addView(mTimeSlotSectionSelectView.getRecyclerView());
            int[] location = new int[2];
            mDivider.getLocationOnScreen(location);
            int height = DensityUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
            mTimeSlotSectionSelectView.setHeight(height);
            mTimeSlotSectionSelectView.setIsWrapContent(true);
            mTimeSlotPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            mTimeSlotPopupWindow.setTouchable(true);
            mTimeSlotPopupWindow.setOutsideTouchable(true);
            mTimeSlotPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mTimeSlotPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mTimeSlotPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
            mTimeSlotPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    timeSlotCollapse();
                }
            });
            rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
            rootView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    timeSlotCollapse();
                }
            });
        }

        if (mTimeSlotSectionSelectView.isExpand()) {
            timeSlotCollapse();
        } else {
            mTimeSlotSectionSelectView.clear();
            SectionList sectionList = TimeSlotUtil.createSectionListRank(getActivity());
            sectionList.dtoList = mTimeSlotDTOs;
            sectionList.currentSelectedPosition = 0;
            mTimeSlotSectionSelectView.addSectionList(sectionList);

            timeSlotExpand();
        }

    }

    /**
     * Opens the type popup under the divider and paints the bar's arrow and text in the theme
     * colour.
     */
    public void typeExpand() {
        mTypeSectionSelectView.expand();
        mTypePopupWindow.showAsDropDown(mDivider);

        // mutate keeps the tint from changing other views that load the same drawable.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey).mutate();
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }

    /**
     * Called from the selection listener, the dismiss listener and the dimmed-area tap; it
     * restores the grey arrow and the default text colour.
     */
    public void typeCollapse() {
        mTypeSectionSelectView.collapse();
        mTypePopupWindow.dismiss();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }

    /**
     * The height is recomputed on every opening, using the same screen-minus-divider formula as
     * the other two popups.
     */
    public void cameraExpand() {
        int[] location = new int[2];
        mDivider.getLocationOnScreen(location);
        int height = DensityUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
        mCameraPopupWindow.setHeight(height);
        mCameraPopupWindow.showAsDropDown(mDivider);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey).mutate();
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvCamera.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvCamera.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }

    /**
     * Called on confirm and from the dismiss listener, so the bar is restyled however the popup
     * closes.
     */
    public void cameraCollapse() {
        mCameraPopupWindow.dismiss();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvCamera.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvCamera.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }

    /**
     * Same as typeExpand, for the time-period bar.
     */
    public void timeSlotExpand() {
        mTimeSlotSectionSelectView.expand();
        mTimeSlotPopupWindow.showAsDropDown(mDivider);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey).mutate();
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvTimeSlot.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvTimeSlot.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }

    /**
     * Same as typeCollapse, for the time-period bar.
     */
    public void timeSlotCollapse() {
        mTimeSlotSectionSelectView.collapse();
        mTimeSlotPopupWindow.dismiss();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvTimeSlot.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvTimeSlot.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }

}
