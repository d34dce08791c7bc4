/*
 * Shows one work report in detail. It reads report ids, plus an optional JSON report list and list
 * query, from the launching intent, requests the report detail, and renders the header, receivers,
 * form fields and a comment section. Every network answer comes back through the RestCallback
 * methods, which switch on the request id constants and move UiProgress between its loading, error
 * and success states. When the screen is opened from a list, the previous and next buttons step
 * through that list by position, fetch a further page with the stored query when stepping past its
 * end, and post the possibly changed list back over EventBus on destroy. Comment loading, sending
 * and paging are handled by a CommentPresent that calls back into this activity through
 * ICommentView, and the edit and delete menu items appear only when the current user wrote the
 * report.
 */
package com.taltevo.android.oa.workreport.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.view.OACaseInfoViewGroup;
import com.taltevo.android.sdk.widget.dialog.ForumInputDialog;
import com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.fragment.WorkReportFormV2EditFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment;
import com.taltevo.android.oa.workreport.rest.DeleteWorkReportValRequest;
import com.taltevo.android.oa.workreport.rest.GetWorkReportValDetailRequest;
import com.taltevo.android.oa.workreport.rest.ListReceivedWorkReportsValRequest;
import com.taltevo.android.oa.workreport.rest.ListSubmittedWorkReportsValRequest;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormSubFormValue;
import com.taltevo.rest.general_approval.GeneralFormSubFormValueDTO;
import com.taltevo.rest.workReport.GetWorkReportValDetailRestResponse;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListSubmittedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListWorkReportsValResponse;
import com.taltevo.rest.workReport.WorkReportReceiverDTO;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.taltevo.rest.workReport.WorkReportValIdCommand;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkReportDetailActivity extends BaseFragmentActivity implements ICommentView, SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, RestCallback, UiProgress.Callback {
    public static final String TAG = "WorkReportDetailActivity";
    /**
     * Ids stamped on each outgoing request. onRestError, onRestStateChanged and onRestComplete
     * switch on request.getId() to tell the three kinds of response apart, so the values must stay
     * distinct.
     */
    public static final int REQUEST_GET_WORKREPORT_VAL_DETAIL = 1;
    public static final int REQUEST_DELETE_WORKREPORT_VAL = 2;
    public static final int REQUEST_LIST_WORKREPORTS_VAL = 3;

    /**
     * Assigned in onCreate before parseArgument runs, because parseArgument already loads a
     * drawable through it and initViews hands it to UiProgress.
     */
    public Activity mActivity;
    // 详情数据
    public long mReportId;
    /**
     * Together with mReportId this identifies the shown report. A value of 0 means the id is
     * absent: it is sent as null in request commands, and null list ids are mapped to 0 before
     * they are compared in getCurrentPositionById.
     */
    public long mReportValId;
    /**
     * Defaults to 1 when the extra is missing. The value 2 makes paging use the submitted-reports
     * request, and any other value uses the received-reports request.
     */
    public int mReportType;
    /**
     * Recomputed after every detail response and read by showMenu, so edit and delete are visible
     * only for the applier's own report.
     */
    public boolean isMySelf = false; // 是否自己的日报

    // 列表数据
    public boolean hasNext;
    /**
     * True only when the passed JSON list parsed to a non-empty list. It decides whether onDestroy
     * posts the list back.
     */
    public boolean isListReport; // 是否从列表进入
    /**
     * Deserialized from the intent, grown by appended pages in onRestComplete and shrunk by
     * updateReportByDelete. It stays null when no list was passed, and the toggle UI is then kept
     * hidden.
     */
    public List<WorkReportValDTO> list;
    /**
     * Offset returned by the last page request. A null value means the server reported no further
     * page.
     */
    public Integer nextPageOffset;
    /**
     * Query used to fetch further pages. Its page offset is advanced after each page so that the
     * next request asks for the following page.
     */
    public ListWorkReportsValCommand listWorkReportsValCommand;

    public String commandTag;
    /**
     * Raw JSON extras, kept only long enough for parseArgument to decode them.
     */
    public String gsonTag;

    //当前和服务器交互的组织ID
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public CommentRecycleViewHolder mCommentViewHolder;
    public FormLayoutController mFormLayoutController;
    public ICommentPresent mCommentPresent;
    public InputMethodManager mInputMethodManager;
    public ForumInputDialog mForumInputDialog;
    public WorkReportValDTO mWorkReportValDTO;
    /**
     * Set while rendering to record which form format was shown. The edit menu uses it to choose
     * the matching edit fragment.
     */
    public boolean isFormV2;

    /**
     * Switches between the loading/error container and the content layout for the detail request.
     */
    public UiProgress mProgress;

    // View
    public SwipeRefreshLayout mSrlWorkReportRefresh; // 下拉刷新
    public FrameLayout mContainer; // 加载状态容器
    public CoordinatorLayout mContentContainer; // 内容布局

    public AppBarLayout mAblWorkReportDetailAppBarLayout; // 伸缩 App Bar 布局
    public LinearLayout mLlWorkReportDetailTitleContainer; // 工作日报头部标题布局容器
    public LinearLayout mLlWorkReportDetailInfoContainer; // 工作日报标题和简要时间信息布局容器
    public TextView mTvWorkReportDetailReportTitle; // 标题
    public TextView mTvWorkReportDetailReportTime; // 时间

    public Toolbar mTbWorkReportDetailToolbar;
    public TextView mTvWorkReportDetailToolbarTitle; // 标题栏标题

    public LinearLayout mLlWorkReportDetailContainer; // 工作日报内容容器

    public TextView mTvWorkReportDetailUpdateTime;
    public CircleImageView mCivWorkReportDetailReporterAvator;
    public TextView mTvWorkReportDetailReporterName;
    public TextView mTvWorkReportDetailReporterWriteTimeLabel;
    public TextView mTvWorkReportDetailReporterWriteTime;
    public TextView mTvWorkReportDetailReporterMore; // 更多信息
    public ImageView mIvWorkReportDetailReporterMoreArrow; // 向下. mTvWorkReportDetailReporterMore 的图标

    public RelativeLayout mRlWorkReportReciverListContainer; // 收件人名称容器
    public TextView mTvWorkReportDetailReciverListLabel;
    public TextView mTvWorkReportDetailReciverList;

    public NestedScrollView mNsvContainer; // 评论父容器，

    public LinearLayout mllCommentTitleBar1; // 固定显示的评论
    public TextView mTvWorkReportDetailCommentCount1;
    public ImageView mIvWorkReportDetailComment1;
    public LinearLayout mllCommentTitleBar2; // 吸顶时显示的容器
    public TextView mTvWorkReportDetailCommentCount2;
    public ImageView mIvWorkReportDetailComment2;

    public FrameLayout mFlWorkReportDetailCommentContainer;

    public LinearLayout mllToggleContainer; // toggle容器
    public TextView mTvToggleLast;
    public TextView mTvToggleNext;
    public View mToggleDivide;
    /**
     * Index of the shown report in list, or -1 when it is not found or there are fewer than two
     * entries. The toggle listener ignores clicks while it is negative.
     */
    public int position;

    public Drawable mDivideDrawable;

    //Menu编辑按钮
    public MenuItem mMenuActionWorkReportDetailEdit;
    //Menu删除按钮
    public MenuItem mMenuActionWorkReportDetailDelete;
    //底部删除弹出框
    public BottomDialog mBottomDialog;

    /**
     * Starts the screen with caller-built extras. The keys must match the ones parseArgument
     * reads: reportId, reportValId, organizationId, workreport_type and the two JSON keys.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WorkReportDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Serializes the list and the optional query to JSON extras, so the detail screen works on its
     * own deserialized objects. Null ids are stored as 0, which the rest of the class treats as
     * absent. Example: a report with reportId null and reportValId 42 gives extras 0 and 42, and
     * the detail command then sends reportId null.
     */
    public static void actionActivity(Context context, long organizationId, WorkReportValDTO valDTO, @NonNull List<WorkReportValDTO> list, ListWorkReportsValCommand listWorkReportsValCommand, int reportType) {
        Gson gson = GsonHelper.newGson();
        String json = gson.toJson(list);
        Bundle bundle = new Bundle();
        bundle.putLong("reportId", valDTO.getReportId() == null ? 0 : valDTO.getReportId());
        bundle.putLong("reportValId", valDTO.getReportValId() == null ? 0 : valDTO.getReportValId());
        bundle.putString("key_report_val_list", json);
        bundle.putLong("organizationId", organizationId);
        bundle.putInt("workreport_type", reportType);

        // Without a command, parseArgument leaves hasNext false, so the next button is disabled at
        // the last list entry and no page request is sent.
        if (listWorkReportsValCommand != null) {
            String commandJson = gson.toJson(listWorkReportsValCommand);
            bundle.putString("key_report_val_command", commandJson);
        }

        Intent intent = new Intent(context, WorkReportDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Order matters here. parseArgument needs mActivity, initListener needs the views and the
     * presenter that initViews creates, and initData goes last because its response handler
     * updates those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workreport_detail);

        mActivity = this;
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    /**
     * showMenu is also called from the detail response, because either the menu or the response
     * may come first. It null-checks the items for the case where the menu has not been created
     * yet.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workreport_detail, menu);
        mMenuActionWorkReportDetailEdit = menu.findItem(R.id.menu_action_workreport_detail_edit);
        mMenuActionWorkReportDetailDelete = menu.findItem(R.id.menu_action_workreport_detail_delete);
        showMenu();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Uses reflection on the menu implementation class, matched by its simple name, to call
     * setOptionalIconsVisible so that overflow items draw their icons. Any failure is only
     * printed, and the menu still opens normally.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Sends the list, with read flags and any appended pages or removals, back to the list screen
     * together with the next page offset of the query, so that screen can resume paging from
     * there.
     */
    @Override
    public void onDestroy() {
        if (isListReport) {
            Integer pageOffset = null;
            if (listWorkReportsValCommand != null) {
                pageOffset = listWorkReportsValCommand.getPageOffset();
            }
            EventBus.getDefault().post(new WorkReportListDataEvent(list, mReportType, pageOffset));
        }
        // Unregisters this activity from the app bar before it goes away.
        mAblWorkReportDetailAppBarLayout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    /**
     * Every result reaches the comment presenter first and then the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Edit passes the current ids, title and organization to the edit fragment that matches the
     * last rendered format. The item is visible only once a detail response has set isMySelf, and
     * by then mWorkReportValDTO is loaded.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_workreport_detail_edit) {
            Bundle bundle = new Bundle();
            bundle.putLong("reportId", mReportId);
            bundle.putLong("reportValId", mReportValId);
            bundle.putString("displayName", mWorkReportValDTO.getTitle());
            bundle.putLong("organizationId", mOrganizationId);
            if (isFormV2) {
                FragmentLaunch.launch(mActivity, WorkReportFormV2EditFragment.class.getName(), bundle);
            } else {
                FragmentLaunch.launch(mActivity, WorkReportWriteReportFragment.class.getName(), bundle);
            }
            return true;
        }
        if (item.getItemId() == R.id.menu_action_workreport_detail_delete) {
            showDeleteConfirmDialog();
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void initData() {
        getWorkReportValDetailRequest(); // 工作日报详情
    }

    private void initListener() {
        mSrlWorkReportRefresh.setOnRefreshListener(this);
        mAblWorkReportDetailAppBarLayout.addOnOffsetChangedListener(this);

        mTvWorkReportDetailReporterMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Toggles the receiver list and swaps the label text and the arrow icon to match
                // the new state.
                if (mRlWorkReportReciverListContainer.getVisibility() == View.VISIBLE) {
                    mRlWorkReportReciverListContainer.setVisibility(View.GONE);
                    mTvWorkReportDetailReporterMore.setText("更多信息");
                    mIvWorkReportDetailReporterMoreArrow.setBackgroundResource(R.drawable.workreport_detail_arrow_down_icon);
                } else {
                    mRlWorkReportReciverListContainer.setVisibility(View.VISIBLE);
                    mTvWorkReportDetailReporterMore.setText("隐藏");
                    mIvWorkReportDetailReporterMoreArrow.setBackgroundResource(R.drawable.workreport_detail_arrow_up_icon);
                }
            }
        });

        // The fixed comment title bar and its pinned copy each have a comment icon, and both open
        // the same input dialog.
        mIvWorkReportDetailComment1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showCommentInput();
            }
        });
        mIvWorkReportDetailComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput();
            }
        });

        // When the comment list asks for more, the presenter loads the next comment page.
        // onLoadMore below triggers this from scrolling.
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });

        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        // 头像
        mCivWorkReportDetailReporterAvator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mWorkReportValDTO != null
                        && (mWorkReportValDTO.getApplierUserId() != null || mWorkReportValDTO.getApplierDetailId() != null)) {
                    ContactInfoFragment.newInstance(mActivity, mWorkReportValDTO.getApplierUserId(), mWorkReportValDTO.getApplierDetailId(), null, true, mOrganizationId);
                }
            }
        });
        // Both toggle buttons share one listener, which tells them apart by view id.
        mTvToggleLast.setOnClickListener(mildClickListener);
        mTvToggleNext.setOnClickListener(mildClickListener);

        updateCommentUIListener();
    }

    /**
     * Binds all views, sets up the toolbar and creates the comment presenter, the comment view
     * holder, the form controller and the progress states.
     */
    private void initViews() {
        mSrlWorkReportRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContentContainer = (CoordinatorLayout) findViewById(R.id.content_container);

        mAblWorkReportDetailAppBarLayout = (AppBarLayout) findViewById(R.id.abl_workreport_detail_app_bar_layout);
        mLlWorkReportDetailTitleContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_title_container);
        mLlWorkReportDetailInfoContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_info_container);
        mTvWorkReportDetailReportTitle = (TextView) findViewById(R.id.tv_workreport_detail_report_title);
        mTvWorkReportDetailReportTime = (TextView) findViewById(R.id.tv_workreport_detail_report_time);

        mTbWorkReportDetailToolbar = (Toolbar) findViewById(R.id.tb_workreport_detail_toolbar);
        mTvWorkReportDetailToolbarTitle = (TextView) findViewById(R.id.tv_workreport_detail_toolbar_title);

        mLlWorkReportDetailContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_container);
        mTvWorkReportDetailUpdateTime = (TextView) findViewById(R.id.tv_workreport_detail_update_time);
        mCivWorkReportDetailReporterAvator = (CircleImageView) findViewById(R.id.civ_workreport_detail_reporter_avator);
        mTvWorkReportDetailReporterName = (TextView) findViewById(R.id.tv_workreport_detail_reporter_name);
        mTvWorkReportDetailReporterWriteTimeLabel = (TextView) findViewById(R.id.tv_workreport_detail_reporter_write_time_label);
        mTvWorkReportDetailReporterWriteTime = (TextView) findViewById(R.id.tv_workreport_detail_reporter_write_time);
        mTvWorkReportDetailReporterMore = (TextView) findViewById(R.id.tv_workreport_detail_reporter_more);
        mIvWorkReportDetailReporterMoreArrow = (ImageView) findViewById(R.id.iv_workreport_detail_reporter_more_arrow);
        mRlWorkReportReciverListContainer = (RelativeLayout) findViewById(R.id.relative_workreport_reciver_list_container);
        mTvWorkReportDetailReciverListLabel = (TextView) findViewById(R.id.tv_workreport_detail_reciver_list_label);
        mTvWorkReportDetailReciverList = (TextView) findViewById(R.id.tv_workreport_detail_reciver_list);

        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mllCommentTitleBar1 = (LinearLayout) findViewById(R.id.workreport_detail_comment_title_bar1);
        mTvWorkReportDetailCommentCount1 = (TextView) mllCommentTitleBar1.findViewById(R.id.tv_workreport_detail_comment_count);
        mIvWorkReportDetailComment1 = (ImageView) mllCommentTitleBar1.findViewById(R.id.iv_workreport_detail_comment);
        mllCommentTitleBar2 = (LinearLayout) findViewById(R.id.workreport_detail_comment_title_bar2);
        mTvWorkReportDetailCommentCount2 = (TextView) mllCommentTitleBar2.findViewById(R.id.tv_workreport_detail_comment_count);
        mIvWorkReportDetailComment2 = (ImageView) mllCommentTitleBar2.findViewById(R.id.iv_workreport_detail_comment);

        mFlWorkReportDetailCommentContainer = (FrameLayout) findViewById(R.id.fragment_workreport_detail_comment_container);

        mllToggleContainer = (LinearLayout) findViewById(R.id.workreport_dtail_toggle_container);
        mTvToggleLast = (TextView) findViewById(R.id.tv_workreport_detail_toggle_last);
        mTvToggleNext = (TextView) findViewById(R.id.tv_workreport_detail_toggle_next);
        mToggleDivide = findViewById(R.id.workreport_detail_divide);

        // Pull-to-refresh is switched off. The layout is still used as the anchor view of the
        // comment input dialog and as the target of the presenter's setRefreshing calls.
        mSrlWorkReportRefresh.setEnabled(false);

        mTbWorkReportDetailToolbar.setNavigationIcon(R.drawable.uikit_navigator_back_btn_selector);
        setSupportActionBar(mTbWorkReportDetailToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDefaultDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);

        mTvWorkReportDetailToolbarTitle.setText("日报");

        // The presenter is created before the view holder so the holder can bind the presenter's
        // own list instance.
        mCommentPresent = new CommentPresent(this, this);
        mCommentViewHolder = new CommentRecycleViewHolder(this, mFlWorkReportDetailCommentContainer);
        mCommentViewHolder.setNestedScrollingEnabled(false);
        // The holder shares this list object. loadComment therefore clears it in place instead of
        // replacing it, which keeps the binding valid.
        mCommentViewHolder.setData(mCommentPresent.getList());

        mFormLayoutController = new FormLayoutController(this);

        // Shows the loading state over the content until the first detail response or error
        // arrives.
        mProgress = new UiProgress(mActivity, this);
        mProgress.attach(mContainer, mContentContainer);
        mProgress.loading();
    }

    /**
     * Moves one step through list. Example: with position 3, last loads index 2 and next loads
     * index 4; if 4 equals list.size(), that click fetches the next page instead.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (position < 0) {
                return;
            }
            if (v.getId() == R.id.tv_workreport_detail_toggle_last) {
                loadReportByPositon(position - 1);
            } else if (v.getId() == R.id.tv_workreport_detail_toggle_next) {
                loadReportByPositon(position + 1);
            }
        }
    };

    /**
     * Reads the extras into fields and decodes the JSON list and query. Example: an organizationId
     * extra of 0 keeps the workbench organization, while 77 replaces it.
     */
    private void parseArgument() {
        mInputMethodManager = (InputMethodManager) ModuleApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mReportId = extras.getLong("reportId", 0);
            mReportValId = extras.getLong("reportValId", 0);

            gsonTag = extras.getString("key_report_val_list");
            commandTag = extras.getString("key_report_val_command");

            long orgId = extras.getLong("organizationId", 0);
            mOrganizationId = orgId <= 0 ? mOrganizationId : orgId;
            mReportType = extras.getInt("workreport_type", 1);
        }
        // A missing or empty list string leaves list null and isListReport false, so the screen
        // shows a single report with no toggles.
        if (!Utils.isNullString(gsonTag)) {
            list = GsonHelper.newGson().fromJson(gsonTag, new TypeToken<List<WorkReportValDTO>>() {
            }.getType());
            isListReport = list != null && list.size() > 0;
        }
        // A present query enables paging from the start. Later, each page response sets hasNext
        // from its nextPageOffset.
        if (!Utils.isNullString(commandTag)) {
            listWorkReportsValCommand = GsonHelper.newGson().fromJson(commandTag, ListWorkReportsValCommand.class);
            hasNext = true;
        } else {
            hasNext = false;
        }
        // Used as the toolbar background while the app bar is collapsed, in onOffsetChanged.
        mDivideDrawable = mActivity.getResources().getDrawable(R.drawable.uikit_navigator_divider_white_icon);
    }

    /**
     * Hides the toggles first so they can't be pressed while a report is loading. They are shown
     * again by updateToggleUI when the response or a known error arrives.
     */
    private void getWorkReportValDetailRequest() {
        showToggleUI(false);
        WorkReportValIdCommand command = new WorkReportValIdCommand();
        // Zero ids are sent as null, in line with how the list launch stores absent ids.
        command.setReportId(mReportId == 0 ? null : mReportId);
        command.setReportValId(mReportValId == 0 ? null : mReportValId);
        GetWorkReportValDetailRequest request = new GetWorkReportValDetailRequest(ModuleApplication.getContext(), command);
        request.setId(REQUEST_GET_WORKREPORT_VAL_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Uses the same id convention as the detail request. Success runs updateReportByDelete, and
     * failure shows a toast in onRestError or onRestStateChanged.
     */
    private void deleteWorkReportVal() {
        WorkReportValIdCommand command = new WorkReportValIdCommand();
        command.setReportId(mReportId == 0 ? null : mReportId);
        command.setReportValId(mReportValId == 0 ? null : mReportValId);
        DeleteWorkReportValRequest request = new DeleteWorkReportValRequest(ModuleApplication.getContext(), command);
        request.setId(REQUEST_DELETE_WORKREPORT_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Splits every SUBFORM field whose value holds more than one sub-form entry into separate
     * SUBFORM fields, one entry each, named by the original title plus a 1-based index. Example:
     * [A, S with 3 entries, B] becomes [A, S1, S2, S3, B]. The passed list is changed in place and
     * returned, and null input gives a new empty list.
     */
    private List<GeneralFormFieldDTO> dealFormData(List<GeneralFormFieldDTO> oldFields) {
        if (oldFields == null) {
            return new ArrayList<>();
        }
        // 处理子表单
        int dataCount = oldFields.size();
        for (int i = 0; i < dataCount; i++) {
            GeneralFormFieldDTO entry = oldFields.get(i);
            GeneralFormFieldType type = GeneralFormFieldType.fromCode(entry.getFieldType());
            if (type.equals(GeneralFormFieldType.SUBFORM)) {
                String values = entry.getFieldValue();
                String oldTitle = entry.getFieldName();

                // An empty value or an entry list of one or fewer leaves the field untouched, so a
                // single sub-form keeps its title without a suffix.
                if (!Utils.isNullString(values)) {
                    GeneralFormSubFormValue subFormValue = GsonHelper.newGson().fromJson(values, GeneralFormSubFormValue.class);
                    // 子表单内容
                    List<GeneralFormSubFormValueDTO> newValueList = subFormValue.getSubForms();

                    if (newValueList != null && newValueList.size() > 1) {
                        List<GeneralFormFieldDTO> addFields = new ArrayList<>(); // 新子项
                        for (int j = 0; j < newValueList.size(); j++) {
                            GeneralFormSubFormValueDTO valueDTO = newValueList.get(j);
                            // Each new field wraps exactly one entry in its own
                            // GeneralFormSubFormValue and is serialized back to JSON, the same
                            // shape the original field value had.
                            GeneralFormSubFormValue currentSubFormValue = new GeneralFormSubFormValue();

                            List<GeneralFormSubFormValueDTO> currentSubFormList = new ArrayList<>();
                            currentSubFormList.add(valueDTO);
                            currentSubFormValue.setSubForms(currentSubFormList);

                            GeneralFormFieldDTO currentSubValueFormFileDTO = new GeneralFormFieldDTO();
                            currentSubValueFormFileDTO.setFieldType(GeneralFormFieldType.SUBFORM.getCode());
                            currentSubValueFormFileDTO.setFieldValue(GsonHelper.newGson().toJson(currentSubFormValue));
                            currentSubValueFormFileDTO.setFieldName(oldTitle + String.valueOf(j + 1));
                            addFields.add(currentSubValueFormFileDTO);
                        }
                        // Removing the field and then inserting at the same index keeps the new
                        // fields where the original stood.
                        oldFields.remove(i);
                        oldFields.addAll(i, addFields);
                        // The bound is refreshed because the list grew. i moves to the last
                        // inserted field, so the loop's i++ lands on the field after them.
                        // Example: splitting at i=1 into 3 fields sets i to 3, and the loop
                        // continues at 4.
                        dataCount = oldFields.size();
                        i += addFields.size() - 1;
                    }
                }
            }
        }
        return oldFields;
    }

    /**
     * Both items follow isMySelf. The null checks cover calls that come before onCreateOptionsMenu
     * has run.
     */
    private void showMenu() {
        if (isMySelf) {
            if (mMenuActionWorkReportDetailEdit != null) {
                mMenuActionWorkReportDetailEdit.setVisible(true);
            }
            if (mMenuActionWorkReportDetailDelete != null) {
                mMenuActionWorkReportDetailDelete.setVisible(true);
            }
        } else {
            if (mMenuActionWorkReportDetailEdit != null) {
                mMenuActionWorkReportDetailEdit.setVisible(false);
            }
            if (mMenuActionWorkReportDetailDelete != null) {
                mMenuActionWorkReportDetailDelete.setVisible(false);
            }
        }
    }

    /**
     * Built once and then reused. Item 0 is the confirmation text row, item 1 starts the delete,
     * and clicks on any other id do nothing.
     */
    private void showDeleteConfirmDialog() {
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> options = new ArrayList<>();
            options.add(new BottomDialogItem(0, "确定删除？删除后将无法恢复", 2));

            options.add(new BottomDialogItem(1, "删除", 1));
            mBottomDialog = new BottomDialog(mActivity, options, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    switch (item.getId()) {
                        case 1:
                            deleteWorkReportVal();
                            break;
                    }
                }
            });
        }

        mBottomDialog.show();
    }

    /**
     * Prepares the screen for a freshly loaded report: it hides the pinned comment bar and the
     * toolbar title, shows the content and expands the app bar.
     */
    private void resetLayout() {
        mllCommentTitleBar2.setVisibility(View.GONE);
        mTvWorkReportDetailToolbarTitle.setVisibility(View.GONE);

        mProgress.loadingSuccess();
        // 计算之前，滚动到顶部
        mAblWorkReportDetailAppBarLayout.setExpanded(true);

        // The scroll to the top is posted with a 200 ms delay on the app bar view, so it runs
        // after the expand call has been issued.
        mAblWorkReportDetailAppBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 滚动到起始位置
                mNsvContainer.smoothScrollTo(0, 0);
            }
        }, 200);
    }


    /**
     * Used when switching report or after the shown report was edited. It shows the loading state
     * again before requesting.
     */
    private void updateWorkReportValDetail() {
        mProgress.loading();
        getWorkReportValDetailRequest();
    }

    /**
     * Returns true only for the three known detail error codes. The list request just clears the
     * loading state, and a failed delete hides the progress dialog and shows a toast.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        boolean ret = false;
        switch (request.getId()) {
            case REQUEST_LIST_WORKREPORTS_VAL:
                mProgress.loadingSuccess();
                break;
            case REQUEST_GET_WORKREPORT_VAL_DETAIL:
                // 10001 shows the server's own description. 10002 and 10003 show fixed messages
                // with their own icons. Any other code shows the generic error with a retry text.
                switch (errorCode) {
                    case 10001:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,
                                errorDescription, null);
                        ret = true;
                        break;
                    case 10002:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,
                                "该汇报已被作者删除", null);
                        ret = true;
                        break;
                    case 10003:
                        mProgress.error(R.drawable.uikit_blankpage_only_inside_icon,
                                "您无权查看该汇报", null);
                        ret = true;
                        break;
                    default:
                        mProgress.error(
                                R.drawable.uikit_blankpage_no_wifi_icon,
                                getResources().getString(R.string.workreport_request_error),
                                getResources().getString(R.string.workreport_request_retry));
                        break;
                }
                // For the known codes the toggle buttons, hidden when the request started, come
                // back, so the user can still move to a neighbouring report. For other errors they
                // stay hidden.
                if (ret) {
                    updateToggleUI();
                }
                break;
            case REQUEST_DELETE_WORKREPORT_VAL:
                hideProgress();
                ToastManager.show(mActivity, "删除失败");
                break;
        }

        // Clearing the callback stops further notifications for this request from reaching the
        // activity.
        request.setRestCallback(null);

        return ret;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // DONE on a delete request shows the deleting progress dialog. QUIT is handled as a
        // failure for each request kind and then drops the callback.
        switch (state) {
            case DONE:
                switch (request.getId()) {
                    case REQUEST_LIST_WORKREPORTS_VAL:
                        break;
                    case REQUEST_GET_WORKREPORT_VAL_DETAIL:
                        // do nothing
                        break;
                    case REQUEST_DELETE_WORKREPORT_VAL:
                        showProgress("删除中");
                        break;
                }
                break;
            case QUIT:
                switch (request.getId()) {
                    case REQUEST_LIST_WORKREPORTS_VAL:
                        mProgress.loadingSuccess();
                        break;
                    case REQUEST_GET_WORKREPORT_VAL_DETAIL:
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon,
                                getResources().getString(R.string.workreport_request_error),
                                getResources().getString(R.string.workreport_request_retry));
                        break;
                    case REQUEST_DELETE_WORKREPORT_VAL:
                        hideProgress();
                        ToastManager.show(mActivity, "删除失败");
                        break;
                }
                request.setRestCallback(null);
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_WORKREPORTS_VAL:
                // Submitted and received page requests share one id, so the response class decides
                // how the page is unwrapped.
                ListWorkReportsValResponse listWorkReportsValResponse = null;
                if (response instanceof ListSubmittedWorkReportsValRestResponse) {
                    listWorkReportsValResponse = ((ListSubmittedWorkReportsValRestResponse) response).getResponse();
                } else if (response instanceof ListReceivedWorkReportsValRestResponse) {
                    listWorkReportsValResponse = ((ListReceivedWorkReportsValRestResponse) response).getResponse();
                }

                if (listWorkReportsValResponse != null) {
                    // A null offset ends paging. The query's offset is advanced only when another
                    // page exists.
                    nextPageOffset = listWorkReportsValResponse.getNextPageOffset();
                    List<WorkReportValDTO> reportVals = listWorkReportsValResponse.getReportVals();
                    hasNext = nextPageOffset != null;
                    if (nextPageOffset != null) {
                        listWorkReportsValCommand.setPageOffset(nextPageOffset);
                    }

                    // An empty page keeps the current report and refreshes the toggles, so next
                    // turns off when hasNext is false. Otherwise the page is appended and
                    // position+1 is loaded. Example: size 20 at position 19 plus 10 new items
                    // loads index 20, the first new one.
                    if (reportVals == null || reportVals.isEmpty()) {
                        updateToggleUI();
                        resetLayout();
                    } else {
                        list.addAll(reportVals);
                        loadReportByPositon(position + 1);
                    }
                } else {
                    // A response of neither class only ends the loading state.
                    mProgress.loadingSuccess();
                }
                break;
            case REQUEST_GET_WORKREPORT_VAL_DETAIL:
                // Handles the detail response: it stores the report, works out ownership, then
                // updates the menu, the content, the toggles and the layout in that order.
                GetWorkReportValDetailRestResponse detailRestResponse = (GetWorkReportValDetailRestResponse) response;

                mWorkReportValDTO = detailRestResponse.getResponse();
                Long applierUserId = mWorkReportValDTO.getApplierUserId();
                Long userId = UserCacheSupport.get(mActivity).getId();
                // Ownership needs both ids to be non-null and equal by value, so a missing cached
                // user or a missing applier id counts as not one's own report.
                isMySelf = userId != null && applierUserId != null && userId.longValue() == applierUserId.longValue();
                showMenu();
                parseWorkReportDetailValDTO(mWorkReportValDTO);
                updateToggleUI();
                resetLayout();
                break;
            case REQUEST_DELETE_WORKREPORT_VAL:
                hideProgress();
                ToastManager.show(mActivity, "删除成功");
                // Other screens learn of the deleted ids through this event before the screen
                // moves to a neighbour or closes.
                if (mWorkReportValDTO != null) {
                    EventBus.getDefault().post(new WorkReportDelectedEvent(mWorkReportValDTO.getReportId(), mWorkReportValDTO.getReportValId()));
                }
                updateReportByDelete();
                break;
        }

        return true;
    }

    /*
     * 解析并展示{@link WorkReportValDTO}
     */
    private void parseWorkReportDetailValDTO(WorkReportValDTO valDTO) {
        if (valDTO == null) {
            return;
        }
        String title = valDTO.getTitle() == null ? "" : valDTO.getTitle();
        Timestamp updateTime = valDTO.getUpdateTime();
        String reportTimeText = TextUtils.isEmpty(valDTO.getReportTimeText()) ? "" : valDTO.getReportTimeText();
        List<WorkReportReceiverDTO> workReportReciverDTOList = valDTO.getReceiverDtos();
        valDTO.getReceiverNames();
        valDTO.getReadStatus();
        String ownerToken = valDTO.getOwnerToken();
        Timestamp createTime = valDTO.getCreateTime(); // 日报提交时间
        valDTO.getApplierUserId();
        String applierUserAvatar = valDTO.getApplierUserAvatar(); // 提交人用户头像
        String applierName = valDTO.getApplierName(); // 日报提交人名称
        valDTO.getApplierDetailId();
        valDTO.getReportType();

        // Legacy fields are split by dealFormData before the format check, so this runs even when
        // the v2 fields are the ones shown.
        List<com.taltevo.rest.general_approval.GeneralFormFieldDTO> valuesV1 = dealFormData(valDTO.getValues());
        List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> valuesV2 = valDTO.getValues_v2();

        // 加载评论列表
        loadComment(ownerToken);
        mTvWorkReportDetailToolbarTitle.setText(title);
        mTvWorkReportDetailReportTitle.setText(title);
        RequestManager.applyPortrait(mCivWorkReportDetailReporterAvator, R.drawable.logon_gender_male_unselected_icon, applierUserAvatar);
        mTvWorkReportDetailReportTime.setText(reportTimeText);
        mTvWorkReportDetailReporterName.setText(applierName);

        // The edited-at line shows only when the update time exists and differs from the creation
        // time. Equal timestamps mean the report was never edited.
        if (updateTime != null && updateTime.getTime() != createTime.getTime()) {
            mTvWorkReportDetailUpdateTime.setVisibility(View.VISIBLE);
            mTvWorkReportDetailUpdateTime.setText("最后编辑于：" + WorkReportDateUtil.formatYYYYMDHHMM(updateTime.getTime()));
        } else {
            mTvWorkReportDetailUpdateTime.setVisibility(View.GONE);
        }

        mTvWorkReportDetailReporterWriteTime.setText(WorkReportDateUtil.formatYYYYMDHHMM(createTime.getTime()));
        mTvWorkReportDetailReciverList.setText(getReceiverNames(workReportReciverDTOList));

        // A non-empty v2 field list takes priority. Otherwise the split legacy fields are shown
        // through OACaseInfoViewGroup.
        if (CollectionUtils.isNotEmpty(valuesV2)) {
            isFormV2 = true;
            updateFormUI(valuesV2);
        } else {
            isFormV2 = false;
            OACaseInfoViewGroup formInfoViewGroup = new OACaseInfoViewGroup(mActivity);
            View formInfoView = formInfoViewGroup.getView();

            // The container is emptied first so that switching reports does not stack forms.
            mLlWorkReportDetailContainer.removeAllViews();
            mLlWorkReportDetailContainer.addView(formInfoView);

            formInfoViewGroup.bindData(valuesV1);
        }
    }

    /**
     * Shows the title and the divider background in the toolbar once the app bar has scrolled at
     * least the height of the header title container, and removes them when it scrolls back.
     * Example: with a container 120 px high, offset -130 shows them and -100 hides them. Checking
     * the current visibility avoids resetting the views on every offset callback.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // show Toolbar title
        boolean shown = mTvWorkReportDetailToolbarTitle.getVisibility() == View.VISIBLE ? true : false;
        boolean action = Math.abs(verticalOffset) >= mLlWorkReportDetailTitleContainer.getHeight() ? true : false;
        // 向上滚动
        if (!shown && action) {
            mTvWorkReportDetailToolbarTitle.setVisibility(View.VISIBLE);
            mTbWorkReportDetailToolbar.setBackgroundDrawable(mDivideDrawable);
        } else if (shown && !action) {
            // 向下滚动
            mTvWorkReportDetailToolbarTitle.setVisibility(View.GONE);
            mTbWorkReportDetailToolbar.setBackgroundDrawable(null);
        }
    }

    /**
     * Restores comment paging to its start by setting hasMore and clearing the page anchor.
     */
    @Override
    public void onRefresh() {
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
    }

    /*
     * 更新上下页切换ui
     */
    private void updateToggleUI() {
        position = getCurrentPositionById();
        if (list != null && list.size() > 1 && position > -1) {
            showToggleUI(true);
            // At index 0 with at least two entries, position can't also be the last index, so next
            // is enabled here.
            if (position == 0) {
                mTvToggleLast.setEnabled(false);
                if (!hasNext && position == list.size() - 1) {
                    mTvToggleNext.setEnabled(false);
                } else {
                    mTvToggleNext.setEnabled(true);
                }
            } else if (position < list.size() - 1) {
                mTvToggleLast.setEnabled(true);
                mTvToggleNext.setEnabled(true);
            } else {
                mTvToggleLast.setEnabled(true);
                mTvToggleNext.setEnabled(hasNext);
            }
        } else {
            position = -1;
            showToggleUI(false);
        }
    }

    private void showToggleUI(boolean show) {
        mllToggleContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mToggleDivide.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /*
     * @desc 动态更新指定编号的日报内容
     */
    private void loadReportByPositon(int index) {
        if (index < 0) {
            return;
        }
        if (index >= list.size()) {
            mProgress.loading();
            listWorkReportsVal(); // 加载更多
        } else {
            WorkReportValDTO valDTO = list.get(index);
            mReportId = valDTO.getReportId();
            mReportValId = valDTO.getReportValId();
            updateWorkReportValDetail();
        }
    }

    /*
     * 获取当前汇报在列表中的位置
     */
    private int getCurrentPositionById() {
        if (list == null || list.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            WorkReportValDTO valDTO = list.get(i);
            long reportId = (valDTO.getReportId() == null ? 0 : valDTO.getReportId());
            long reportValId = (valDTO.getReportValId() == null ? 0 : valDTO.getReportValId());
            if (reportId == mReportId
                    && reportValId == mReportValId) {
                valDTO.setReadStatus((byte) 1);
                return i;
            }
        }
        return -1;
    }

    /**
     * Value 2 selects submitted reports. Every other report type pages through received reports.
     */
    private void listWorkReportsVal() {
        // 2: 提交的汇报列表
        if (mReportType == 2) {
            listSubmittedWorkReportsVal();
        } else {
            listReceiveWorkReportsVal();
        }
    }

    /**
     * 加载收到的汇报列表的下一页
     */
    public void listReceiveWorkReportsVal() {
        ListReceivedWorkReportsValRequest request = new ListReceivedWorkReportsValRequest(ModuleApplication.getContext(), listWorkReportsValCommand);
        request.setId(REQUEST_LIST_WORKREPORTS_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 加载提交的汇报列表的下一页
     */
    public void listSubmittedWorkReportsVal() {
        ListSubmittedWorkReportsValRequest request = new ListSubmittedWorkReportsValRequest(ModuleApplication.getContext(), listWorkReportsValCommand);
        request.setId(REQUEST_LIST_WORKREPORTS_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /*
     * @desc 日报删除后的UI层更新
     */
    private void updateReportByDelete() {
        if (position >= 0) {
            list.remove(position);
            position--;
        }
        if (mllToggleContainer.getVisibility() == View.VISIBLE) {
            if (mTvToggleNext.isEnabled()) {
                loadReportByPositon(position + 1);
            } else if (mTvToggleLast.isEnabled()) {
                loadReportByPositon(position);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


    /**
     * Clears the presenter's list in place, refreshes the adapter, resets the page anchor and sets
     * the owner token, and only then loads the first page, so the load uses the new report's token
     * from the start.
     */
    private void loadComment(String ownerToken) {
        List<CommentDTOWrapper> list = mCommentPresent.getList();
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();

        mCommentPresent.clearPageAnchor();
        mCommentPresent.setOwnToken(ownerToken);
        mCommentPresent.loadCommentList();
    }

    /**
     * Joins receiver names with newlines and skips null entries. Example: [A, null, B] gives
     * "A\nB", and a null list gives an empty string.
     */
    private String getReceiverNames(List<WorkReportReceiverDTO> dtoList) {
        StringBuffer receiverNames = new StringBuffer();
        if (dtoList != null) {
            int size = dtoList.size();
            int lastIndex = size - 1;
            WorkReportReceiverDTO dto;
            for (int i = 0; i < size; i++) {
                dto = dtoList.get(i);
                if (dto != null) {
                    receiverNames.append(dto.getName());
                    if (i < lastIndex) {
                        receiverNames.append("\n");
                    }
                }
            }
        }
        return receiverNames.toString();
    }

    /**
     * Creates the input dialog once, anchored on the refresh layout, and reuses it. Text is sent
     * together with the picked images, while a voice recording closes the dialog and is uploaded
     * with the AUDIO content type.
     */
    private void showCommentInput() {
        if (mForumInputDialog == null) {
            mForumInputDialog = new ForumInputDialog(this, mSrlWorkReportRefresh);
            mForumInputDialog.setOnForumInputListener(new ForumInputDialog.OnForumInputListener() {
                @Override
                public void sendText(String text) {
                    mCommentPresent.sendText(text, mForumInputDialog.getImages());
                }

                @Override
                public void sendRecord(String content, int duration) {
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(content), 0);
                }
            });
            // Dismissing the dialog with empty text resets the hint, the images and the reply
            // target, so the next opening starts fresh. Typed text is kept as a draft.
            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            });
        }

        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }


    /**
     * A count of zero or less shows the empty view and a plain label. Otherwise both title bars
     * show the count in parentheses. Example: 3 gives 评论(3).
     */
    @Override
    public void updateCommentCount(long commentCount) {
        showEmptyView(commentCount <= 0);
        if (commentCount <= 0) {
            mTvWorkReportDetailCommentCount1.setText("评论");
            mTvWorkReportDetailCommentCount2.setText("评论");
        } else {
            mTvWorkReportDetailCommentCount1.setText("评论" + "(" + commentCount + ")");
            mTvWorkReportDetailCommentCount2.setText("评论" + "(" + commentCount + ")");
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        mCommentViewHolder.showEmptyView(isShow);
    }

    @Override
    public String getCameraPicturePath() {
        return mForumInputDialog.getCameraPicturePath();
    }

    /**
     * Opens the input, replaces its text with the given sequence, drops any picked images and
     * toggles the soft keyboard.
     */
    @Override
    public void focusReplyComment(CharSequence sequence) {
        showCommentInput();
        mForumInputDialog.clearInput(sequence.toString());
        mForumInputDialog.clearPreviewImg();
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Does nothing until the dialog exists. After the preview is shown, focus returns to the text
     * field after 80 ms.
     */
    @Override
    public void showPreviewImg(List<Image> list) {
        if (null != mForumInputDialog) {
            mForumInputDialog.showPreviewImg(list);
            mForumInputDialog.inputHideAll();
            mForumInputDialog.inputRevert();
            mForumInputDialog.getEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mForumInputDialog.setFocusEdit();
                }
            }, 80);
        }
    }

    /**
     * Closes the dialog and clears its text and the reply target. The picked images are left as
     * they are.
     */
    @Override
    public void inputReset() {
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean enabled) {
        mSrlWorkReportRefresh.setRefreshing(enabled);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void setLoading(boolean isLoading) {
        mCommentViewHolder.setLoading(isLoading);
    }

    @Override
    public void showProgressMsg(String message) {
        showProgress(message);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Both the error and network-blocked callbacks rerun initData, which hides the toggles and
     * requests the detail again.
     */
    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    /*
     * 评论吸顶效果的监听
     */
    private void updateCommentUIListener() {
        mNsvContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                mllCommentTitleBar1.getLocationOnScreen(location);
                int x = location[0];//获取组件当前位置的横坐标
                int y = location[1];//获取组件当前位置的纵坐标
                if (y <= DensityUtils.getStatusBarHeight(mActivity) + mllCommentTitleBar1.getHeight() + DensityUtils.dp2px(ModuleApplication.getContext(), 10)) {
                    mllCommentTitleBar2.setVisibility(View.VISIBLE);
                } else {
                    if (mllCommentTitleBar2.getVisibility() == View.VISIBLE) {
                        mllCommentTitleBar2.setVisibility(View.GONE);
                    }
                }
                // Every scroll also checks whether the comment list has reached the screen and
                // needs its next page.
                onLoadMore();
            }
        });
    }

    /**
     * Asks the holder for more comments when the top of the last visible comment item lies within
     * the display height. Nothing happens before the holder has a visible item.
     */
    public void onLoadMore() {
        if (mCommentViewHolder != null && mCommentViewHolder.getLastVisibleItemView() != null) {

            int[] location = new int[2];
            mCommentViewHolder.getLastVisibleItemView().getLocationOnScreen(location);
            if (location[1] <= DensityUtils.displayHeight(this)) {
                mCommentViewHolder.onLoadMore();
            }
        }
    }

    /**
     * Reloads only for an edit event (isWrite false) whose two ids match the shown report. Events
     * about new reports or other reports are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportWriteReport(WorkReportWriteReportEvent event) {
        long reportId = event.getReportId();
        long reportValId = event.getReportValId();
        if (event.isWrite() == false && mReportId == reportId && mReportValId == reportValId) {
            updateWorkReportValDetail();
        }
    }

    /**
     * Clears the container and, for a non-empty list, inflates a read-only vertical form for the
     * current organization.
     */
    private void updateFormUI(List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> values) {
        mLlWorkReportDetailContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(values)) {
            final FormLayoutController.Config config = new FormLayoutController.Config();
            config.isEditMode = false;
            config.isVerticalViewer = true;
            config.orgId = mOrganizationId;

            mLlWorkReportDetailContainer.addView(
                mFormLayoutController.inflateLayout(values, config));
        }
    }

}
