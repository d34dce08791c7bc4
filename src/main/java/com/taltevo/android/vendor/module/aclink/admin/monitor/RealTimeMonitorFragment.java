/*
 * Shows the current owner's camera videos in a list, gated by a monitor-privilege check. Once the
 * activity exists, an anonymous MonitorHandler routes every response, error and state change back
 * into this fragment, and the first request is the privilege check (id 4). If it passes, the
 * search item is revealed and the video list (id 0) loads with the current status filter. If it
 * fails, an error page replaces the list and the filter bar is hidden. A drop-down status filter
 * reloads the list, and tapping a video that has a URL opens it.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO;
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse;
import com.taltevo.aclink.rest.aclink.CommunityMonitorPrivilegeType;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoResponse;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse;
import com.taltevo.aclink.rest.aclink.monitor.StatusType;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.RealTimeMonitorAdapter;
import com.taltevo.android.vendor.module.aclink.admin.monitor.util.TypeUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RealTimeMonitorFragment extends BaseFragment implements UiProgress.Callback {
    /**
     * Read from the "appId" argument. It stays 0 without arguments, and checkMonitorPrivilege then
     * leaves it out.
     */
    public long mAppId;

    /**
     * Labels shown in the status drop-down, in the order ALL, CONNECTED, OFFLINE. A picked label
     * is turned back into a code by StatusType.fromDescription.
     */
    public ArrayList<String> mStatusDTOs = new ArrayList<>();

    public SectionSelectView mStatusSectionSelectView;
    public PopupWindow mStatusPopupWindow;

    public View mDivider;

    public RecyclerView mRecyclerView;
    public TextView mTvStatus;
    public LinearLayout mStatusFilterContainer;
    public RealTimeMonitorAdapter mAdapter;

    public UiProgress mProgress;
    public MonitorHandler mHandler;
    /**
     * Starts false so the search item stays hidden until the privilege check succeeds;
     * onPrepareOptionsMenu applies it.
     */
    public boolean isMenuVisible = false;

    /**
     * The same list instance the adapter reads, so it is only changed in place (clear, addAll),
     * and each change is followed by notifyDataSetChanged.
     */
    public List<AclinkCameraVideoDTO> mVideos = new ArrayList<>();

    /**
     * Status code sent with each video-list request; the ALL code sends no status filter.
     */
    public Byte mStatus = StatusType.ALL.getCode();


    public static RealTimeMonitorFragment newInstance(Bundle args) {
        RealTimeMonitorFragment fragment = new RealTimeMonitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            mAppId = args.getLong("appId");
        }

        mStatusDTOs.add(StatusType.ALL.getDescription());
        mStatusDTOs.add(StatusType.CONNECTED.getDescription());
        mStatusDTOs.add(StatusType.OFFLINE.getDescription());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            SearchMonitorActivity.actionActivity(getContext());
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs again after invalidateOptionsMenu, which is how a passed privilege check reveals
        // the search item.
        menu.findItem(R.id.search).setVisible(isMenuVisible);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_monitor_real_time_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // UiProgress swaps the recycler view for loading, empty, error and network pages inside
        // root_container, starting in the loading state.
        mProgress = new UiProgress(getContext(), this);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mProgress.attach((ViewGroup)view.findViewById(R.id.root_container), mRecyclerView);
        mProgress.loading();

        getBaseActionBar().setTitle(mActionBarTitle);
        getBaseActionBar().getActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new RealTimeMonitorAdapter(mVideos);
        mRecyclerView.setAdapter(mAdapter);
        // The position indexes mVideos directly, which works because the adapter was built on that
        // same list. A video with an empty URL does nothing when tapped.
        mAdapter.setOnItemClickListener(position -> {
            AclinkCameraVideoDTO aclinkCameraVideoDTO = mVideos.get(position);
            if (!TextUtils.isEmpty(aclinkCameraVideoDTO.getUrl())) {
                UrlHandler.redirect(getContext(), aclinkCameraVideoDTO.getUrl());
            }
        });

        mStatusFilterContainer = view.findViewById(R.id.status_filter_container);
        mStatusFilterContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showStatusFilter();
            }
        });
        mTvStatus = view.findViewById(R.id.tv_status);
        mDivider = view.findViewById(R.id.divider);


    }

    /**
     * On a pick, the drop-down closes and the label is shown at once. The list is cleared and
     * reloaded only when the label maps back to a StatusType code; otherwise the old list stays.
     */
    public SectionSelectView.RefreshSectionListener mTypeRefreshSectionListener = new SectionSelectView.RefreshSectionListener<String>() {

        @Override
        public void refresh(String id, String parentId) {
            typeCollapse();
            mTvStatus.setText(id);
            mStatus = StatusType.fromDescription(id);
            if (mStatus != null) {
                mVideos.clear();
                mAdapter.notifyDataSetChanged();
                // Keyword and camera are left empty, so only the status narrows the list.
                mHandler.listCurrentVideo("", null, mStatus);
            }
        }
    };

    /**
     * Closes the drop-down and restores the grey fold arrow and normal text color. The popup's
     * dismiss listener also calls this, so it must stay harmless to run on a popup that is already
     * closed.
     */
    public void typeCollapse() {
        mStatusSectionSelectView.collapse();
        mStatusPopupWindow.dismiss();

        Drawable arrowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        mTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }

    /**
     * Opens the drop-down under the divider and colors both the unfold arrow and the label with
     * the theme color.
     */
    public void typeExpand() {
        mStatusSectionSelectView.expand();
        mStatusPopupWindow.showAsDropDown(mDivider);

        Drawable arrowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        // mutate gives this drawable its own state, so tinting it does not recolor other uses of
        // the same resource.
        arrowDrawable.mutate();
        Drawable drawable = TintUtils.tintDrawable(arrowDrawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }

    private void showStatusFilter() {
        // The popup is built lazily on first use and reused afterwards. onDestroyView clears both
        // the popup and the select view, so after a view rebuild the popup is built again.
        if (mStatusSectionSelectView == null) {
            mStatusSectionSelectView = new SectionSelectView<>(getActivity());
            mStatusSectionSelectView.setRefreshSectionListener(mTypeRefreshSectionListener);

            FrameLayout rootView = new FrameLayout(getContext());
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.addView(mStatusSectionSelectView.getRecyclerView());
            //获取偏移距离
            int[] tempArray = new int[2];
            mDivider.getLocationOnScreen(tempArray);
            // Popup height from the divider's bottom to the screen bottom. For example, a 1920 px
            // display with the divider top at y 300 and 2 px tall gives 1920 - 300 - 2 = 1618 px.
            // It is measured only when the popup is built.
            int offsetY = DensityUtils.displayHeight(getContext()) - tempArray[1] - mDivider.getHeight();
            mStatusSectionSelectView.setHeight(offsetY);
            mStatusSectionSelectView.setIsWrapContent(true);
            mStatusPopupWindow = new PopupWindow(rootView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    offsetY,
                    true);
            mStatusPopupWindow.setTouchable(true);
            // An outside touch dismisses the popup, and the dismiss listener then resets the
            // header through typeCollapse.
            mStatusPopupWindow.setOutsideTouchable(true);
            mStatusPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mStatusPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mStatusPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
            mStatusPopupWindow.setOnDismissListener(this::typeCollapse);
            rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
            // A tap on the dimmed area around the list closes the drop-down.
            rootView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    typeCollapse();
                }
            });
        }
        // The header works as a toggle: when open it closes, and when closed it rebuilds the
        // single section from mStatusDTOs and opens.
        if (mStatusSectionSelectView.isExpand()) {
            typeCollapse();
        } else {
            mStatusSectionSelectView.clear();

            SectionList sectionList = TypeUtil.createSectionListRank(getActivity());
            sectionList.dtoList = mStatusDTOs;
            // The highlighted entry goes back to the first label on each open, whatever status is
            // active.
            sectionList.currentSelectedPosition = 0;
            mStatusSectionSelectView.addSectionList(sectionList);
            typeExpand();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The status listener and every retry use this handler, so it must exist before they run.
        // The progress and cancel hooks are left empty; loading and error pages are driven by
        // onRequestStateChanged through UiProgress instead.
        mHandler = new MonitorHandler(getActivity()) {

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                RealTimeMonitorFragment.this.onRequestStateChanged(request, state);
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String msg) {
                return RealTimeMonitorFragment.this.onRequestError(request, errorCode, msg);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                RealTimeMonitorFragment.this.onRequestComplete(request, response);
            }
        };

        mHandler.checkMonitorPrivilege(mAppId, CommunityMonitorPrivilegeType.MONITOR.getCode());
    }

    /**
     * Handles failures of the video list (id 0) and the privilege check (id 4) and reports them as
     * handled. Any other id returns false.
     */
    private boolean onRequestError(RestRequestBase request, int errorCode, String msg) {
        final int id = request.getId();
        switch (id) {
            case 0:
                mProgress.apiError();
                return true;
            case 4:
                mStatusFilterContainer.setVisibility(View.GONE);
                // Error code 100055 shows the server's message with the blank-page icon instead of
                // the generic API error page.
                if (errorCode == 100055) {
                    mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, msg, "");
                } else {
                    mProgress.apiError();
                }
                return true;
        }
        return false;
    }

    @Override
    public void todoAfterError() {
        // A retry restarts from the privilege check, with the same monitor-privilege code.
        mHandler.checkMonitorPrivilege(mAppId, CommunityMonitorPrivilegeType.MONITOR.getCode());
    }

    /**
     * Dispatches on request id. A passed privilege check only chains the video request. The filter
     * bar becomes visible when a video response arrives and is hidden after a refused check.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        final int id = request.getId();
        switch (id) {
            case 4:
                CheckMonitorPrivilegeRestResponse monitorPrivilegeRestResponse = (CheckMonitorPrivilegeRestResponse) response;
                if (monitorPrivilegeRestResponse.getResponse()) {
                    isMenuVisible = true;
                    // The fragment may have no activity by the time the response arrives, so the
                    // menu is refreshed only while one is present.
                    if (getActivity()!=null) {
                        getActivity().invalidateOptionsMenu();
                    }
                    mHandler.listCurrentVideo("", null, mStatus);
                } else {
                    mStatusFilterContainer.setVisibility(View.GONE);
                    mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "抱歉，您没有足够的权限", "");
                }
                break;
            case 0:
                // Clearing first means a null response or an empty video list ends as an empty
                // list with the empty-state page.
                mVideos.clear();
                ListCurrentVideoRestResponse listCurrentVideoRestResponse = (ListCurrentVideoRestResponse)response;
                ListCurrentVideoResponse listCurrentVideoResponse = listCurrentVideoRestResponse.getResponse();
                if (listCurrentVideoResponse != null) {
                    List<AclinkCameraVideoDTO> videos = listCurrentVideoResponse.getVideos();
                    if (CollectionUtils.isNotEmpty(videos)) {
                        mVideos.addAll(videos);
                        mAdapter.notifyDataSetChanged();
                        mProgress.loadingSuccess();
                    } else {
                        mAdapter.notifyDataSetChanged();
                        mProgress.loadingSuccessButEmpty("暂无视频监控");
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    mProgress.loadingSuccessButEmpty("暂无视频监控");
                }
                mStatusFilterContainer.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * RUNNING fires for each new request, so every reload shows the loading page. QUIT shows the
     * no-network page when there is no connection and the blocked page otherwise. Other states are
     * ignored.
     */
    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {

            case RUNNING:
                mProgress.loading();
                break;
            case QUIT:
                // When the privilege check quits, the filter bar is hidden, as on its error paths.
                if(request.getId() == 4) {
                    mStatusFilterContainer.setVisibility(View.GONE);
                }
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    mProgress.networkNo();
                } else {
                    mProgress.networkblocked();
                }
                break;
        }
    }

    /**
     * The empty page triggers no reload.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.checkMonitorPrivilege(mAppId, CommunityMonitorPrivilegeType.MONITOR.getCode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing before clearing keeps a showing popup from staying on screen after the view
        // it drops down from is gone.
        if (mStatusPopupWindow != null) {
            if (mStatusPopupWindow.isShowing()) {
                mStatusPopupWindow.dismiss();
            }
            mStatusPopupWindow = null;
        }
        mStatusSectionSelectView = null;
    }
}
