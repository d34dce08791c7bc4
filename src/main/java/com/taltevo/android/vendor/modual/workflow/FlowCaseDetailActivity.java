/*
 * Shows the detail of one workflow case and lets the user act on it. The case id, viewer type,
 * module id, status and evaluate flag come from intent extras, which the static launchers build.
 * onCreate runs parseArguments, initView, initListener and initData in that order, and initData
 * fires the detail request. Responses arrive in onRestComplete, onRestError and
 * onRestStateChanged, told apart by request id. A detail response stores mFlowCaseDetailDto and
 * calls showLogList, which rebuilds the case info, lane log, action buttons and supervisor row.
 * The button handlers later read that stored DTO, and activity results and EventBus events reload
 * the detail.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.model.NodeParam;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.workflow.adapter.ChooseMoreAdapter;
import com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.android.vendor.modual.workflow.rest.DeleteFlowCaseRequest;
import com.taltevo.android.vendor.modual.workflow.rest.FireButtonRequest;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseDetailByIdV2Request;
import com.taltevo.android.vendor.modual.workflow.rest.ListAheadFlowNodesRequest;
import com.taltevo.android.vendor.modual.workflow.view.FlowLaneLogView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.flow.DeleteFlowCaseCommand;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowCaseUserDTO;
import com.taltevo.rest.flow.FlowEntityType;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.FlowNodeLogDTO;
import com.taltevo.rest.flow.FlowNodeRejectType;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2Command;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2RestResponse;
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
 * The router passes the case id and module id as longs and the viewer type as a string, under the
 * same keys that parseArguments reads back.
 */
@Router(value = {"workflow/toDealDetail"}, longParams = {FlowCaseDetailActivity.FLOW_CASE_ID, FlowCaseDetailActivity.MODULE_ID}, stringParams = {FlowCaseDetailActivity.FLOW_USER_TYPE})
public class FlowCaseDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String FLOW_NODE_FORM_ROUTER = "flow_node_form_router";

    public static final String TAG = "FlowCaseDetailActivity";

    // These keys are shared by the router annotation, getFlowCaseDetailBundle and parseArguments,
    // so renaming one breaks routed launches.
    public static final String FLOW_CASE_ID = "flowCaseId";
    public static final String FLOW_USER_TYPE = "flowUserType";
    public static final String MODULE_ID = "moduleId";

    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_EVALUATE_FLAG = "evaluate_flag";

    // Request ids route each response to its branch in the three callbacks. REQUEST_REMOVE and
    // REQUEST_GET_FORM_VALUE are instance fields, but as final fields with constant initializers
    // they are constant variables, so they can still serve as case labels.
    public static final int GET_FLOW_CASE_DETAIL = 1;
    public static final int FIRE_BUTTON = 2;
    public final int REQUEST_REMOVE = 3;
    public final int REQUEST_GET_FORM_VALUE = 4;

    // Holds the lane level of the lane flagged as current. When no lane is flagged, it keeps its
    // previous value.
    public int currNodeIndex = 0;

    // Stays null until the first successful detail response and is replaced on every reload.
    // Button handling and getBaseInfo dereference it without a null check.
    public FlowCaseDetailDTOV2 mFlowCaseDetailDto;
    public Bundle mBundle;
    public long mFlowCaseId;
    public String mFlowUserType;
    public PopupWindow mPopupWindow;
    // Set when a button forwards to a form router. onResume clears it and reloads once on return.
    public boolean isHandleNoStepRouter;
    public long mModuleId;
    public boolean isShowDetail = true;

    // 工作流内置模块的子类型
    public BaseCaseInfoView mBciw;
    public FlowCaseDetailActivity mActivity;

    public FrameLayout mCaseInfo;
    public LinearLayout mFlowInfo;

    public FlowLaneLogView mFlowLogView;
    public UiProgress mUiProgress;
    public FrameLayout mContainer;
    public LinearLayout mContainerContent;

    public BottomDialog mRemoveDialog;

    public LinearLayout mLayoutSupervisor;
    public TextView mTvSupervisor;
    // Result used in place of the module listener's answer when that listener is skipped. It is 0
    // normally and 2 only while onWorkflowEvent replays a button.
    public int mOnWorkflowButtonClickResult = 0;
    public BaseOnWorkflowButtonListener mBowb;
    // True only during onWorkflowEvent. It makes handleButtonClick skip mBowb and use
    // mOnWorkflowButtonClickResult.
    public boolean flag;
    // The lane chosen as current by showLogList. handleNoStepRouter reads its current node.
    public FlowLaneLogDTO curFlowLaneLogDto;
    // Copied from each detail response. A null or zero value means the case info is bound without
    // a form value.
    public Long mFormValueId;
    // Starts from the launch extra and is overwritten by each detail response. onCreateOptionsMenu
    // reads it.
    public byte mStatus;
    public byte mEvaluateFlag;
    public GeneralFormValueDTO mGeneralFormValueDTO;
    public LinearLayout mButtonContainer;

    /**
     * 工作流案例的通用入口
     * @param context 上下文
     * @param flowCaseId         -- flowCaseId
     * @param active  GeneralTaskRelationType 的值，用于确定查看者类型
     * @param moduleId -- module id
     */
    public static void actionActivity(Context context, Long flowCaseId, Byte active, Long moduleId, byte status, byte evaluate_flag) {
        if (context == null) {
            return;
        }

        // A relation code that matches no case, or that fromCode resolves to null, leaves
        // searchType null. The bundle builder then turns it into -1.
        Byte searchType = null;
        // Example: CARBON_COPY becomes the SUPERVISOR search code, which getFlowCaseDetailBundle
        // later turns into the SUPERVISOR user type.
        GeneralTaskRelationType relationType = GeneralTaskRelationType.fromCode(active);
        if (null != relationType) {
            switch (relationType) {
                case TODO_LIST:
                    searchType = FlowCaseSearchType.TODO_LIST.getCode();
                    break;
                case DONE_LIST:
                    searchType = FlowCaseSearchType.DONE_LIST.getCode();
                    break;
                case APPLY:
                    searchType = FlowCaseSearchType.APPLIER.getCode();
                    break;
                case CARBON_COPY:
                    searchType = FlowCaseSearchType.SUPERVISOR.getCode();
                    break;
                default:
                    searchType = null;
                    break;
            }

        }
        Bundle bundle = getFlowCaseDetailBundle(flowCaseId, searchType, moduleId, status, evaluate_flag);
        Intent intent = new Intent(context, FlowCaseDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // Unlike actionActivity, this overload passes active straight through. It is read as a
    // FlowCaseSearchType code, with no GeneralTaskRelationType conversion.
    public static void actionActivityForResult(Activity context, Long flowCaseId, Byte active, Long moduleId, byte status, byte evaluate_flag) {
        if (context == null || context.isFinishing()) {
            return;
        }
        Bundle bundle = getFlowCaseDetailBundle(flowCaseId, active, moduleId, status, evaluate_flag);
        actionActivityForResult(context, bundle);
    }

    // Starts the screen with request code 0, so the caller gets this screen's RESULT_OK in its
    // onActivityResult.
    public static void actionActivityForResult(Activity activity, Bundle bundle) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(activity, FlowCaseDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    public static Bundle getFlowCaseDetailBundle(Long flowCaseId, Byte active, Long moduleId, byte status, byte evaluate_flag) {
        // A null relation code becomes -1. A null result from fromCode, like any unmatched code,
        // maps to NO_USER.
        if (null == active) {
            active = -1;
        }

        // Both list searches map to PROCESSOR: a case opened from either the to-do or the done
        // list is viewed as its processor.
        FlowCaseSearchType flowCaseSearchType = FlowCaseSearchType.fromCode(active);
        if (null == flowCaseSearchType) {
            return getFlowCaseDetailBundle(flowCaseId, FlowUserType.NO_USER.getCode(), moduleId, status, evaluate_flag);
        }
        String flowUserType;
        switch (flowCaseSearchType) {
            case APPLIER:
                flowUserType = FlowUserType.APPLIER.getCode();
                break;
            case SUPERVISOR:
                flowUserType = FlowUserType.SUPERVISOR.getCode();
                break;
            case DONE_LIST:
            case TODO_LIST:
                flowUserType = FlowUserType.PROCESSOR.getCode();
                break;
            default:
                flowUserType = FlowUserType.NO_USER.getCode();
                break;
        }

        return getFlowCaseDetailBundle(flowCaseId, flowUserType, moduleId, status, evaluate_flag);
    }

    public static void actionActivityForResult(Activity activity, Long flowCaseId, String flowUserType, Long moduleId, byte status, byte evaluate_flag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = getFlowCaseDetailBundle(flowCaseId, flowUserType, moduleId, status, evaluate_flag);
        actionActivityForResult(activity, bundle);
    }

    // A null case id or module id is stored as -1L, which matches the default parseArguments uses.
    // initView treats any negative module id as the DEFAULT mapping.
    public static Bundle getFlowCaseDetailBundle(Long flowCaseId, String flowUserType, Long moduleId, byte status, byte evaluate_flag) {
        Bundle bundle = new Bundle();
        bundle.putLong(FLOW_CASE_ID, flowCaseId == null ? -1L : flowCaseId);
        bundle.putString(FLOW_USER_TYPE, flowUserType);
        bundle.putLong(MODULE_ID, moduleId == null ? -1L : moduleId);
        bundle.putByte(EXTRA_STATUS, status);
        bundle.putByte(EXTRA_EVALUATE_FLAG, evaluate_flag);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowcase_detail);
        // The isRegistered check keeps this activity registered only once. Registering before init
        // means the subscribers can receive events from the first reload onward.
        if (!EventBus.getDefault().isRegistered(FlowCaseDetailActivity.this)) {
            EventBus.getDefault().register(FlowCaseDetailActivity.this);
        }

        mActivity = this;

        init();

        // Rebuilds the menu using mStatus from the extras; each detail response rebuilds it again
        // with the server status.
        invalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, but the flag is false then. Clearing it first
        // limits the reload, RESULT_OK and UpdateWorkflowEvent to one pass per form-router
        // forward.
        if (isHandleNoStepRouter) {
            isHandleNoStepRouter = false;
            getFlowCaseDetailById();
            setResult(RESULT_OK);
            EventBus.getDefault().post(new UpdateWorkflowEvent());
        }
    }

    private void init() {
        // The order matters. parseArguments supplies mModuleId and mBundle to initView, and
        // initView creates mUiProgress and the supervisor views that initListener and the first
        // request use.
        parseArguments();

        initView();

        initListener();

        initData();
    }

    private void parseArguments() {
        mBundle = getIntent().getExtras();
        // Without extras every field keeps its Java default. mModuleId stays 0 rather than -1, so
        // initView resolves a mapping through fromCode(0) instead of DEFAULT.
        if (mBundle == null) {
            return;
        }
        mFlowCaseId = mBundle.getLong(FLOW_CASE_ID, -1);
        mFlowUserType = mBundle.getString(FLOW_USER_TYPE);
        mModuleId = mBundle.getLong(MODULE_ID, -1);
        mStatus = mBundle.getByte(EXTRA_STATUS, (byte)0);
        mEvaluateFlag = mBundle.getByte(EXTRA_EVALUATE_FLAG, (byte)0);
    }


    private void initView() {
        mContainer = findViewById(R.id.container);
        mContainerContent = findViewById(R.id.container_content);
        mCaseInfo = (FrameLayout)findViewById(R.id.case_info);
        mFlowInfo = (LinearLayout)findViewById(R.id.flow_info);
        mButtonContainer = (LinearLayout) findViewById(R.id.button_container);

        mUiProgress = new UiProgress(this, this);
        // The loading state covers the content until a detail response calls loadingSuccess or one
        // of the error states.
        mUiProgress.attach(mContainer, mContainerContent);
        mUiProgress.loading();

        CaseInfoViewMapping mapping = null;
        // Example: a module id of -1, from a null moduleId at launch, selects DEFAULT; any
        // non-negative id is looked up with fromCode.
        if (mModuleId < 0) {
            mapping = CaseInfoViewMapping.DEFAULT;
        }else {
            mapping = CaseInfoViewMapping.fromCode(mModuleId);
        }
        mBciw = CaseInfoViewMapping.newInstanceView(mapping, mActivity, mBundle);
        mBowb = CaseInfoViewMapping.newIntanceListener(mapping);
        // Only the view falls back to DEFAULT; mBowb keeps whatever the chosen mapping returned,
        // possibly null. handleButtonClick checks for null.
        if (mBciw == null) {
            // 创建失败时使用默认界面
            mBciw = CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.DEFAULT, mActivity, mBundle);
        }

        View view = mBciw.getView();
        mCaseInfo.addView(view);


        mLayoutSupervisor = findViewById(R.id.layout_supervisor);
        mTvSupervisor = findViewById(R.id.tv_supervisor);
    }

    private void initListener() {
        mLayoutSupervisor.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The chooser opens only after the detail has loaded. The resulting change comes
                // back through UpdateSupervisorEvent, which triggers a reload.
                if (mFlowCaseDetailDto != null) {
                    ChooseSupervisorActivity.actionActivity(FlowCaseDetailActivity.this, WorkbenchHelper.getOrgId(), mFlowCaseId);
                }
            }
        });
    }


    private void initData() {
        getFlowCaseDetailById();
    }

    public FlowCaseDetailDTOV2 getFlowCaseDetailDto() {
        return mFlowCaseDetailDto;
    }

    // Runs after each successful detail response. It rebuilds every dynamic part of the screen
    // from mFlowCaseDetailDto, so it must be safe to call repeatedly.
    private void showLogList() {
        if (mFlowCaseDetailDto == null) {
            return;
        }

        if (mFlowCaseDetailDto.getLanes() != null && mFlowCaseDetailDto.getLanes().size() > 0) {
            // The first non-null lane whose isCurrentLane equals TRUE wins. Lanes with a null flag
            // are skipped.
            for (int i = 0; i < mFlowCaseDetailDto.getLanes().size(); i++) {
                FlowLaneLogDTO flowLaneLogDto = mFlowCaseDetailDto.getLanes().get(i);
                if (flowLaneLogDto == null) {
                    continue;
                }
                Byte isCurrentLane = flowLaneLogDto.getIsCurrentLane();
                if (isCurrentLane == null) {
                    continue;
                }
                if (isCurrentLane.byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                    currNodeIndex = flowLaneLogDto.getLaneLevel();
                    curFlowLaneLogDto = flowLaneLogDto;
                    break;
                }
            }
        }

        // With a form value present, binding waits for the REQUEST_GET_FORM_VALUE response, which
        // binds the detail and the form together.
        if (!hasFormV2()) {
            mBciw.bindData(mFlowCaseDetailDto, null);
        } else {
            getGeneralFormValue();
        }

        List<FlowLaneLogDTO> nodeLogDtos = mFlowCaseDetailDto.getLanes();
        if (nodeLogDtos != null && nodeLogDtos.size() > 0) {
            // The lane log view is created and added once, then refreshed through setLogNode on
            // later reloads so no duplicate view is added.
            if (mFlowLogView == null) {
                mFlowLogView = new FlowLaneLogView(mActivity, mFlowCaseDetailDto.getId(), mFlowUserType);
                View view = mFlowLogView.getView();
                if (view != null) {
                    mFlowInfo.addView(view);
                }
            }
            mFlowLogView.setLogNode(nodeLogDtos);
            contentStatus();
        } else {
            mFlowInfo.setVisibility(View.GONE);
        }

        // 处理按钮显示逻辑
        mButtonContainer.removeAllViews();
        mPopupWindow = null;
        List<FlowButtonDTO> flowButtons = mFlowCaseDetailDto.getAllButtons();

        if (CollectionUtils.isNotEmpty(flowButtons)) {
            mButtonContainer.setVisibility(View.VISIBLE);
            List<FlowButtonDTO> dst = new ArrayList<>();
            final List<FlowButtonDTO> moreButtons = new ArrayList<>();

            // Example with six buttons a to f: a, b, c become c, b, a, then "更多" is inserted
            // first. The result is more, c, b, a, and d, e, f go into the popup. Exactly four
            // buttons show all four reversed, with no "更多".
            if (flowButtons.size() > 4) {
                dst.addAll(flowButtons.subList(0, 3));
                Collections.reverse(dst);
                FlowButtonDTO moreFlowButtonDTO = new FlowButtonDTO();
                moreFlowButtonDTO.setButtonName("更多");
                // The id -100 marks this synthetic entry, and the click wiring below tests for it.
                moreFlowButtonDTO.setId(-100L);
                dst.add(0, moreFlowButtonDTO);
                moreButtons.addAll(flowButtons.subList(3, flowButtons.size()));
            } else {
                dst.addAll(flowButtons);
                Collections.reverse(dst);
            }

            for (final FlowButtonDTO flowButtonDTO : dst) {
                if (flowButtonDTO == null) {
                    continue;
                }

                // Inflating with attachToRoot false returns the button itself. The LinearLayout
                // params it gets from its parent are then set to weight 1 and width 0, so the
                // buttons share the row equally.
                MaterialButton button = (MaterialButton) LayoutInflater.from(mActivity).inflate(R.layout.button_flow_case_layout, mButtonContainer, false);
                mButtonContainer.addView(button);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                layoutParams.weight = 1;
                layoutParams.width = 0;
                button.setLayoutParams(layoutParams);

                button.setText(flowButtonDTO.getButtonName());
                button.setLines(1);
                button.setEllipsize(TextUtils.TruncateAt.END);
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

        // A missing or empty supervisor list falls through to the "无" branch.
        if (mFlowCaseDetailDto.getSupervisor() != null && CollectionUtils.isNotEmpty(mFlowCaseDetailDto.getSupervisor().getSupervisor())) {
            mLayoutSupervisor.setVisibility(View.VISIBLE);
            if (mFlowCaseDetailDto.getSupervisor().getSupervisor().size() >= 3) {
                // >= 3个用户时显示第一个用户名及总人数
                String text = getString(R.string.work_flow_supervisor_member_count, mFlowCaseDetailDto.getSupervisor().getSupervisor().get(0).getUserName(), mFlowCaseDetailDto.getSupervisor().getSupervisor().size());
                mTvSupervisor.setText(text);
            } else {
                // Example: names A, null and B give "A, B, ", and the trim below leaves "A, B". If
                // every entry is null, the label ends up empty.
                StringBuilder sb = new StringBuilder();
                for (FlowCaseUserDTO flowCaseUserDTO : mFlowCaseDetailDto.getSupervisor().getSupervisor()) {
                    if (flowCaseUserDTO == null || flowCaseUserDTO.getUserName() == null) {
                        continue;
                    }
                    sb.append(flowCaseUserDTO.getUserName()).append(", ");
                }
                if (sb.length() >= 2) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                mTvSupervisor.setText(sb.toString());
            }
        } else {
            // The supervisor row is made visible on both branches, so it shows after every
            // successful load.
            mTvSupervisor.setText("无");
            mLayoutSupervisor.setVisibility(View.VISIBLE);
        }
    }

    // Builds the overflow popup once per button set, since showLogList nulls it, and places it so
    // its bottom edge sits on the top of the button container.
    private void showPopup(View view, final List<FlowButtonDTO> moreButtons) {
        if (view == null) {
            return;
        }

        if (CollectionUtils.isEmpty(moreButtons)) {
            return;
        }

        if (mPopupWindow == null) {
            LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_work_flow_details_more_pop, null);
            ListView listView = (ListView) contentView.findViewById(R.id.list_pop);
            ChooseMoreAdapter adapter = new ChooseMoreAdapter(this, moreButtons);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new OnMildItemClickListener() {
                @Override
                public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A popup row runs the same handleButtonClick as a visible button, then closes
                    // the popup.
                    FlowButtonDTO flowButtonDTO = moreButtons.get(position);
                    handleButtonClick(flowButtonDTO);
                    mPopupWindow.dismiss();
                }
            });

            // The popup is one third of the display width, wraps its height, and is focusable. The
            // zero ColorDrawable gives it a transparent background.
            mPopupWindow = new PopupWindow(contentView, DensityUtils.displayWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);

            ColorDrawable dw = new ColorDrawable(0);
            mPopupWindow.setBackgroundDrawable(dw);
        }

        if (!mPopupWindow.isShowing()) {
            int[] windowArray = new int[2];
            mButtonContainer.getLocationOnScreen(windowArray);
            // y equals the container's top minus the popup height. Example with three rows before
            // the first measure: 3 × dpToPixel(48) + 3 + 10 pixels above the container.
            int pH = mPopupWindow.getContentView().getMeasuredHeight();
            if (pH == 0) {
                // 尚未测量出高度时按条目数估算
                pH = moreButtons.size() * StaticUtils.dpToPixel(48) + moreButtons.size() + 10;
            }
            mPopupWindow.showAtLocation(mButtonContainer, Gravity.NO_GRAVITY, windowArray[0], windowArray[1] - pH);
        }
    }

    private boolean hasFormV2() {
        return !(mFormValueId == null || mFormValueId == 0L);
    }

    // The response comes back to this activity's onRestComplete under REQUEST_GET_FORM_VALUE,
    // which stores it and binds the case info.
    private void getGeneralFormValue() {
        GetGeneralFormValueByIdCommand cmd = new GetGeneralFormValueByIdCommand();
        cmd.setFormValueId(mFormValueId);
        GetGeneralFormValueByIdRequest request = new GetGeneralFormValueByIdRequest(FlowCaseDetailActivity.this, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_GET_FORM_VALUE);
        executeRequest(request.call());
    }

    // Every reload path ends here. The request always uses mFlowCaseId and mFlowUserType from the
    // extras, and showProgress is skipped when getProgress() returns 1.
    private void getFlowCaseDetailById() {
        if (mUiProgress.getProgress() != 1) {
            showProgress();
        }


        GetFlowCaseDetailByIdV2Command cmd = new GetFlowCaseDetailByIdV2Command();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setFlowUserType(mFlowUserType);

        GetFlowCaseDetailByIdV2Request request = new GetFlowCaseDetailByIdV2Request(this, cmd);
        request.setId(GET_FLOW_CASE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 10001 and 10002 are handled directly: an OK result reloads or finishes.
        // Any other request code with RESULT_OK follows the final branch.
        if(requestCode == 10001){
            if(resultCode == Activity.RESULT_OK){
                getFlowCaseDetailById();
            }
        } else if (requestCode == 10002) {
            if(resultCode == Activity.RESULT_OK){
                finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // The reload runs 500 ms later on a Handler tied to the calling thread's looper. The
            // OK result and UpdateWorkflowEvent are passed on right away.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getFlowCaseDetailById();
                }
            }, 500);

            setResult(RESULT_OK);
            EventBus.getDefault().post(new UpdateWorkflowEvent());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        MenuItem item = menu.findItem(R.id.menu_more);
        // The delete menu appears only for the applier of a finished or aborted case; a missing
        // mFlowUserType hides it. mStatus is refreshed from each detail response before the menu
        // is rebuilt.
        if (FlowUserType.APPLIER.getCode().equalsIgnoreCase(mFlowUserType) && (mStatus == (FlowCaseStatus.FINISHED.getCode()) || mStatus == FlowCaseStatus.ABSORTED.getCode())) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return true;
    }

    // Unregistering here stops events from reaching this activity after it is destroyed, and mBciw
    // gets its own teardown.
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(FlowCaseDetailActivity.this)) {
            EventBus.getDefault().unregister(FlowCaseDetailActivity.this);
        }

        if (mBciw != null) {
            mBciw.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            // The bottom dialog is built once and reused. Its only item has id 1, so the 65536
            // check never stops that item, which opens the delete confirmation.
            if (mRemoveDialog == null) {
                ArrayList<BottomDialogItem> blist = new ArrayList<>();
                BottomDialogItem item1 = new BottomDialogItem(1, "删除任务记录", 1);
                blist.add(item1);

                mRemoveDialog = new BottomDialog(this, blist, dialogItem -> {
                    if (dialogItem.id == 65536) {
                        return;
                    }
                    new AlertDialog.Builder(FlowCaseDetailActivity.this)
                            .setMessage("确定删除该任务记录？")
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> removeTask())
                            .create()
                            .show();
                });
            }

            mRemoveDialog.show();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    // On success, the REQUEST_REMOVE branch hides the progress, sets RESULT_OK, posts
    // UpdateWorkflowEvent and finishes.
    private void removeTask() {
        showProgress("");
        DeleteFlowCaseCommand cmd = new DeleteFlowCaseCommand();
        cmd.setFlowCaseId(mFlowCaseId);

        DeleteFlowCaseRequest request = new DeleteFlowCaseRequest(this, cmd);
        request.setId(REQUEST_REMOVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Central dispatch for every button, whether visible, from the popup or replayed by
    // WorkflowEvent. Unknown step types only show a dialog, and NO_STEP buttons first try the form
    // router.
    private void handleButtonClick(FlowButtonDTO flowButtonDTO) {
        if (flowButtonDTO == null) {
            return;
        }
        FlowStepType flowStepType = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
        if (flowStepType == null) {
            new AlertDialog.Builder(FlowCaseDetailActivity.this)
                    .setTitle(R.string.work_flow_unsupport_button_type_title)
                    .setMessage(R.string.work_flow_unsupport_button_type_message)
                    .setPositiveButton(R.string.task_btn_know, null)
                    .show();
            return;
        }
        // If the router does not forward, the NO_STEP button continues through the normal result
        // handling below.
        if (flowStepType == FlowStepType.NO_STEP) {
            if( handleNoStepRouter(flowButtonDTO)){
                return;
            }
        }

        // 处理结果：-1 不处理；0、2 执行按钮操作（2 不再弹确认框）；1、3 只刷新详情（1 先弹确认框）
        int onWorkflowButtonClick = mOnWorkflowButtonClickResult;
        // The module listener is asked only for a user click. During an event replay the stored
        // result, 2, is used instead.
        if (mBowb != null && !flag) {
            onWorkflowButtonClick = mBowb.onWorkflowButtonClick(this, flowButtonDTO, mFlowCaseDetailDto);
        }

        if (onWorkflowButtonClick == -1) {
            // 保持原态
            return;
        }

        switch (onWorkflowButtonClick) {
            case 2:
            case 0:
                // Results 0 and 2 carry out the button. The step type decides whether it fires
                // directly, needs a node check, or opens the evaluation screen.
                switch (flowStepType) {
                    case NO_STEP:
                    case START_STEP:
                    case APPROVE_STEP:
                    case SUSPEND_STEP:
                    case ABORT_SUSPEND_STEP:
                    case TRANSFER_STEP:
                    case COMMENT_STEP:
                    case ABSORT_STEP:
                    case SUPERVISE:
                    case END_STEP:
                    case REMINDER_STEP:
                        process(flowButtonDTO, flowStepType, onWorkflowButtonClick);
                        break;
                    case REJECT_STEP:
                        // A reject whose target is chosen by the processor first checks that
                        // earlier nodes exist; otherwise the reject goes straight to process.
                        if (flowButtonDTO.getGotoNodeType() != null && FlowNodeRejectType.fromCode(flowButtonDTO.getGotoNodeType()) == FlowNodeRejectType.PROCESSOR_CHOOSE) {
                            listAheadFlowNodes(flowButtonDTO, flowStepType, onWorkflowButtonClick);
                        } else {
                            process(flowButtonDTO, flowStepType, onWorkflowButtonClick);
                        }
                        break;
                    case EVALUATE_STEP:
                        // These reads need a loaded detail with a non-null create time, because
                        // getTime is called on it.
                        Long targetId = mFlowCaseDetailDto.getApplyUserId();
                        Long flowCaseId = mFlowCaseDetailDto.getId();
                        Long flowNodeId = mFlowCaseDetailDto.getCurrentNodeId();
                        String taskName = mFlowCaseDetailDto.getTitle();
                        String taskModule = mFlowCaseDetailDto.getModuleName();
                        String taskContent = mFlowCaseDetailDto.getContent();
                        long taskTime = mFlowCaseDetailDto.getCreateTime().getTime();
                        Byte status = mFlowCaseDetailDto.getStatus();
                        EvaluateTaskActivity.actionActivityForResult(FlowCaseDetailActivity.this, targetId, flowCaseId, flowNodeId, taskName, taskModule, taskContent, taskTime, status);
                        break;
                    default:
                        new AlertDialog.Builder(FlowCaseDetailActivity.this)
                                .setTitle(R.string.work_flow_unsupport_button_type_title)
                                .setMessage(R.string.work_flow_unsupport_button_type_message)
                                .setPositiveButton(R.string.task_btn_know, null)
                                .show();
                        break;

                }
                break;
            case 1:
            case 3:
                // Results 1 and 3 never fire the button and only reload. For these five step
                // types, 1 first asks for confirmation.
                if (flowStepType.getCode().equals(FlowStepType.APPROVE_STEP.getCode()) || flowStepType.getCode()
                        .equals(FlowStepType.REJECT_STEP.getCode()) || flowStepType
                        .getCode().equals(FlowStepType.ABSORT_STEP.getCode())
                        || flowStepType.getCode().equals(FlowStepType.SUSPEND_STEP.getCode()) || flowStepType
                        .getCode().equals(FlowStepType.ABORT_SUSPEND_STEP.getCode())) {
                    if (onWorkflowButtonClick == 1) {
                        new AlertDialog.Builder(FlowCaseDetailActivity.this)
                                .setMessage(String.format("确定执行%1$s操作?", flowButtonDTO.getButtonName()))
                                .setNegativeButton("取消", (dialog, which) -> {

                                })
                                .setPositiveButton("确定", (dialog, which) -> getFlowCaseDetailById())
                                .create()
                                .show();
                    } else {
                        getFlowCaseDetailById();
                    }
                } else {
                    getFlowCaseDetailById();
                }
                break;
        }
    }

    // Uses its own callback instead of the activity's, so its progress and result handling stay
    // separate from the request-id dispatch in onRestComplete.
    private void listAheadFlowNodes(final FlowButtonDTO flowButtonDTO, final FlowStepType flowStepType, final int onWorkflowButtonClickResult){
        ListAheadFlowNodesCommand listAheadFlowNodesCommand = new ListAheadFlowNodesCommand();
        listAheadFlowNodesCommand.setFlowCaseId(mFlowCaseDetailDto.getId());
        listAheadFlowNodesCommand.setFlowMainId(mFlowCaseDetailDto.getFlowMainId());
        listAheadFlowNodesCommand.setFlowVersion(mFlowCaseDetailDto.getFlowVersion());
        listAheadFlowNodesCommand.setCurrentNodeId(mFlowCaseDetailDto.getCurrentNodeId());
        listAheadFlowNodesCommand.setModuleId(mFlowCaseDetailDto.getModuleId());
        listAheadFlowNodesCommand.setModuleType(mFlowCaseDetailDto.getModuleType());
        ListAheadFlowNodesRequest listAheadFlowNodesRequest = new ListAheadFlowNodesRequest(this, listAheadFlowNodesCommand);
        listAheadFlowNodesRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ListAheadFlowNodesRestResponse res = (ListAheadFlowNodesRestResponse) response;
                // CollectionUtils.isEmpty is also true for a null list, so a missing response
                // shows the toast and the button is not processed.
                if (CollectionUtils.isEmpty(res.getResponse())) {
                    ToastManager.show(FlowCaseDetailActivity.this, "暂不支持驳回至开始节点");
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

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String restErrorDescription) {
                return false;
            }
        });
        executeRequest(listAheadFlowNodesRequest.call());
    }

    private void process(FlowButtonDTO flowButtonDTO, FlowStepType flowStepType, int onWorkflowButtonClickResult) {
        // 大于 0 表示需要处理人信息
        byte needProcessor = flowButtonDTO.getNeedProcessor() == null ? 0 : flowButtonDTO.getNeedProcessor();
        // 大于 0 表示需要审批意见
        byte needSubject = flowButtonDTO.getNeedSubject() == null ? 0 : flowButtonDTO.getNeedSubject();

        byte needSelectBranchFlag = flowButtonDTO.getNeedSelectBranch() == null ? 0 : flowButtonDTO.getNeedSelectBranch();
        // When any of the three flags is positive, the step needs more input, so the fire bean is
        // passed to another screen; otherwise the button is fired directly from here. A null flag
        // counts as 0.
        if (needProcessor > 0 || needSubject > 0 || needSelectBranchFlag > 0) {
            String title = flowButtonDTO.getButtonName();
            FlowCaseFireBean bean = new FlowCaseFireBean();
            bean.setFlowCaseId(mFlowCaseDetailDto.getId());
            bean.setFlowMainId(mFlowCaseDetailDto.getFlowMainId());
            bean.setFlowVersion(mFlowCaseDetailDto.getFlowVersion());
            bean.setModuleId(mFlowCaseDetailDto.getModuleId());
            bean.setModuleType(mFlowCaseDetailDto.getModuleType());
            bean.setStepCount(mFlowCaseDetailDto.getStepCount());
            bean.setCurrentNodeId(mFlowCaseDetailDto.getCurrentNodeId());
            bean.setOwnerId(mFlowCaseDetailDto.getOwnerId());
            bean.setOwnerType(mFlowCaseDetailDto.getOwnerType());
            bean.setReferId(mFlowCaseDetailDto.getReferId());
            // A null organization id is sent as 0, as are a null condition node id and a null
            // subject-required flag below.
            bean.setOrganizationId(mFlowCaseDetailDto.getOrganizationId() == null ? 0 : mFlowCaseDetailDto.getOrganizationId());
            bean.setButtonId(flowButtonDTO.getId());
            bean.setFlowStepType(flowStepType);
            bean.setNeedProcessor(needProcessor);
            bean.setNeedSubject(needSubject);
            bean.setFlowUserType(mFlowUserType);
            bean.setNeedSelectBranch(needSelectBranchFlag);
            bean.setConditionNodeId(flowButtonDTO.getConditionNodeId() != null ? flowButtonDTO.getConditionNodeId() : 0);
            bean.setSubjectRequiredFlag(flowButtonDTO.getSubjectRequiredFlag() != null ? flowButtonDTO.getSubjectRequiredFlag() : 0);
            bean.setGotoNodeType(flowButtonDTO.getGotoNodeType());
            bean.setGotoNodeName(flowButtonDTO.getGotoNodeName());

            // A param that fails to parse only prints the stack trace and leaves nodeParam null,
            // which falls through to FireButtonActivity.
            String flowParams = flowButtonDTO.getParam();
            if (!TextUtils.isEmpty(flowParams)) {
                NodeParam nodeParam = null;
                try {
                    nodeParam = GsonHelper.fromJson(flowParams, NodeParam.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (nodeParam != null && nodeParam.getNodeType() != null) {
                    // 维修类型节点跳转
                    if (nodeParam.getNodeType().equalsIgnoreCase("REPAIRCATEGORIES")) {
                        JobClassificationActivity.actionActivityForResult(mActivity, title, flowStepType, bean);
                        return;
                    }
                }
            }


            FireButtonActivity.actionActivityForResult(mActivity, title, flowStepType, bean);
        } else {
            // Example: APPROVE_STEP with result 0 asks for confirmation, while the same step with
            // result 2 fires at once. TRANSFER_STEP fires at once with either result.
            if (flowStepType.getCode().equals(FlowStepType.APPROVE_STEP.getCode()) || flowStepType.getCode()
                    .equals(FlowStepType.REJECT_STEP.getCode()) || flowStepType
                    .getCode().equals(FlowStepType.ABSORT_STEP.getCode())
                    || flowStepType.getCode().equals(FlowStepType.SUSPEND_STEP.getCode()) || flowStepType
                    .getCode().equals(FlowStepType.ABORT_SUSPEND_STEP.getCode())) {
                // 这些节点在结果为 0 时需要确认弹窗
                if (onWorkflowButtonClickResult == 0) {
                    new AlertDialog.Builder(FlowCaseDetailActivity.this)
                            .setMessage(String.format("确定执行%1$s操作?", flowButtonDTO.getButtonName()))
                            .setNegativeButton("取消", (dialog, which) -> {

                            })
                            .setPositiveButton("确定", (dialog, which) -> fireButton(flowButtonDTO.getId(), flowStepType))
                            .create()
                            .show();

                } else {
                    fireButton(flowButtonDTO.getId(), flowStepType);
                }
            } else {
                fireButton(flowButtonDTO.getId(), flowStepType);
            }
        }
    }

    /**
     * 当前节点配置了表单路由时跳转到对应的表单页面
     *
     * @return 已跳转返回 true
     */
    private boolean handleNoStepRouter(FlowButtonDTO flowButtonDTO){
        // The flag is cleared first, so it only stays true when this call actually forwards.
        isHandleNoStepRouter = false;

        if (curFlowLaneLogDto != null && curFlowLaneLogDto.getCurrentNode() != null
                && TrueOrFalseFlag.fromCode(curFlowLaneLogDto.getCurrentNode().getIsCurrentNode()) == TrueOrFalseFlag.TRUE) {

            FlowNodeLogDTO  flowNodeLogDTO= curFlowLaneLogDto.getCurrentNode();
            if(flowButtonDTO == null){
                return false;
            }
            if(flowButtonDTO.getFormRouteType() == null){
                return false;
            }
            // Only route types 1 and 2 forward. Any other value, or a null relation type or
            // router, returns false and lets the caller process the button normally.
            if(flowButtonDTO.getFormRouteType().byteValue() == 1 || flowButtonDTO.getFormRouteType().byteValue() == 2){

                Byte formRelationType = flowNodeLogDTO.getFormRelationType();
                if (formRelationType == null) {
                    return false;
                }

                // formRelationType = 1--直连表单， formRelationType = 2--表单配置
                String formRouter = null;
                if (formRelationType.byteValue() == 1
                        && flowNodeLogDTO.getFormDirectRelation() != null) {
                    formRouter = flowNodeLogDTO.getFormDirectRelation().getFormRouter();
                } else if (formRelationType.byteValue() == 2
                        && flowNodeLogDTO.getFormConfigDTO() != null) {
                    formRouter = flowNodeLogDTO.getFormConfigDTO().getFormRouter();
                }

                if (formRouter != null) {
                    // Example: case id 42 with route type 1 passes "flowCaseId=42&formRouteType=1"
                    // to the router. onResume then reloads once this screen is shown again.
                    ModuleDispatchingController.forward(this, null, formRouter, FLOW_CASE_ID + "=" + mFlowCaseId + "&formRouteType=" + flowButtonDTO.getFormRouteType());
                    isHandleNoStepRouter = true;
                    return true;
                }
            }
        }
        return false;
    }

    // Uses the step count from the loaded detail, so it needs mFlowCaseDetailDto. The case id
    // comes from the extras, not from the detail.
    private void fireButton(long buttonId, FlowStepType flowStepType) {
        FlowFireButtonCommand flowFireButtonCommand = new FlowFireButtonCommand();
        flowFireButtonCommand.setFlowCaseId(mFlowCaseId);
        flowFireButtonCommand.setButtonId(buttonId);
        flowFireButtonCommand.setStepCount(mFlowCaseDetailDto.getStepCount());

        flowFireButtonCommand.setContent(null);
        flowFireButtonCommand.setImages(null);
        flowFireButtonCommand.setEntityId(null);
        flowFireButtonCommand.setTitle(null);

        // Only approve and transfer steps set an entity type; every other step leaves it unset.
        switch (flowStepType) {
            case APPROVE_STEP:
                flowFireButtonCommand.setFlowEntityType(FlowEntityType.FLOW_SELECTION.getCode());
                break;
            case TRANSFER_STEP:
                flowFireButtonCommand.setFlowEntityType(FlowEntityType.FLOW_USER.getCode());
                break;
        }

        FireButtonRequest FireButtonRequest = new FireButtonRequest(mActivity, flowFireButtonCommand);
        // The step type is kept on the request so onRestError can recognise a failed reject.
        FireButtonRequest.setFlowStepType(flowStepType);
        FireButtonRequest.setId(FIRE_BUTTON);
        FireButtonRequest.setRestCallback(FlowCaseDetailActivity.this);
        executeRequest(FireButtonRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Results are told apart only by request id. Every branch returns false.
        switch (request.getId()) {
            case REQUEST_GET_FORM_VALUE:
                mGeneralFormValueDTO = ((GetGeneralFormValueByIdRestResponse) response).getResponse();
                mBciw.bindData(mFlowCaseDetailDto, mGeneralFormValueDTO);
                break;
            case GET_FLOW_CASE_DETAIL:
                mFlowCaseDetailDto = ((GetFlowCaseDetailByIdV2RestResponse) response).getResponse();
                if (mFlowCaseDetailDto == null) {
                    mUiProgress.apiError();
                } else {
                    // mFormValueId has to be set before showLogList, because hasFormV2 reads it
                    // there. mStatus is updated before invalidateOptionsMenu so the delete item
                    // reflects the server status.
                    mFormValueId = mFlowCaseDetailDto.getFormValueId();
                    showLogList();
                    mStatus = mFlowCaseDetailDto.getStatus();
                    mUiProgress.loadingSuccess();
                    invalidateOptionsMenu();
                }

                break;
            case REQUEST_REMOVE:
                hideProgress();
                setResult(RESULT_OK);
                EventBus.getDefault().post(new UpdateWorkflowEvent());

                finish();

                break;
            case FIRE_BUTTON:
                FireButtonRestResponse res = (FireButtonRestResponse) response;

                // Dispatches on the step type in the response, not the one sent; a null step type
                // shows no feedback and does not reload.
                FlowStepType flowStepType = FlowStepType.fromCode(res.getResponse().getFlowStepType());

                if (flowStepType != null) {
                    switch (flowStepType) {
                        // Reminder and supervise successes only show a dialog and do not reload
                        // the detail.
                        case REMINDER_STEP:
                            new AlertDialog.Builder(mActivity)
                                    .setTitle(R.string.my_task_reminder_success)
                                    .setMessage(R.string.my_task_reminder_message)
                                    .setPositiveButton(R.string.my_task_confirm, null)
                                    .show();
                            break;
                        case SUPERVISE:
                            new AlertDialog.Builder(mActivity)
                                    .setTitle("督办成功")
                                    .setTitle("催办成功")
                                    .setMessage("处理人已收到催办消息")
                                    .setPositiveButton(R.string.my_task_confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                            break;
                        // Suspend and cancel-suspend also reload, set RESULT_OK and post
                        // UpdateWorkflowEvent, so callers and other screens refresh their lists.
                        case SUSPEND_STEP:
                            //暂缓成功
                            ToastManager.toast(mActivity, "暂缓成功");
                            getFlowCaseDetailById();
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(new UpdateWorkflowEvent());
                            break;
                        case ABORT_SUSPEND_STEP:
                            //取消暂缓成功
                            ToastManager.toast(mActivity, "取消暂缓成功");
                            getFlowCaseDetailById();
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(new UpdateWorkflowEvent());
                            break;
                        // Other step types reload the detail but do not set a result or post an
                        // event here.
                        default:
                            ToastManager.toast(mActivity, R.string.my_task_submit_success);
                            getFlowCaseDetailById();
                            break;

                    }
                }

                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorDescription) {

        // The progress dialog is hidden for every error before any branch runs.
        hideProgress();

        // Codes 10010 and 10008 are checked before the request id, so they apply to any request
        // sent through this callback.
        if (errorCode == 10010) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.my_task_reminder_limit)
                    .setPositiveButton(R.string.my_task_know, null)
                    .show();

            return true;
        } else if (errorCode == 10008) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("该节点任务已被处理")
                    .setPositiveButton(R.string.my_task_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Puts the screen back into the loading state before reloading, so the
                            // old detail is hidden while the new one is fetched.
                            mUiProgress.loading();
                            getFlowCaseDetailById();
                        }
                    })
                    .show();
            return true;
        }

        switch (request.getId()) {
            // A detail failure shows the error state but returns false, unlike the fire-button
            // branch.
            case GET_FLOW_CASE_DETAIL:
                mUiProgress.apiError();
                break;
            case FIRE_BUTTON:
                // Only a reject request failing with 100015 gets the dedicated dialog; every other
                // fire-button error shows the generic submit-error toast.
                if (errorCode == 100015 && request instanceof FireButtonRequest && ((FireButtonRequest) request).getFlowStepType() == FlowStepType.REJECT_STEP) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.work_flow_reject_failed)
                            .setMessage(R.string.work_flow_reject_node_not_enter_error)
                            .setPositiveButton(R.string.known, null)
                            .create()
                            .show();
                } else {
                    ToastManager.toast(mActivity, R.string.my_task_submit_error);
                }
                return true;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT and DONE hide the progress dialog for every request. RUNNING shows it only for
        // fire-button and form-value requests, because the detail and delete requests call
        // showProgress themselves.
        switch (state) {
            case QUIT:
                hideProgress();
                switch (request.getId()) {
                    case FIRE_BUTTON:
                        ToastManager.toast(mActivity, R.string.my_task_submit_quit);
                        break;
                    case GET_FLOW_CASE_DETAIL:
                        // The connectivity check picks between the no-network state and the
                        // blocked-network state for the same QUIT outcome.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            mUiProgress.networkNo();
                        } else {
                            mUiProgress.networkblocked();
                        }
                        break;
                }
                break;
            case RUNNING:
                switch (request.getId()) {
                    case FIRE_BUTTON:
                        showProgress();
                        break;
                    case REQUEST_GET_FORM_VALUE:
                        showProgress();
                        break;
                }
                break;
            case DONE:
                hideProgress();
                break;
        }
    }

    // Each retry callback from UiProgress, for the empty, blocked and error states, runs the same
    // reload.
    @Override
    public void todoAfterEmpty() {
        getFlowCaseDetailById();
    }


    /**
     * force update
     */
    public void refresh() {
        getFlowCaseDetailById();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getFlowCaseDetailById();
    }

    @Override
    public void todoAfterError() {
        getFlowCaseDetailById();
    }


    // Needs a loaded detail with a non-null create time and status, since both are unboxed or
    // dereferenced here.
    public Bundle getBaseInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("title", mFlowCaseDetailDto.getTitle());
        bundle.putLong("createTime", mFlowCaseDetailDto.getCreateTime().getTime());
        bundle.putString("content", mFlowCaseDetailDto.getContent());
        bundle.putByte("status", mFlowCaseDetailDto.getStatus());
        bundle.putString("moduleName", mFlowCaseDetailDto.getModuleName());
        return bundle;
    }

    // Called only after setLogNode, so the log view switches to its content once new nodes are
    // set.
    private void contentStatus() {
        if (mFlowLogView != null) {
            mFlowLogView.showContent();
        }
    }

    /**
     * 其他页面回传的按钮点击事件，按处理结果 2 执行该按钮
     *
     * @param event 订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkflowEvent(WorkflowEvent event) {
        // handleButtonClick runs synchronously on the main thread, so both values are restored
        // right after dispatch. Result 2 also makes process skip its confirmation dialog.
        if (event != null) {
            // 2 不提示
            mOnWorkflowButtonClickResult = 2;
            flag = true;
            handleButtonClick(event.mFlowButtonDTO);
            mOnWorkflowButtonClickResult = 0;
            flag = false;
        }
    }

    // With the default posting mode, this runs on the thread that posted the event. It reloads
    // only when the event names the case already loaded, and it ignores events before the first
    // load or with non-positive ids.
    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event){
        long flowCaseId = event.getFlowCaseId();
        Long id = mFlowCaseDetailDto == null ? null : mFlowCaseDetailDto.getId();

        if (id == null) {
            return;
        }

        if (flowCaseId <= 0) {
            return;
        }

        if (flowCaseId != id.longValue()) {
            return;
        }

        getFlowCaseDetailById();
    }

    // Same filtering as updateSupervisorEvent: ignored until the detail has loaded, for
    // non-positive ids, and for other cases.
    @Subscribe
    public void getRefreshFlowCaseEvent(RefreshFlowCaseEvent event){
        long flowCaseId = event.getFlowCaseId();
        Long id = mFlowCaseDetailDto == null ? null : mFlowCaseDetailDto.getId();
        if (id == null) {
            return;
        }

        if (flowCaseId <= 0) {
            return;
        }

        if (flowCaseId != id.longValue()) {
            return;
        }

        getFlowCaseDetailById();
    }

}
