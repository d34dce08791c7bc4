/*
 * Shows a full-screen popup with two tabs, one listing the organization's remind categories and
 * one listing colleagues who share reminds, and reports the user's choices through callbacks. The
 * constructor runs initView, initListener and initData in that order: views, popup and the two
 * UiProgress loaders first, then click handlers and both adapters, then adapter binding and both
 * REST requests. Each request carries an id and the tag this.toString(), and this object is its
 * callback. Results are routed by id to the matching progress view, adapter and refresh listener.
 * The show methods size the popup from the anchor down to the screen bottom, and dismissing
 * cancels requests under the tag.
 */
package com.taltevo.android.oa.remind.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.remind.activity.OARemindCategoryManagerActivity;
import com.taltevo.android.oa.remind.adapter.OARemindCategoryTabAdapter;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.rest.ListRemindCategoriesRequest;
import com.taltevo.android.oa.remind.rest.ListSharingPersonsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;
import com.taltevo.rest.remind.ListSharingPersonsCommand;
import com.taltevo.rest.remind.ListSharingPersonsRestResponse;
import com.taltevo.rest.remind.SharingPersonDTO;

import java.util.List;

/**
 * class: OARemindCategoryPopupWindow
 * description: OA日程分类/同事共享选择菜单
 */
public class OARemindCategoryPopupWindow implements RestCallback {

    /**
     * Request ids set on outgoing requests and matched in onRestComplete, onRestError and
     * onRestStateChanged, so one callback can tell the category response from the sharing-person
     * response.
     */
    public static final int REQUEST_LIST_REMIND_CATEGORIES = 1;
    public static final int REQUEST_SHARING_PERSONS = 2;

    /**
     * Default organization id, already assigned before the constructor body runs, so the
     * constructor can fall back to it.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public Context context;
    public PopupWindow mOARemindPopupWindow;

    public Handler mHandler;
    /**
     * Set by refreshCategories and kept afterwards, so it is also told about later category loads,
     * including retries started from the progress view.
     */
    public OnRefreshListener mOnRefreshCategoriesListener;
    /**
     * Set by refreshSharingPersons and kept in the same way for sharing-person loads.
     */
    public OnRefreshListener mOnRefreshSharingPersonListener;

    // UI
    public View mRoot;
    public View mContainer;
    public TextView mTvOARemindCategoryTabLeftTitle;
    public TextView mTvOARemindCategoryTabRightTitle;
    public FrameLayout mFlOARemindCategoryContainer;
    public RecyclerView mRvOARemindCategoryList;
    public UiProgress mOARemindCategoryProgress;
    public FrameLayout mFlOARemindPersonContainer;
    public RecyclerView mRvOARemindPersonList;
    public UiProgress mOARemindPersonProgress;
    /**
     * Created in initListener with list type 0 for categories; it must exist before initData binds
     * it to the list.
     */
    public OARemindCategoryTabAdapter mOARemindCategoryAdapter;

    public RelativeLayout mRlOARemindCategoryTabManager;

    public OnItemClickListenr mOnItemClickListener;
    public OnDismissListener mOnDismissListener;
    /**
     * Second instance of the same adapter class, created with list type 1 so it shows sharing
     * persons instead of categories.
     */
    public OARemindCategoryTabAdapter mOaRemindPersonAdapter;
    /**
     * Full-size background layer; a click on it dismisses the popup, which acts as the
     * tap-outside-to-close area.
     */
    public FrameLayout mFlOARemindCategoryTabBackground;

    /**
     * 带参构造函数
     * @param context
     * @param organizationId 组织Id
     */
    public OARemindCategoryPopupWindow(Context context, long organizationId) {
        this.context = context;
        // A non-positive id is treated as missing and replaced by the workbench default. For
        // example, passing 0 keeps WorkbenchHelper.getOrgId(), while passing 42 uses 42.
        mOrganizationId = organizationId <= 0 ? mOrganizationId : organizationId;
        // Everything, including both network requests, starts here, so data begins loading as soon
        // as the object is built, before it is shown.
        initialize();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mHandler = new Handler();

        // Adapters were created in initListener; if initData ran first, both lists would be given
        // null adapters.
        mRvOARemindCategoryList.setLayoutManager(new LinearLayoutManager(context));
        mRvOARemindCategoryList.setAdapter(mOARemindCategoryAdapter);

        mRvOARemindPersonList.setLayoutManager(new LinearLayoutManager(context));
        mRvOARemindPersonList.setAdapter(mOaRemindPersonAdapter);

        // Both lists load in parallel; each UiProgress was already switched to loading in
        // initView, so the user sees a spinner until the matching callback arrives.
        listRemindCategories();
        listSharingPersons();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {

        // 分类Tab点击事件
        mTvOARemindCategoryTabLeftTitle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The left tab selects categories and shows the category-manager row, which only
                // applies to this tab.
                mTvOARemindCategoryTabLeftTitle.setSelected(true);
                mTvOARemindCategoryTabRightTitle.setSelected(false);
                mRlOARemindCategoryTabManager.setVisibility(View.VISIBLE);
                mFlOARemindCategoryContainer.setVisibility(View.VISIBLE);
                mFlOARemindPersonContainer.setVisibility(View.GONE);
            }
        });

        // 同事Tab点击事件
        mTvOARemindCategoryTabRightTitle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The right tab hides the category list and manager row and shows the colleague
                // list; tab state lives only in these visibility and selection flags.
                mTvOARemindCategoryTabLeftTitle.setSelected(false);
                mTvOARemindCategoryTabRightTitle.setSelected(true);
                mRlOARemindCategoryTabManager.setVisibility(View.GONE);
                mFlOARemindCategoryContainer.setVisibility(View.GONE);
                mFlOARemindPersonContainer.setVisibility(View.VISIBLE);
            }
        });

        // 分类管理点击事件
        mRlOARemindCategoryTabManager.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the category manager for the same organization under the extra key
                // organizationId.
                Intent intent = new Intent(context, OARemindCategoryManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", mOrganizationId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // 空白区域点击事件
        mFlOARemindCategoryTabBackground.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mOARemindPopupWindow.dismiss();
            }
        });

        // Any dismissal, whether from dismiss(), the background layer or an outside touch, passes
        // through here and then notifies the external listener if one is set.
        mOARemindPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Uses the same tag that listRemindCategories and listSharingPersons pass to
                // addRequest, grouping this instance's requests under one key.
                RestRequestManager.cancelAll(OARemindCategoryPopupWindow.this.toString());
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });

        // 分类Tab点击事件
        mOARemindCategoryAdapter = new OARemindCategoryTabAdapter();
        mOARemindCategoryAdapter.setListType(0);
        // Category clicks are forwarded to the item listener only; when none is set, the click
        // does not reach the caller.
        mOARemindCategoryAdapter.setOnCategoryTabClickListener(new OARemindCategoryTabAdapter.OnCategoryTabClickListener() {
            @Override
            public void onCategoryTabClick(OARemindCategoryBean category) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onRemindCategoryItemClick(category);
                }
            }
        });

        // 同事Tab点击事件
        mOaRemindPersonAdapter = new OARemindCategoryTabAdapter();
        mOaRemindPersonAdapter.setListType(1);
        // Colleague clicks go to the same item listener through its second method.
        mOaRemindPersonAdapter.setOnShareMemberClickListener(new OARemindCategoryTabAdapter.OnShareMemberClickListener() {
            @Override
            public void onShareMemberClick(SharingPersonDTO person) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onShareMemberItemClick(person);
                }
            }
        });
    }

    /**
     * 控件初始化
     */
    private void initView() {
        // Inflated with a null parent, so the popup's own size, not a parent, controls layout; the
        // popup starts at full screen and is resized in refreshPopupWindowHeight before each show.
        mRoot = LayoutInflater.from(context).inflate(R.layout.view_oa_remind_category, null);
        mOARemindPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mOARemindPopupWindow.setOutsideTouchable(true);
        mOARemindPopupWindow.setTouchable(true);
        // Focusable plus outside-touchable lets a touch outside the content or the back key close
        // the popup through the dismiss listener.
        mOARemindPopupWindow.setFocusable(true);

        mContainer = mRoot.findViewById(R.id.container);

        // OA分类--分类Tab
        mTvOARemindCategoryTabLeftTitle = (TextView)mRoot.findViewById(R.id.tv_oa_remind_category_tab_left_title);
        mTvOARemindCategoryTabRightTitle = (TextView)mRoot.findViewById(R.id.tv_oa_remind_category_tab_right_title);
        mFlOARemindCategoryContainer = (FrameLayout)mRoot.findViewById(R.id.frame_oa_remind_category_container);
        mRvOARemindCategoryList = (RecyclerView)mRoot.findViewById(R.id.rv_oa_remind_category_list);
        mFlOARemindPersonContainer = (FrameLayout)mRoot.findViewById(R.id.frame_oa_remind_person_container);
        mRvOARemindPersonList = (RecyclerView)mRoot.findViewById(R.id.rv_oa_remind_person_list);

        mRlOARemindCategoryTabManager = (RelativeLayout)mRoot.findViewById(R.id.relative_oa_remind_category_tab_manager);
        mFlOARemindCategoryTabBackground = (FrameLayout)mRoot.findViewById(R.id.frame_oa_remind_category_tab_background);

        // The category tab starts selected, matching the initial visibility in which the colleague
        // container is expected to be hidden by the layout.
        mTvOARemindCategoryTabLeftTitle.setSelected(true);
        mTvOARemindCategoryTabRightTitle.setSelected(false);

        // OA分类--分类Tab（加载中/加载失败）
        mOARemindCategoryProgress = new UiProgress(context, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                listRemindCategories();
            }
            @Override
            public void todoAfterError() {
                listRemindCategories();
            }
            @Override
            public void todoAfterNetworkBlocked() {
                listRemindCategories();
            }
        });
        // Attaching to the container lets the loader switch between itself and the list view
        // inside that frame.
        mOARemindCategoryProgress.attach(mFlOARemindCategoryContainer, mRvOARemindCategoryList);
        mOARemindCategoryProgress.loading();

        // OA分类--同事Tab（加载中/加载失败）
        mOARemindPersonProgress = new UiProgress(context, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                listSharingPersons();
            }
            @Override
            public void todoAfterError() {
                listSharingPersons();
            }
            @Override
            public void todoAfterNetworkBlocked() {
                listSharingPersons();
            }
        });
        mOARemindPersonProgress.attach(mFlOARemindPersonContainer, mRvOARemindPersonList);
        mOARemindPersonProgress.loading();
    }

    /**
     * 初始化
     */
    private void initialize() {
        // Order matters: initListener uses views from initView, and initData binds adapters
        // created in initListener.
        initView();
        initListener();
        initData();
    }

    /**
     * 获取OA分类数据
     */
    private void listRemindCategories() {
        ListRemindCategoriesCommand cmd = new ListRemindCategoriesCommand();
        // The organization id is sent as owner id, so categories are scoped to the organization
        // resolved in the constructor.
        cmd.setOwnerId(mOrganizationId);
        // Built with the application context rather than the popup's context.
        ListRemindCategoriesRequest listRemindCategoriesRequest = new ListRemindCategoriesRequest(ModuleApplication.getContext(), cmd);
        listRemindCategoriesRequest.setId(REQUEST_LIST_REMIND_CATEGORIES);
        listRemindCategoriesRequest.setRestCallback(this);
        // The tag is this instance's toString, shared with the cancel call in the dismiss
        // listener.
        RestRequestManager.addRequest(listRemindCategoriesRequest.call(), this.toString());
    }

    /**
     * 获取同事共享信息
     */
    private void listSharingPersons() {
        ListSharingPersonsCommand cmd = new ListSharingPersonsCommand();
        // Same owner id rule as the category request.
        cmd.setOwnerId(mOrganizationId);
        ListSharingPersonsRequest listSharingPersonsRequest = new ListSharingPersonsRequest(ModuleApplication.getContext(), cmd);
        listSharingPersonsRequest.setId(REQUEST_SHARING_PERSONS);
        listSharingPersonsRequest.setRestCallback(this);
        RestRequestManager.addRequest(listSharingPersonsRequest.call(), this.toString());
    }

    /**
     * 刷新POP高度
     */
    private void refreshPopupWindowHeight(int location) {
        // Height from the given screen y down to the bottom of the display. For example, display
        // height 1920 with an anchor top at 200 and height 100 gives location 300 and a popup 1620
        // tall.
        int displayHeight = StaticUtils.getDisplayHeight() - location;

        // 设置内容高度
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // The inner container and the popup window get the same height so the content fills the
        // window exactly.
        params.height = displayHeight;
        mContainer.setLayoutParams(params);

        // 设置POP高度
        mOARemindPopupWindow.setHeight(displayHeight);
    }

    /**
     * 隐藏POP
     */
    public void dismiss() {
        mOARemindPopupWindow.dismiss();
    }

    /**
     * 返回选择的同事共享人
     */
    public SharingPersonDTO getSelctedSharingPerson() {
        // Returns null if the adapter field is null; otherwise the adapter decides what counts as
        // selected.
        return (mOaRemindPersonAdapter == null ? null : mOaRemindPersonAdapter.getSelctedSharingPerson());
    }

    /**
     * 返回选择的日程分类
     * @return
     */
    public OARemindCategoryBean getSelectedCategory() {
        return (mOARemindCategoryAdapter == null ? null : mOARemindCategoryAdapter.getSelectedCategory());
    }

    /**
     * 判断POP是否显示
     */
    public boolean isShowing() {
        return mOARemindPopupWindow.isShowing();
    }

    /**
     * 请求完成回调方法
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The callback is detached before handling, so one request delivers at most one result to
        // this object.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_REMIND_CATEGORIES:
                ListRemindCategoriesRestResponse listRemindCategoriesRestResponse = (ListRemindCategoriesRestResponse)response;
                // The category list is converted from DTOs to beans; unlike the colleague branch,
                // an empty list still shows the loaded state instead of an empty page.
                List<OARemindCategoryBean> remindCategories = OARemindBeanConvertHelper.transRemindCategoryDTOList2BeanList(listRemindCategoriesRestResponse.getResponse().getCategories());
                mOARemindCategoryProgress.loadingSuccess();
                mOARemindCategoryAdapter.setRemindCategories(remindCategories);
                mOARemindCategoryAdapter.notifyCategoryDataSetChanged();

                if (mOnRefreshCategoriesListener != null) {
                    mOnRefreshCategoriesListener.success();
                }
                break;
            case REQUEST_SHARING_PERSONS:
                ListSharingPersonsRestResponse listSharingPersonsRestResponse = (ListSharingPersonsRestResponse)response;
                List<SharingPersonDTO> persons = listSharingPersonsRestResponse.getResponse().getPersons();
                // Null and an empty list both show the empty page with its message; the adapter
                // still receives the value as-is.
                if (persons != null && persons.size() > 0) {
                    mOARemindPersonProgress.loadingSuccess();
                } else {
                    mOARemindPersonProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无同事给你共享日程", null);
                }
                mOaRemindPersonAdapter.setShareMembers(persons);
                mOaRemindPersonAdapter.notifyCategoryDataSetChanged();

                // 通知下拉刷新成功
                if (mOnRefreshSharingPersonListener != null) {
                    mOnRefreshSharingPersonListener.success();
                }
                break;
            default:
                break;
        }
        // Both completion paths and unknown ids return false.
        return false;
    }

    /**
     * 请求失败回调方法
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Detached first, as in onRestComplete.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_REMIND_CATEGORIES:
                // Categories use the loader's default error view, while colleagues get an explicit
                // no-network icon, message and retry button.
                mOARemindCategoryProgress.error();

                // 通知下拉刷新失败
                if (mOnRefreshCategoriesListener != null) {
                    mOnRefreshCategoriesListener.error();
                }
                break;
            case REQUEST_SHARING_PERSONS:
                mOARemindPersonProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");

                // 通知下拉刷新失败
                if (mOnRefreshSharingPersonListener != null) {
                    mOnRefreshSharingPersonListener.error();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 请求网络状态改变回调方法
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled; any other state change leaves the UI unchanged.
        switch (state) {
            case QUIT:
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_LIST_REMIND_CATEGORIES:
                        // For categories a quit shows the network-blocked view, whose retry
                        // re-sends the request; for colleagues it shows the same error view as
                        // onRestError.
                        mOARemindCategoryProgress.networkblocked();

                        // 通知下拉刷新失败
                        if (mOnRefreshCategoriesListener != null) {
                            mOnRefreshCategoriesListener.error();
                        }
                        break;
                    case REQUEST_SHARING_PERSONS:
                        mOARemindPersonProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");

                        // 通知下拉刷新失败
                        if (mOnRefreshSharingPersonListener != null) {
                            mOnRefreshSharingPersonListener.error();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 对分类进行刷新
     */
    public void refreshCategories(OnRefreshListener l) {
        // The listener replaces any earlier one and stays set, so it will hear about later
        // category loads too.
        mOnRefreshCategoriesListener = l;
        listRemindCategories();
    }

    /**
     * 对同事进行刷新
     */
    public void refreshSharingPersons(OnRefreshListener l) {
        // Same replacing rule for the colleague listener.
        mOnRefreshSharingPersonListener = l;
        listSharingPersons();
    }

    /**
     * 设置Item点击监听事件
     */
    public void setOnItemClickListener(OnItemClickListenr l) {
        mOnItemClickListener = l;
    }

    /**
     * 设置隐藏事件
     */
    public void setOnDismissListener(OnDismissListener l) {
        mOnDismissListener = l;
    }

    /*
     * 功能描述：展示Popupwindow，并获取当前屏幕大小
     * 参数说明：
     *        View parent：父容器
     *        int gravity 加载的位置（TOP,LEFT,BOTTEM,RIGHT,CENTER...）
     *        int x 设置坐标的x轴
     *        int y 设置坐标的y轴
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Does nothing if already showing, so a repeated call cannot resize or re-show the popup.
        if (!mOARemindPopupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);

            int anchorX = location[0];

            // Only the vertical offset matters for height: for parent top 300 and y 50, the popup
            // is display height minus 350.
            refreshPopupWindowHeight(location[1] + y);

            // Only the category adapter is refreshed before showing; the colleague list relies on
            // its own load callbacks.
            mOARemindCategoryAdapter.notifyCategoryDataSetChanged();

            mOARemindPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * 在anchor底部展示
     * @param anchor
     */
    public void showAsDropDown(View anchor) {
        if (!mOARemindPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            int anchorX = location[0];

            // The popup starts below the anchor, so the anchor's height is added to its top to get
            // the starting y.
            refreshPopupWindowHeight(location[1] + anchor.getHeight());

            mOARemindCategoryAdapter.notifyCategoryDataSetChanged();

            mOARemindPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * 在anchor底部展示
     * @param anchor
     * @param x      x轴上的偏移量
     * @param y      y轴上的偏移量
     */
    public void showAsDropDown(View anchor, int x, int y) {
        if (!mOARemindPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            int anchorX = location[0];

            // The vertical offset shifts the popup further down, so it is added too: anchor top
            // 200, height 100 and y 20 leave display height minus 320.
            refreshPopupWindowHeight(location[1] + y + anchor.getHeight());

            mOARemindCategoryAdapter.notifyCategoryDataSetChanged();
            mOARemindPopupWindow.showAsDropDown(anchor, x, y);
        }
    }

    //刷新回调
    public interface OnRefreshListener {
        /**
         * Called after a category or colleague load finishes, success on completion and error on
         * failure or quit.
         */
        void success();
        void error();
    }

    // Item点击监听事件
    public interface OnItemClickListenr {
        /**
         * Receives the tapped item from whichever tab's list was clicked.
         */
        void onRemindCategoryItemClick(OARemindCategoryBean remindCategory);
        void onShareMemberItemClick(SharingPersonDTO member);
    }

    // POP隐藏回调
    public interface OnDismissListener {
        /**
         * Called from the popup's own dismiss listener after pending requests are cancelled.
         */
        void onDismiss();
    }
}
