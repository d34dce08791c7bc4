/*
 * Shows one workflow case. It loads the case brief by id and renders a status banner, the latest
 * lane log, a module-specific case-info view, the supervisor row and the action buttons, then
 * turns button taps into server calls or follow-up screens. The launch helpers pack the case id,
 * user type, module id, status and evaluate flag into extras, which parseArguments reads back
 * before the views are built. Every REST call reports to this activity, which routes responses by
 * request id. Most submissions, EventBus events and activity results reload the brief through
 * getFlowCaseDetailById, which re-renders the screen via showLogList.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.form.rest.GetGeneralFormValueByIdRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.ChooseNodeDialog;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.propertyrepair.PaySuccessActivity;
import com.taltevo.android.vendor.modual.resourcereservation.event.FinishFlowCaseEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.workflow.adapter.ChooseMoreAdapter;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnPropertyRepairWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnReservationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.android.vendor.modual.workflow.rest.DeleteFlowCaseRequest;
import com.taltevo.android.vendor.modual.workflow.rest.FireButtonRequest;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseBriefRequest;
import com.taltevo.android.vendor.modual.workflow.rest.ListAheadFlowNodesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.flow.DeleteFlowCaseCommand;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseGoToProcessDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowCaseType;
import com.taltevo.rest.flow.FlowCaseUserDTO;
import com.taltevo.rest.flow.FlowConstants;
import com.taltevo.rest.flow.FlowEntityType;
import com.taltevo.rest.flow.FlowEventLogDTO;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.FlowNodeLogDTO;
import com.taltevo.rest.flow.FlowNodeRejectType;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.flow.GetFlowCaseBriefCommand;
import com.taltevo.rest.flow.GetFlowCaseBriefRestResponse;
import com.taltevo.rest.flow.ListAheadFlowNodesCommand;
import com.taltevo.rest.flow.ListAheadFlowNodesRestResponse;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作流-活动详情
 */
@Router(value = {"workflow/detail"}, longParams = {"flowCaseId", "moduleId"}, stringParams = {"flowUserType"})
public class FlowCaseSimpleDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String TAG = FlowCaseSimpleDetailActivity.class.getSimpleName();

    // Extra keys shared by the launch helpers, parseArguments and the @Router parameter names,
    // which use the same strings.
    public static final String FLOW_CASE_ID = "flowCaseId";
    public static final String FLOW_USER_TYPE = "flowUserType";
    public static final String MODULE_ID = "moduleId";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_EVALUATE_FLAG = "evaluate_flag";

    // Request ids that onRestComplete, onRestError and onRestStateChanged switch on; with
    // REQUEST_REMOVE (4) and REQUEST_GET_FORM_VALUE (5) they must stay distinct, or responses
    // would be routed to the wrong branch.
    public static final int GET_FLOW_CASE_DETAIL = 1;
    public static final int FIRE_BUTTON = 3;

    public FrameLayout mContainer;
    public LinearLayout mContainerContent;

    public LinearLayout mLayoutLastTrack;
    public LinearLayout mLayoutStatus;
    public LinearLayout mLayoutStatusSign;
    public TextView mTvStatus;
    public ImageView mImgStatus;

    public TextView mTvStatusContent;
    public TextView mTvStatusTime;

    // mCaseInfo hosts the module-specific view from mBciw, and mButtonContainer holds the action
    // buttons that showLogList clears and rebuilds on every load.
    public FrameLayout mCaseInfo;
    public LinearLayout mButtonContainer;

    public UiProgress mUiProgress;

    public LinearLayout mLayoutSupervisor;
    public TextView mTvSupervisor;

    public Bundle mBundle;
    // Latest case brief from the server, null until the first load succeeds; the button handlers,
    // getBaseInfo, fireButton and listAheadFlowNodes read it directly, so they must only run after
    // a load.
    public FlowCaseBriefDTO mFlowCaseDetailDto;

    // -1 when the extra is missing; fireButton and removeTask send this id, while process and
    // listAheadFlowNodes use the id inside mFlowCaseDetailDto.
    public long mFlowCaseId;
    public String mFlowUserType;
    public long mModuleId;
    // Starts as the status passed in the intent and is replaced by the server's status after each
    // load; it drives the status banner and whether the delete menu is visible.
    public byte mStatus;
    public byte mEvaluateFlag;
    // Case-info view and button listener chosen by module id in initView; the view falls back to
    // the default mapping but the listener may stay null, which handleButtonClick treats as result
    // 0.
    public BaseCaseInfoView mBciw;
    public BaseOnWorkflowButtonListener mBowb;
    // Both dialogs are created lazily and rebuilt whenever they are not showing; see showPopup and
    // showChooseNodeDialog.
    public PopupWindow mPopupWindow;
    public BottomDialog mRemoveDialog;
    public ChooseNodeDialog mChooseNodeDialog;
    public final int REQUEST_REMOVE = 4;

    /**
     * 通过formValueId请求formV2的数据
     */
    public Long mFormValueId;
    public final int REQUEST_GET_FORM_VALUE = 5;
    // Filled by the REQUEST_GET_FORM_VALUE response and passed with the brief to mBciw.bindData.
    public GeneralFormValueDTO mGeneralFormValueDTO;

    /**
     * 当前泳道信息，NO_STEP按钮据此处理表单跳转
     */
    public FlowLaneLogDTO curFlowLaneLogDto;
    // Set only when a NO_STEP button forwarded to a form route; onResume consumes it once to
    // reload the case after the user comes back.
    public boolean isHandleNoStepRouter;
    public boolean isShowDetail = true;

    // Translates a general-task relation type into a FlowCaseSearchType code, then lets the Byte
    // overload of getFlowCaseDetailBundle turn that into a user type. For example, CARBON_COPY
    // becomes SUPERVISOR and then FlowUserType.SUPERVISOR. An unknown or null searchType leaves
    // the code null, which ends as NO_USER. Unlike the for-result helpers, it starts the screen
    // without flags and without asking for a result.
    public static void actionActivity(Context context, Long flowCaseId, Byte searchType, Long moduleId, byte status, byte evaluateFlag) {
        Byte flowUserType = null;
        GeneralTaskRelationType type = GeneralTaskRelationType.fromCode(searchType);
        if (null != type) {
            switch (type) {
                case TODO_LIST:
                    flowUserType = FlowCaseSearchType.TODO_LIST.getCode();
                    break;
                case DONE_LIST:
                    flowUserType = FlowCaseSearchType.DONE_LIST.getCode();
                    break;
                case APPLY:
                    flowUserType = FlowCaseSearchType.APPLIER.getCode();
                    break;
                case CARBON_COPY:
                    flowUserType = FlowCaseSearchType.SUPERVISOR.getCode();
                    break;
            }
        }
        Bundle bundle = getFlowCaseDetailBundle(flowCaseId, flowUserType, moduleId, status, evaluateFlag);
        Intent intent = new Intent(context, FlowCaseSimpleDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // Here searchType is already a FlowCaseSearchType code, so the GeneralTaskRelationType
    // translation done in actionActivity is skipped.
    public static void actionActivityForResult(Activity activity, Long flowCaseId, Byte searchType, Long moduleId, byte status, byte evaluateFlag) {
        Bundle bundle = getFlowCaseDetailBundle(flowCaseId, searchType, moduleId, status, evaluateFlag);
        actionActivityForResult(activity, bundle);
    }

    public static void actionActivityForResult(Activity activity, Long flowCaseId, String flowUserType, Long moduleId, byte status, byte evaluateFlag) {
        Bundle bundle = getFlowCaseDetailBundle(flowCaseId, flowUserType, moduleId, status, evaluateFlag);
        actionActivityForResult(activity, bundle);
    }

    // CLEAR_TOP with SINGLE_TOP makes Android clear any activities above an existing instance of
    // this screen in the task and reuse it, instead of stacking a second detail screen; the caller
    // gets the result under request code 0.
    public static void actionActivityForResult(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, FlowCaseSimpleDetailActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 0);
    }

    public static Bundle getFlowCaseDetailBundle(Long flowCaseId, Byte searchType, Long moduleId, byte status, byte evaluateFlag) {
        String flowUserType;
        if (null == searchType) {
            searchType = -1;
        }
        FlowCaseSearchType flowCaseSearchType = FlowCaseSearchType.fromCode(searchType);
        if (null == flowCaseSearchType) {
            return getFlowCaseDetailBundle(flowCaseId, FlowUserType.NO_USER.getCode(), moduleId, status, evaluateFlag);
        }
        switch (flowCaseSearchType) {
            case APPLIER:
                flowUserType = FlowUserType.APPLIER.getCode();
                break;
            case TODO_LIST:
            case DONE_LIST:
                flowUserType = FlowUserType.PROCESSOR.getCode();
                break;
            case SUPERVISOR:
                flowUserType = FlowUserType.SUPERVISOR.getCode();
                break;
            default:
                flowUserType = FlowUserType.NO_USER.getCode();
                break;
        }
        return getFlowCaseDetailBundle(flowCaseId, flowUserType, moduleId, status, evaluateFlag);
    }

    // Null ids are stored as -1, the same default parseArguments uses, so a null id and a missing
    // id look the same to the screen; flowUserType may be stored as null.
    public static Bundle getFlowCaseDetailBundle(Long flowCaseId, String flowUserType, Long moduleId, byte status, byte evaluateFlag) {
        Bundle bundle = new Bundle();
        bundle.putLong(FlowCaseSimpleDetailActivity.FLOW_CASE_ID, null == flowCaseId ? -1 : flowCaseId);
        bundle.putString(FlowCaseSimpleDetailActivity.FLOW_USER_TYPE, flowUserType);
        bundle.putLong(FlowCaseSimpleDetailActivity.MODULE_ID, null == moduleId ? -1 : moduleId);
        bundle.putByte(FlowCaseSimpleDetailActivity.EXTRA_STATUS, status);
        bundle.putByte(FlowCaseSimpleDetailActivity.EXTRA_EVALUATE_FLAG, evaluateFlag);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init because initView looks up its views; the guard keeps
        // EventBus from registering this instance twice.
        setContentView(R.layout.activity_flowcase_simple_detail);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppManager.addActivity(this);
        init();

        // Re-runs onCreateOptionsMenu now that mFlowUserType and mStatus have been parsed from the
        // intent.
        invalidateOptionsMenu();
    }

    // Order matters. parseArguments fills mModuleId and mBundle, which initView uses to pick the
    // case-info view. initView assigns mLayoutSupervisor, which initListener attaches to. initData
    // starts the first load only after mUiProgress exists.
    private void init() {
        parseArguments();
        initView();
        initListener();
        initData();
    }

    // Returns null until the first successful load.
    public FlowCaseBriefDTO getFlowCaseDetailDto() {
        return mFlowCaseDetailDto;
    }

    private void initData() {
        getFlowCaseDetailById();
    }

    private void initListener() {
        // Taps on the supervisor row are ignored until the case brief has loaded.
        mLayoutSupervisor.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != mFlowCaseDetailDto) {
                    ChooseSupervisorActivity.actionActivity(FlowCaseSimpleDetailActivity.this, WorkbenchHelper.getOrgId(), mFlowCaseId);
                }
            }
        });
    }

    private void initView() {
        mContainer = findViewById(R.id.container);
        mContainerContent = findViewById(R.id.container_content);

        mLayoutLastTrack = findViewById(R.id.layout_last_track);
        mLayoutStatus = findViewById(R.id.layout_status);
        mLayoutStatusSign = findViewById(R.id.layout_status_sign);

        mTvStatus = findViewById(R.id.tv_status);
        mImgStatus = findViewById(R.id.img_status);
        mTvStatusContent = findViewById(R.id.tv_status_content);
        mTvStatusTime = findViewById(R.id.tv_status_time);

        mCaseInfo = findViewById(R.id.case_info);
        mButtonContainer = findViewById(R.id.button_container);

        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mContainer, mContainerContent);
        mUiProgress.loading();

        // A negative mModuleId, such as the -1 default, keeps the DEFAULT mapping, and any other
        // value is looked up with fromCode. Without intent extras mModuleId stays 0, so
        // fromCode(0) is used.
        CaseInfoViewMapping caseInfoViewMapping = CaseInfoViewMapping.DEFAULT;
        if (mModuleId >= 0) {
            caseInfoViewMapping = CaseInfoViewMapping.fromCode(mModuleId);
        }
        mBciw = CaseInfoViewMapping.newInstanceView(caseInfoViewMapping, this, mBundle);
        mBowb = CaseInfoViewMapping.newIntanceListener(caseInfoViewMapping);


        // Only the view has a fallback; mBowb can stay null and is checked where handleButtonClick
        // uses it.
        if (mBciw == null) {
            mBciw = CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.DEFAULT, this, mBundle);
        }

        View view = mBciw.getView();
        mCaseInfo.addView(view);

        // Opens the full track list for the loaded case; showLogList hides this row for DUMB
        // cases.
        mLayoutLastTrack.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ShowFlowCaseTrackActivity.actionActivity(FlowCaseSimpleDetailActivity.this, mFlowCaseDetailDto.getId(), mFlowUserType);
            }
        });

        // These two views are looked up last, but still inside initView, so initListener can use
        // them.
        mLayoutSupervisor = findViewById(R.id.layout_supervisor);
        mTvSupervisor = findViewById(R.id.tv_supervisor);
    }

    private void parseArguments() {
        // Without extras every field keeps its Java default (0 or null) rather than -1.
        mBundle = getIntent().getExtras();
        if (null == mBundle) {
            return;
        }
        mFlowCaseId = mBundle.getLong(FLOW_CASE_ID, -1);
        mFlowUserType = mBundle.getString(FLOW_USER_TYPE);
        mModuleId = mBundle.getLong(MODULE_ID, -1);
        mStatus = mBundle.getByte(EXTRA_STATUS, (byte) 0);
        mEvaluateFlag = mBundle.getByte(EXTRA_EVALUATE_FLAG, (byte) 0);
    }

    private void getFlowCaseDetailById() {
        // The extra progress dialog is skipped when getProgress() reports 1. In either case the
        // GET_FLOW_CASE_DETAIL id routes the result to onRestComplete, which stores the brief and
        // calls showLogList.
        if (mUiProgress.getProgress() != 1) {
            showProgress();
        }
        GetFlowCaseBriefCommand command = new GetFlowCaseBriefCommand();
        command.setFlowCaseId(mFlowCaseId);
        GetFlowCaseBriefRequest request = new GetFlowCaseBriefRequest(this, command);
        request.setId(GET_FLOW_CASE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Called only from showLogList when hasFormV2 is true; its response, under
    // REQUEST_GET_FORM_VALUE, finishes the case-info binding that showLogList deferred.
    private void getGeneralFormValue() {
        GetGeneralFormValueByIdCommand cmd = new GetGeneralFormValueByIdCommand();
        cmd.setFormValueId(mFormValueId);
        GetGeneralFormValueByIdRequest request = new GetGeneralFormValueByIdRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_GET_FORM_VALUE);
        executeRequest(request.call());
    }

    // Re-renders the screen from mFlowCaseDetailDto on every reload; it clears the button
    // container first, so repeated calls do not duplicate buttons.
    private void showLogList() {
        if (null == mFlowCaseDetailDto) {
            return;
        }

        // mStatus here is the server status set in onRestComplete; a status outside the four
        // handled codes hides the banner.
        if (mStatus == FlowCaseStatus.PROCESS.getCode()) {
            mLayoutStatus.setVisibility(View.VISIBLE);
            mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_020));
            mTvStatus.setText("处理中");
            mImgStatus.setBackgroundResource(R.drawable.task_management_details_processing_icon);
        } else if (mStatus == FlowCaseStatus.FINISHED.getCode()) {
            mLayoutStatus.setVisibility(View.VISIBLE);
            mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_014));
            mTvStatus.setText("已完成");
            mImgStatus.setBackgroundResource(R.drawable.task_management_details_completed_icon);
        } else if (mStatus == FlowCaseStatus.ABSORTED.getCode()) {
            mLayoutStatus.setVisibility(View.VISIBLE);
            mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_106));
            mTvStatus.setText("已取消");
            mImgStatus.setBackgroundResource(R.drawable.task_management_details_cancel_icon);
        } else if (mStatus == FlowCaseStatus.SUSPEND.getCode()) {
            mLayoutStatus.setVisibility(View.VISIBLE);
            mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_099));
            mTvStatus.setText("暂缓");
            mImgStatus.setBackgroundResource(R.drawable.task_management_details_suspend_icon);
        } else {
            mLayoutStatus.setVisibility(View.GONE);
        }

        // DUMB cases have no track to open, so the last-track row is hidden.
        if (mFlowCaseDetailDto.getCaseType().equalsIgnoreCase(FlowCaseType.DUMB.getCode()))
            mLayoutLastTrack.setVisibility(View.GONE);
        else
            mLayoutLastTrack.setVisibility(View.VISIBLE);

        if (null != mFlowCaseDetailDto.getCurrentLane()) {
            // Kept for handleNoStepRouter, which reads this lane's current node when a NO_STEP
            // button is pressed; it is only replaced when the brief has a current lane.
            curFlowLaneLogDto = mFlowCaseDetailDto.getCurrentLane();

            List<FlowEventLogDTO> logDList = mFlowCaseDetailDto.getCurrentLane().getLogs();
            // With logs, the banner shows the last log's text and the case's last step time. A
            // null last step time becomes 0, and the time view is hidden when DateUtils returns an
            // empty string.
            if (null != logDList && mFlowCaseDetailDto.getCurrentLane().getLogs().size() > 0) {
                int size = mFlowCaseDetailDto.getCurrentLane().getLogs().size();
                FlowEventLogDTO dto = mFlowCaseDetailDto.getCurrentLane().getLogs().get(size - 1);

                String status = dto.getLogContent();
                if (null != status) {
                    mTvStatusContent.setText(status);
                }

                long time = null == mFlowCaseDetailDto.getLastStepTime() ? 0 : mFlowCaseDetailDto.getLastStepTime().getTime();
                String timeStr = DateUtils.getTime(time);
                if (TextUtils.isEmpty(timeStr)) {
                    mTvStatusTime.setVisibility(View.GONE);
                } else {
                    mTvStatusTime.setText(timeStr);
                }

            } else {
                // Without logs, the lane name and lane enter time are shown instead; an enter time
                // of 0 or null leaves the time view as it was.
                String laneName = mFlowCaseDetailDto.getCurrentLane().getLaneName();
                long laneEnterTime = null == mFlowCaseDetailDto.getCurrentLane().getLaneEnterTime() ? 0 : mFlowCaseDetailDto.getCurrentLane().getLaneEnterTime();
                if (laneName != null) {
                    mTvStatusContent.setText(laneName);
                }
                if (0 != laneEnterTime) {
                    String time = DateUtils.getTime(laneEnterTime);
                    if (null != time) {
                        mTvStatusTime.setText(time);
                    }
                }
            }
        }

        // Without a form value id, the info view is bound now with no form. Otherwise binding
        // waits for getGeneralFormValue's response, so the view gets the brief and the form value
        // together.
        if (!hasFormV2()) {
            mBciw.bindData(mFlowCaseDetailDto, null);
        } else {
            getGeneralFormValue();
        }

        // 操作按钮
        mButtonContainer.removeAllViews();
        final List<FlowButtonDTO> allButtons = mFlowCaseDetailDto.getAllButtons();
        if (CollectionUtils.isNotEmpty(allButtons)) {
            mButtonContainer.setVisibility(View.VISIBLE);
            List<FlowButtonDTO> showButtons = new ArrayList<>();
            final List<FlowButtonDTO> moreButtons = new ArrayList<>();
            // With more than four buttons, the first three are shown in reverse behind a synthetic
            // button with id -100, and the rest go to the popup. Example with A to F: showButtons
            // becomes [synthetic, C, B, A] and moreButtons [D, E, F]. Four or fewer are all shown
            // reversed, so A, B, C, D are added as D, C, B, A.
            if (allButtons.size() > 4) {
                showButtons.addAll(allButtons.subList(0, 3));
                Collections.reverse(showButtons);
                FlowButtonDTO flowButtonDTO = new FlowButtonDTO();
                flowButtonDTO.setButtonName("更多");
                flowButtonDTO.setId(-100L);
                showButtons.add(0, flowButtonDTO);
                moreButtons.addAll(allButtons.subList(3, allButtons.size()));
            } else {
                showButtons.addAll(allButtons);
                //反转集合顺序
                Collections.reverse(showButtons);
            }
            for (final FlowButtonDTO flowButtonDTO : showButtons) {
                if (flowButtonDTO == null)
                    continue;
                // Each button is inflated without attaching, then added and given weight 1 with
                // width 0, so the buttons split the container's width equally.
                MaterialButton button = (MaterialButton) LayoutInflater.from(this).inflate(R.layout.button_flow_case_layout, mButtonContainer, false);
                mButtonContainer.addView(button);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                layoutParams.weight = 1;
                layoutParams.width = 0;
                button.setLayoutParams(layoutParams);
                button.setText(flowButtonDTO.getButtonName());
                button.setLines(1);
                button.setEllipsize(TextUtils.TruncateAt.END);
                // The -100 id set above marks the synthetic button, which opens the popup with
                // moreButtons; every other button goes to handleButtonClick.
                if (flowButtonDTO.getId() != null && flowButtonDTO.getId() == -100) {
                    button.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            showPopup(v, moreButtons);
                        }
                    });
                } else {
                    button.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            handleButtonClick(flowButtonDTO);
                        }
                    });
                }
            }
        } else {
            mButtonContainer.setVisibility(View.GONE);
        }

        // 抄送人
        if (null != mFlowCaseDetailDto.getSupervisor() && CollectionUtils.isNotEmpty(mFlowCaseDetailDto.getSupervisor().getSupervisor())) {
            mLayoutSupervisor.setVisibility(View.VISIBLE);
            // Three or more supervisors show the first name plus the total count through the
            // work_flow_supervisor_member_count format; fewer are joined with ", ". Example: names
            // A, null, B build "A, B, " and the last two characters are cut, giving "A, B". If
            // every name is null the text is empty.
            if (mFlowCaseDetailDto.getSupervisor().getSupervisor().size() >= 3) {
                String showName = mFlowCaseDetailDto.getSupervisor().getSupervisor().get(0).getUserName();
                mTvSupervisor.setText(getString(R.string.work_flow_supervisor_member_count, showName, mFlowCaseDetailDto.getSupervisor().getSupervisor().size()));
            } else {
                StringBuilder showName = new StringBuilder();
                for (FlowCaseUserDTO dto : mFlowCaseDetailDto.getSupervisor().getSupervisor()) {
                    if (dto != null && dto.getUserName() != null) {
                        showName.append(dto.getUserName()).append(", ");
                    }
                }
                if (showName.length() >= 2) {
                    showName.delete(showName.length() - 2, showName.length());
                }
                mTvSupervisor.setText(showName.toString());
            }
        } else {
            // With no supervisors a placeholder text is shown, so the row is visible in both
            // branches.
            mTvSupervisor.setText("无");
            mLayoutSupervisor.setVisibility(View.VISIBLE);
        }
    }

    // Shows the overflow buttons in a popup a third of the screen wide, placed just above the
    // button container; it returns early for a null anchor or an empty list.
    private void showPopup(View v, final List<FlowButtonDTO> moreButtons) {
        if (v == null) {
            return;
        }
        if (CollectionUtils.isEmpty(moreButtons)) {
            return;
        }
        // The popup and its adapter are rebuilt whenever the popup is not showing, so the adapter
        // and the item listener always use the current moreButtons list.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_work_flow_details_more_pop, null);
            ListView listView = layout.findViewById(R.id.list_pop);
            listView.setAdapter(new ChooseMoreAdapter(FlowCaseSimpleDetailActivity.this, moreButtons));
            listView.setOnItemClickListener(new OnMildItemClickListener() {
                @Override
                public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the same moreButtons list the adapter was built from, so
                    // the tapped row maps to its button.
                    FlowButtonDTO flowButtonDTO = moreButtons.get(position);
                    handleButtonClick(flowButtonDTO);
                    mPopupWindow.dismiss();
                }
            });
            // The final true makes the popup focusable; with outside touch enabled and a
            // background drawable set, a touch outside dismisses it.
            mPopupWindow = new PopupWindow(layout, DensityUtils.displayWidth(this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // y is the container's top on screen minus the popup height, so the popup's bottom edge
        // meets the top of the button row.
        if (!mPopupWindow.isShowing()) {
            int[] outLocation = new int[2];
            mButtonContainer.getLocationOnScreen(outLocation);
            int height = mPopupWindow.getContentView().getMeasuredHeight();
            if (height == 0) {
                // 尚未测量时按条目数估算高度
                int line = moreButtons.size();
                // Example: three items on a screen where 48dp is 96px give 3 * 96 + 3 + 10 = 301
                // px.
                height = line * StaticUtils.dpToPixel(48) + line + 10;
            }
            mPopupWindow.showAtLocation(mButtonContainer, Gravity.NO_GRAVITY, outLocation[0], outLocation[1] - height);
        }
    }

    // An unknown step type gets an unsupported-button dialog, and a NO_STEP button first tries the
    // form route. After that, the module listener's result decides the path. With 1 or 3 the
    // screen only reloads. With 0 or 2 the button goes through the built-in switch. Any other
    // result does nothing.
    private void handleButtonClick(FlowButtonDTO flowButtonDTO) {
        if (null == flowButtonDTO) {
            return;
        }
        final FlowStepType flowStepType = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
        if (null == flowStepType) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.work_flow_unsupport_button_type_title)
                    .setMessage(R.string.work_flow_unsupport_button_type_message)
                    .setPositiveButton(R.string.task_btn_know, null)
                    .show();
            return;
        }

        if (flowStepType == FlowStepType.NO_STEP) {
            // NO_STEP 按钮可能需要跳转到表单路由
            boolean isHandle = handleNoStepRouter(flowButtonDTO);
            if (isHandle) {
                return;
            }
        }

        final int onWorkflowButtonClickResult = null != mBowb ? mBowb.onWorkflowButtonClick(this, flowButtonDTO, mFlowCaseDetailDto) : 0;
        if (onWorkflowButtonClickResult == 1 || onWorkflowButtonClickResult == 3) {
            // The approve-like steps are APPROVE_STEP, REJECT_STEP, ABSORT_STEP, SUSPEND_STEP and
            // ABORT_SUSPEND_STEP; process uses the same set to decide on confirmation.
            boolean isApprove =
                    flowStepType.getCode().equals(FlowStepType.APPROVE_STEP.getCode()) ||
                            flowStepType.getCode().equals(FlowStepType.REJECT_STEP.getCode()) ||
                            flowStepType.getCode().equals(FlowStepType.ABSORT_STEP.getCode()) ||
                            flowStepType.getCode().equals(FlowStepType.SUSPEND_STEP.getCode()) ||
                            flowStepType.getCode().equals(FlowStepType.ABORT_SUSPEND_STEP.getCode());
            // Here the confirm button only reloads the case; result 1 asks for confirmation first,
            // while result 3, or a step that is not approve-like, reloads at once.
            if (isApprove && onWorkflowButtonClickResult == 1) {
                new AlertDialog.Builder(FlowCaseSimpleDetailActivity.this)
                        .setMessage(String.format("确定执行%1$s操作?", flowButtonDTO.getButtonName()))
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getFlowCaseDetailById();
                            }
                        })
                        .create().show();
            } else {
                getFlowCaseDetailById();
            }
            return;
        } else if (onWorkflowButtonClickResult == 0 || onWorkflowButtonClickResult == 2) {
            // The listener result is passed on to process, where 0 asks for confirmation before
            // firing an approve-like step and 2 fires it directly.
            switch (flowStepType) {
                case REMINDER_STEP:
                case SUPERVISE:
                case SUSPEND_STEP:
                case ABORT_SUSPEND_STEP:
                case NO_STEP:
                case START_STEP:
                case APPROVE_STEP:
                case TRANSFER_STEP:
                case COMMENT_STEP:
                case ABSORT_STEP:
                case END_STEP:
                    process(flowButtonDTO, flowStepType, onWorkflowButtonClickResult);
                    break;
                case REJECT_STEP:
                    // A reject whose target node is chosen by the processor first checks through
                    // listAheadFlowNodes that earlier nodes exist; any other reject goes straight
                    // to process.
                    if (flowButtonDTO.getGotoNodeType() != null && FlowNodeRejectType.fromCode(flowButtonDTO.getGotoNodeType()) == FlowNodeRejectType.PROCESSOR_CHOOSE) {
                        listAheadFlowNodes(flowButtonDTO, flowStepType, onWorkflowButtonClickResult);
                    } else {
                        process(flowButtonDTO, flowStepType, onWorkflowButtonClickResult);
                    }
                    break;
                case EVALUATE_STEP:
                    // Opens EvaluateTaskActivity for a result, using fields of the loaded brief;
                    // getCreateTime must be non-null, because its time is read unconditionally.
                    Long creatorId = mFlowCaseDetailDto.getApplyUserId();
                    Long flowCaseId = mFlowCaseDetailDto.getId();
                    Long nodeId = mFlowCaseDetailDto.getCurrentNodeId();
                    String content = mFlowCaseDetailDto.getTitle();
                    String categoryName = mFlowCaseDetailDto.getModuleName();
                    String desc = mFlowCaseDetailDto.getContent();
                    long createDate = mFlowCaseDetailDto.getCreateTime().getTime();
                    Byte status = mFlowCaseDetailDto.getStatus();

                    EvaluateTaskActivity.actionActivityForResult(this, creatorId, flowCaseId, nodeId, content, categoryName, desc, createDate, status);
                    break;
                case GO_TO_PROCESS:
                    // One target case opens FlowCaseDetailActivity as PROCESSOR directly, and
                    // several open the choose-node dialog; a null or empty list does nothing. Null
                    // module id and status are passed as 0.
                    List<FlowCaseGoToProcessDTO> goToProcessFlowCaseDTOs = flowButtonDTO.getGoToProcessFlowCase();
                    if (null != goToProcessFlowCaseDTOs && goToProcessFlowCaseDTOs.size() > 0) {
                        if (goToProcessFlowCaseDTOs.size() == 1) {
                            Long flowCaseId1 = goToProcessFlowCaseDTOs.get(0).getId();
                            Long moduleId = mFlowCaseDetailDto.getModuleId() == null ? 0 : mFlowCaseDetailDto.getModuleId();
                            byte status1 = mFlowCaseDetailDto.getStatus() == null ? 0 : mFlowCaseDetailDto.getStatus();
                            FlowCaseDetailActivity.actionActivityForResult(this, flowCaseId1, FlowUserType.PROCESSOR.getCode(), moduleId, status1, mEvaluateFlag);
                        } else {
                            showChooseNodeDialog(goToProcessFlowCaseDTOs);
                        }
                    }

                    break;
                default:
                    new AlertDialog.Builder(FlowCaseSimpleDetailActivity.this)
                            .setTitle(R.string.work_flow_unsupport_button_type_title)
                            .setMessage(R.string.work_flow_unsupport_button_type_message)
                            .setPositiveButton(R.string.task_btn_know, null)
                            .show();
                    break;
            }
        }
    }

    /**
     * 当前节点配置了表单路由时，根据formRouteType跳转到该表单，返回是否已处理
     */
    private boolean handleNoStepRouter(FlowButtonDTO flowButtonDTO) {
        // The flag is cleared first, so a button that is not routed never triggers the reload in
        // onResume.
        isHandleNoStepRouter = false;
        boolean isProcessor = false;
        if (curFlowLaneLogDto != null && curFlowLaneLogDto.getCurrentNode() != null) {
            // Routing is only considered when the saved lane's current node reports isCurrentNode
            // as TRUE; with no saved lane or node the method returns false.
            isProcessor = TrueOrFalseFlag.fromCode(curFlowLaneLogDto.getCurrentNode().getIsCurrentNode()) == TrueOrFalseFlag.TRUE;
        }
        if (isProcessor && flowButtonDTO != null) {
            String formRouter = null;
            if (flowButtonDTO.getFormRouteType() == null) {
                return false;
            }
            // formRouteType 1 or 2 asks for a form route, and formRelationType picks where the
            // router comes from: 1 reads the direct relation, 2 the form config. Any other value,
            // or a missing router, returns false, and the button continues on the normal path.
            boolean isHandleFormRouter = flowButtonDTO.getFormRouteType().byteValue() == 1 || flowButtonDTO.getFormRouteType().byteValue() == 2;
            if (isHandleFormRouter) {
                FlowNodeLogDTO currentNodeLogDTO = curFlowLaneLogDto.getCurrentNode();
                Byte formRelationType = currentNodeLogDTO.getFormRelationType();
                if (formRelationType != null) {
                    if (formRelationType.byteValue() == 1 && currentNodeLogDTO.getFormDirectRelation() != null) {
                        formRouter = currentNodeLogDTO.getFormDirectRelation().getFormRouter();
                    } else if (formRelationType.byteValue() == 2 && currentNodeLogDTO.getFormConfigDTO() != null) {
                        formRouter = currentNodeLogDTO.getFormConfigDTO().getFormRouter();
                    }
                    if (formRouter != null) {
                        // The forward carries the case id and route type as a query string; for
                        // example, case 123 with type 2 gives flowCaseId=123&formRouteType=2.
                        StringBuilder cmd = new StringBuilder();
                        cmd.append("flowCaseId=").append(mFlowCaseId);
                        cmd.append("&").append("formRouteType=").append(flowButtonDTO.getFormRouteType());
                        ModuleDispatchingController.forward(this, null, formRouter, cmd.toString());
                        isHandleNoStepRouter = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Null and 0 both mean the case has no v2 form value.
    private boolean hasFormV2() {
        return null != mFormValueId && mFormValueId != 0;
    }

    // Shows a progress dialog and deletes the case; the REQUEST_REMOVE response sets RESULT_OK,
    // posts UpdateWorkflowEvent and closes this screen.
    private void removeTask() {
        showProgress("");
        DeleteFlowCaseCommand cmd = new DeleteFlowCaseCommand();
        cmd.setFlowCaseId(mFlowCaseId);

        DeleteFlowCaseRequest request = new DeleteFlowCaseRequest(this, cmd);
        request.setId(REQUEST_REMOVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Reloads only when the event names the case already loaded; before the first load, or for a
    // non-positive id, the event is ignored.
    @Subscribe
    public void getRefreshFlowCaseEvent(RefreshFlowCaseEvent event) {
        long flowCaseId = event.getFlowCaseId();
        Long currentFlowCaseId = mFlowCaseDetailDto == null ? null : mFlowCaseDetailDto.getId();
        if (currentFlowCaseId != null && flowCaseId > 0 && flowCaseId == currentFlowCaseId) {
            getFlowCaseDetailById();
        }
    }

    // Same id check as getRefreshFlowCaseEvent; the reload refreshes the supervisor row after a
    // supervisor change.
    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event) {
        long flowCaseId = event.getFlowCaseId();
        Long currentFlowCaseId = mFlowCaseDetailDto == null ? null : mFlowCaseDetailDto.getId();
        if (currentFlowCaseId != null && flowCaseId > 0 && flowCaseId == currentFlowCaseId) {
            getFlowCaseDetailById();
        }
    }

    // Packs the title, create time, content, status and module name of the loaded case; it needs a
    // loaded brief with non-null create time and status, since both are unboxed.
    public Bundle getBaseInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("title", mFlowCaseDetailDto.getTitle());
        bundle.putLong("createTime", mFlowCaseDetailDto.getCreateTime().getTime());
        bundle.putString("content", mFlowCaseDetailDto.getContent());
        bundle.putByte("status", mFlowCaseDetailDto.getStatus());
        bundle.putString("moduleName", mFlowCaseDetailDto.getModuleName());
        return bundle;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match onCreate and calls the info view's onDestroy. It
        // clears the static back-reference in ShowFlowCaseTrackActivity only if it still points to
        // this instance.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mBciw != null) {
            mBciw.onDestroy();
        }
        if (ShowFlowCaseTrackActivity.mActivity == this) {
            ShowFlowCaseTrackActivity.mActivity = null;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errMsg) {
        // The two special error codes are checked before the request id, so they get the same
        // dialog whichever request failed. 10010 shows only a titled dialog. 10008 shows a dialog
        // whose button puts the page back into loading and reloads the case.
        hideProgress();
        if (errorCode == 10010) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.my_task_reminder_limit)
                    .setPositiveButton(R.string.my_task_know, null)
                    .show();
            return true;
        }

        // 该节点任务已被处理
        if (errorCode == 10008) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("该节点任务已被处理")
                    .setPositiveButton(R.string.my_task_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUiProgress.loading();
                            getFlowCaseDetailById();
                        }
                    })
                    .show();
            return true;
        }

        switch (request.getId()) {
            case GET_FLOW_CASE_DETAIL:
                mUiProgress.apiError();
                return false;
            case FIRE_BUTTON:
                // 100015 counts as a reject failure only when fireButton built the request with
                // REJECT_STEP, since fireButton stores the step type on it; other submission
                // failures show a generic toast.
                if (errorCode == 100015 && request instanceof FireButtonRequest && ((FireButtonRequest) request).getFlowStepType() == FlowStepType.REJECT_STEP) {
                    //驳回错误
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.work_flow_reject_failed)
                            .setMessage(R.string.work_flow_reject_node_not_enter_error)
                            .setPositiveButton(R.string.known, null)
                            .create().show();
                    return true;
                } else {
                    ToastManager.toast(this, R.string.my_task_submit_error);
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            case GET_FLOW_CASE_DETAIL:
                mFlowCaseDetailDto = ((GetFlowCaseBriefRestResponse) response).getResponse();
                // A null brief is treated like an API error.
                if (null == mFlowCaseDetailDto) {
                    mUiProgress.apiError();
                    return false;
                }
                // mStatus and mFormValueId are updated before showLogList because it reads both;
                // invalidateOptionsMenu then re-checks the delete menu against the new status.
                mStatus = mFlowCaseDetailDto.getStatus();
                mFormValueId = mFlowCaseDetailDto.getFormValueId();
                showLogList();
                mUiProgress.loadingSuccess();
                invalidateOptionsMenu();
                break;
            case FIRE_BUTTON:
                FireButtonRestResponse restResponse = (FireButtonRestResponse) response;
                // The step type is read from the response. Reminder and supervise only show
                // dialogs and do not reload. Suspend and abort-suspend reload, set RESULT_OK and
                // post UpdateWorkflowEvent. Every other known type toasts and reloads without
                // setting a result. An unknown type does nothing.
                FlowStepType flowStepType = FlowStepType.fromCode(restResponse.getResponse().getFlowStepType());
                if (null != flowStepType) {
                    switch (flowStepType) {
                        // 催办情况（REMINDER_STEP）需要弹出提示
                        case REMINDER_STEP:
                            new AlertDialog.Builder(this)
                                    .setTitle(R.string.my_task_reminder_success)
                                    .setMessage(R.string.my_task_reminder_message)
                                    .setPositiveButton(R.string.my_task_confirm, null)
                                    .show();
                            break;
                        case SUPERVISE:
                            new AlertDialog.Builder(this).setTitle("督办成功")
                                    .setTitle("催办成功")
                                    .setMessage("处理人已收到催办消息")
                                    .setPositiveButton(R.string.my_task_confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                            break;
                        case SUSPEND_STEP:
                            ToastManager.toast(this, "暂缓成功");
                            getFlowCaseDetailById();
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(new UpdateWorkflowEvent());
                            break;
                        case ABORT_SUSPEND_STEP:
                            ToastManager.toast(this, "取消暂缓成功");
                            getFlowCaseDetailById();
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(new UpdateWorkflowEvent());
                            break;
                        default:
                            ToastManager.toast(this, R.string.my_task_submit_success);
                            getFlowCaseDetailById();
                            break;
                    }

                }
                break;
            case REQUEST_REMOVE:
                hideProgress();
                setResult(RESULT_OK);
                EventBus.getDefault().post(new UpdateWorkflowEvent());
                finish();
                break;
            case REQUEST_GET_FORM_VALUE:
                // Completes the binding deferred by showLogList, passing the brief together with
                // the form value.
                mGeneralFormValueDTO = ((GetGeneralFormValueByIdRestResponse) response).getResponse();
                mBciw.bindData(mFlowCaseDetailDto, mGeneralFormValueDTO);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // getFlowCaseDetailById shows the detail load's progress itself, so RUNNING only shows
        // progress for button submissions and the form-value load. A QUIT of the detail load sets
        // UiProgress to no-network or blocked, depending on connectivity, and returns; a QUIT of a
        // submission shows a toast.
        switch (state) {
            case QUIT:
                hideProgress();
                switch (request.getId()) {
                    case GET_FLOW_CASE_DETAIL:
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            mUiProgress.networkNo();
                        } else {
                            mUiProgress.networkblocked();
                        }
                        return;
                    case FIRE_BUTTON:
                        ToastManager.toast(this, R.string.my_task_submit_quit);
                        break;
                    default:
                        break;
                }
                break;
            case DONE:
                hideProgress();
                break;
            case RUNNING:
                switch (request.getId()) {
                    case FIRE_BUTTON:
                        showProgress();
                        break;
                    case REQUEST_GET_FORM_VALUE:
                        showProgress();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    // All three UiProgress retry hooks reload the case.
    @Override
    public void todoAfterError() {
        getFlowCaseDetailById();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getFlowCaseDetailById();
    }

    @Override
    public void todoAfterEmpty() {
        getFlowCaseDetailById();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The bottom dialog is built once and reused; its single item has id 1. An item id of
        // 65536 returns without asking, and any other id asks for confirmation before removeTask.
        if (item.getItemId() == R.id.menu_more) {
            if (null == mRemoveDialog) {
                ArrayList<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(1, "删除任务记录", 1));
                mRemoveDialog = new BottomDialog(this, items, dialogItem -> {
                    if (dialogItem.id == 65536) {
                        return;
                    }

                    new AlertDialog.Builder(FlowCaseSimpleDetailActivity.this)
                            .setMessage("确定删除该任务记录？")
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    removeTask();
                                }
                            })
                            .create().show();
                });
            }
            mRemoveDialog.show();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again after every load, because onRestComplete calls invalidateOptionsMenu.
        getMenuInflater().inflate(R.menu.menu_more, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_more);
        // The delete menu appears only for the applier, on cases that are finished or aborted.
        // A missing mFlowUserType hides the menu.
        if (FlowUserType.APPLIER.getCode().equalsIgnoreCase(mFlowUserType) && (mStatus == FlowCaseStatus.FINISHED.getCode() || mStatus == FlowCaseStatus.ABSORTED.getCode())) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        return true;
    }

    /**
     * 处理支付结果通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Matches the payment notice by module id and by the order number held in the module's
        // button listener; notices for other orders, or when the listener holds no order number,
        // are ignored. The cast requires that initView created an
        // OnPropertyRepairWorkflowButtonListener for this module.
        if (mModuleId == FlowConstants.PM_TASK_MODULE) {
            //物业报修
            String orderNo = ((OnPropertyRepairWorkflowButtonListener) mBowb).getOrderNo();
            if (!Utils.isNullString(orderNo) && orderNo.equals(event.getOrderNo())) {
                // Status 0 opens PaySuccessActivity; -2 shows a dialog whose button closes this
                // screen; -1 shows a dialog that leaves it open; other statuses do nothing.
                if (event.getStatus() == 0) {
                    PaySuccessActivity.actionActivityForResult(this);
                } else if (event.getStatus() == -2) {
                    new AlertDialog.Builder(this).setMessage("您已取消支付").setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
                } else if (event.getStatus() == -1) {
                    new AlertDialog.Builder(this).setMessage("支付失败，请重试").setPositiveButton("我知道了", null).create().show();
                }
            }
        } else if (mModuleId == FlowConstants.RENTALV2_MODULE) {
            //场地预约
            String orderNo = ((OnReservationWorkflowButtonListener) mBowb).getOrderNo();
            // Matching works as in the repair branch and requires the mapping to have produced an
            // OnReservationWorkflowButtonListener; only status 0 reloads.
            if (!Utils.isNullString(orderNo) && orderNo.equals(event.getOrderNo())) {
                // 取消或失败时不做处理
                if (event.getStatus() == 0) {
                    refresh();
                }
            }
        }
    }

    /**
     * 收到结束事件时关闭详情页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishFlowCaseEvent(FinishFlowCaseEvent event) {
        // The event's contents are not read, so any FinishFlowCaseEvent closes this screen; the
        // isFinishing check avoids finishing twice.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 执行按钮操作
     */
    private void process(final FlowButtonDTO flowButtonDTO, final FlowStepType flowStepType, final int onWorkflowButtonClickResult) {
        // Buttons that need a processor, a subject or a branch choice go to FireButtonActivity;
        // otherwise the button is fired directly. Example: needProcessor null with needSubject 1
        // become 0 and 1, so the submission screen opens.
        Byte needProcessor = flowButtonDTO.getNeedProcessor();
        Byte needSubject = flowButtonDTO.getNeedSubject();
        Byte needSelectBranch = flowButtonDTO.getNeedSelectBranch();
        // 为空时按0处理
        needSelectBranch = null == needSelectBranch ? 0 : flowButtonDTO.getNeedSelectBranch();
        needProcessor = null == needProcessor ? 0 : needProcessor;
        needSubject = null == needSubject ? 0 : needSubject;
        // needProcessor and needSubject are also defaulted to 0 when absent.
        if (needProcessor <= 0 && needSubject <= 0 && needSelectBranch <= 0) {
            boolean isApprove =
                    flowStepType.getCode().equals(FlowStepType.APPROVE_STEP.getCode())
                            || flowStepType.getCode().equals(FlowStepType.REJECT_STEP.getCode())
                            || flowStepType.getCode().equals(FlowStepType.ABSORT_STEP.getCode())
                            || flowStepType.getCode().equals(FlowStepType.SUSPEND_STEP.getCode())
                            || flowStepType.getCode().equals(FlowStepType.ABORT_SUSPEND_STEP.getCode());
            // For approve-like steps the listener result decides confirmation: 0 asks first, and
            // any other value fires at once. Steps that are not approve-like always fire at once.
            if (isApprove) {
                if (onWorkflowButtonClickResult == 0) {
                    new AlertDialog.Builder(FlowCaseSimpleDetailActivity.this)
                            .setMessage(String.format("确定执行%1$s操作?", flowButtonDTO.getButtonName()))
                            .setNegativeButton("取消", (dialog, which) -> {
                            })
                            .setPositiveButton("确定", (dialog, which) -> fireButton(flowButtonDTO.getId(), flowStepType))
                            .create().show();
                } else {
                    fireButton(flowButtonDTO.getId(), flowStepType);
                }
            } else {
                fireButton(flowButtonDTO.getId(), flowStepType);
            }
        } else {
            // 需要进入提交页面填写
            String title = flowButtonDTO.getButtonName();
            // The bean carries what FireButtonActivity needs to submit later; a null organization,
            // condition node or subject-required flag becomes 0.
            FlowCaseFireBean bean = new FlowCaseFireBean();
            bean.setFlowCaseId(mFlowCaseDetailDto.getId());
            bean.setFlowMainId(mFlowCaseDetailDto.getFlowMainId());
            bean.setFlowVersion(mFlowCaseDetailDto.getFlowVersion());
            bean.setModuleId(mFlowCaseDetailDto.getModuleId());
            bean.setModuleType(mFlowCaseDetailDto.getModuleType());
            bean.setStepCount(mFlowCaseDetailDto.getStepCount());
            bean.setCurrentNodeId(mFlowCaseDetailDto.getCurrentNodeId());
            bean.setOrganizationId(mFlowCaseDetailDto.getOrganizationId() == null ? 0 : mFlowCaseDetailDto.getOrganizationId());
            bean.setButtonId(flowButtonDTO.getId());
            bean.setFlowStepType(flowStepType);
            bean.setNeedProcessor(needProcessor);
            bean.setNeedSubject(needSubject);
            bean.setFlowUserType(mFlowUserType);
            bean.setNeedSelectBranch(needSelectBranch);
            bean.setConditionNodeId(flowButtonDTO.getConditionNodeId() == null ? 0 : flowButtonDTO.getConditionNodeId());
            bean.setSubjectRequiredFlag(flowButtonDTO.getSubjectRequiredFlag() == null ? (byte) 0 : flowButtonDTO.getSubjectRequiredFlag());
            bean.setGotoNodeType(flowButtonDTO.getGotoNodeType());
            bean.setGotoNodeName(flowButtonDTO.getGotoNodeName());
            FireButtonActivity.actionActivityForResult(FlowCaseSimpleDetailActivity.this, title, flowStepType, bean);
        }
    }

    /**
     * 驳回到由处理人选择的节点时，先查询可驳回的前置节点
     */
    private void listAheadFlowNodes(FlowButtonDTO flowButtonDTO, FlowStepType flowStepType, int onWorkflowButtonClickResult) {
        // Uses its own callback, so the response bypasses this activity's request-id routing;
        // progress is shown while running and hidden on QUIT or DONE. An empty node list blocks
        // the reject with a toast. A non-empty list only lets process run, without being passed
        // on. Errors return false with no message here.
        ListAheadFlowNodesCommand cmd = new ListAheadFlowNodesCommand();
        cmd.setFlowCaseId(mFlowCaseDetailDto.getId());
        cmd.setFlowMainId(mFlowCaseDetailDto.getFlowMainId());
        cmd.setFlowVersion(mFlowCaseDetailDto.getFlowVersion());
        cmd.setCurrentNodeId(mFlowCaseDetailDto.getCurrentNodeId());
        cmd.setModuleId(mFlowCaseDetailDto.getModuleId());
        cmd.setModuleType(mFlowCaseDetailDto.getModuleType());
        ListAheadFlowNodesRequest request = new ListAheadFlowNodesRequest(this, cmd);

        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errMsg) {
                return false;
            }

            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ListAheadFlowNodesRestResponse aheadFlowNodesRestResponse = (ListAheadFlowNodesRestResponse) response;
                if (CollectionUtils.isEmpty(aheadFlowNodesRestResponse.getResponse())) {
                    ToastManager.show(FlowCaseSimpleDetailActivity.this, "暂不支持驳回至开始节点");
                } else {
                    process(flowButtonDTO, flowStepType, onWorkflowButtonClickResult);
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        hideProgress();
                        break;
                    case RUNNING:
                        showProgress();
                        break;
                    case DONE:
                        hideProgress();
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * 直接提交按钮操作
     */
    private void fireButton(long buttonId, FlowStepType flowStepType) {
        // Sends the button with no content, images, entity or title; the case id comes from the
        // intent and the step count from the loaded brief. Only APPROVE_STEP and TRANSFER_STEP set
        // an entity type. The step type is stored on the request so onRestError can recognise a
        // failed reject.
        FlowFireButtonCommand cmd = new FlowFireButtonCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setButtonId(buttonId);
        cmd.setStepCount(mFlowCaseDetailDto.getStepCount());
        cmd.setContent(null);
        cmd.setImages(null);
        cmd.setEntityId(null);
        cmd.setTitle(null);
        switch (flowStepType) {
            case APPROVE_STEP:
                cmd.setFlowEntityType(FlowEntityType.FLOW_SELECTION.getCode());
                break;
            case TRANSFER_STEP:
                cmd.setFlowEntityType(FlowEntityType.FLOW_USER.getCode());
                break;
        }
        FireButtonRequest request = new FireButtonRequest(this, cmd);
        request.setFlowStepType(flowStepType);
        request.setId(FIRE_BUTTON);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showChooseNodeDialog(final List<FlowCaseGoToProcessDTO> dataList) {
        // A null or empty list shows nothing.
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        // The dialog is rebuilt whenever it is not showing, so its click handler reads positions
        // from the current list.
        if (null == mChooseNodeDialog || !mChooseNodeDialog.isShowing()) {
            mChooseNodeDialog = new ChooseNodeDialog(this, dataList, new ChooseNodeDialog.ChooseNodeItemClickListener() {
                @Override
                public void click(int position) {
                    Long flowCaseId = dataList.get(position).getId();
                    Long moduleId = mFlowCaseDetailDto.getModuleId() == null ? 0 : mFlowCaseDetailDto.getModuleId();
                    byte status = mFlowCaseDetailDto.getStatus() == null ? 0 : mFlowCaseDetailDto.getStatus();
                    FlowCaseDetailActivity.actionActivityForResult(FlowCaseSimpleDetailActivity.this, flowCaseId, FlowUserType.PROCESSOR.getCode(), moduleId, status, mEvaluateFlag);
                    mChooseNodeDialog.dismiss();
                }
            });

        }
        // setDataWithRefresh runs on every call, and show is only called when the dialog is not
        // already visible.
        mChooseNodeDialog.setDataWithRefresh(dataList);
        if (!mChooseNodeDialog.isShowing()) {
            mChooseNodeDialog.show();
        }
    }

    /**
     * 如果更新了当前待办任务，通知刷新待办列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10001 reloads on success, and 10002 closes this screen on success. Any
        // other code with RESULT_OK reloads after 500 ms, sets RESULT_OK for this screen's caller
        // and posts UpdateWorkflowEvent.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                getFlowCaseDetailById();
            }
        } else if (requestCode == 10002) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            if (resultCode == RESULT_OK) {
                new Handler().postDelayed(() -> getFlowCaseDetailById(), 500);
                setResult(RESULT_OK);
                EventBus.getDefault().post(new UpdateWorkflowEvent());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first; only handleNoStepRouter sets the flag, so
        // this reload happens once after returning from a forwarded form.
        if (isHandleNoStepRouter) {
            isHandleNoStepRouter = false;
            getFlowCaseDetailById();
            setResult(RESULT_OK);
            EventBus.getDefault().post(new UpdateWorkflowEvent());
        }
    }

    // Public entry to reload the case; the payment handler calls it after a successful reservation
    // payment.
    public void refresh() {
        getFlowCaseDetailById();
    }

    // Delays the reload by the given milliseconds on the calling thread's looper; for example,
    // refresh(500) reloads half a second later.
    public void refresh(long delayed) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        }, delayed);
    }
}
