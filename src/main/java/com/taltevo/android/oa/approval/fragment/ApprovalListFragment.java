/*
 * Lists the approval forms the current user can submit for one owner, grouped as the server
 * returns them, with pull-to-refresh and loading, empty and error pages. initData reads owner,
 * module, project and status filters from the arguments, then listGeneralApproval sends the list
 * request. Its id, first load or refresh, decides how onRestError, onRestStateChanged and
 * onRestComplete drive the spinner and the UiProgress page. Tapping an item opens either the
 * abnormal punch screen or a form route chosen by the form flag. A reminder reply either opens the
 * form for the stored dto or asks first in a dialog, and an ApprovalListChangedEvent received
 * between onCreate and onDestroy triggers a refresh.
 */
package com.taltevo.android.oa.approval.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.adapter.ApprovalListAdapter;
import com.taltevo.android.oa.approval.event.ApprovalListChangedEvent;
import com.taltevo.android.oa.approval.rest.GetGeneralFormReminderRequest;
import com.taltevo.android.oa.approval.rest.ListAvailableEnterpriseApprovals;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalGroupDTO;
import com.taltevo.rest.enterpriseApproval.GeneralApprovalFormFlagType;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsResponse;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsRestResponse;
import com.taltevo.rest.general_approval.GeneralApprovalAttribute;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.ListGeneralApprovalCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is its own refresh, UiProgress and REST callback, so every request result comes
 * back through these methods and is told apart by request id or response type.
 */
public class ApprovalListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback, RestCallback {
    
    /**
     * Argument keys read in initData; the organization id travels under the literal key
     * "organizationId", which getBundle also writes.
     */
    public static final String KEY_OWNER_ID = "ownerId";
    public static final String KEY_OWNER_TYPE = "ownerType";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_MODULE_TYPE = "moduleType";
    public static final String KEY_PROJECT_ID = "projectId";
    public static final String KEY_PROJECT_TYPE = "projectType";
    public static final String KEY_STATUS = "status";
    
    public ApprovalListAdapter mApprovalListAdapter;
    /**
     * A value of -1 means no status filter; with no arguments the field keeps its default 0, which
     * is not -1 and so is sent.
     */
    public byte mStatus;
    public ViewGroup mRootView;
    public SwipeRefreshLayout mSrlRefreshLayout;
    public FrameLayout mContainer;
    public ViewGroup mContentContainer;
    public UiProgress mProgress;
    public RecyclerView mRvApprovalList;
    /**
     * Field initializers run in order, so mOwnerId copies the workbench organization id taken here
     * when the fragment is constructed.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mOwnerId = mOrganizationId;//默认当前公司
    public String mOwnerType = EntityType.ORGANIZATIONS.getCode();
    public long mModuleId;
    public String mModuleType;
    public long mProjectId;
    public String mProjectType;
    public List<EnterpriseApprovalGroupDTO> mGroupsList;
    
    /**
     * Ids set on requests so the callbacks can tell a first load, a pull refresh and a reminder
     * check apart.
     */
    public static final int LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST = 0;
    public static final int LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH = 1;
    public static final int CECHK_ARCHIVES_APPROVAL = 2;
    /**
     * The item whose reminder was last requested; the reminder reply and the dialog's positive
     * button both open the form for this field rather than for any parameter.
     */
    public EnterpriseApprovalDTO dto;
    
    /**
     * Nothing is returned; FragmentLaunch hosts this class by name and passes the bundle on as its
     * arguments.
     */
    public static void newInstance(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, ApprovalListFragment.class.getName(), bundle);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_approval_list, null);
        initialize();
        return mRootView;
    }
    
    /**
     * Order matters: views must exist before listeners attach to them, and the adapter must exist
     * before initData's request can deliver data to it.
     */
    private void initialize() {
        initViews();
        initListeners();
        initData();
    }
    
    private void initViews() {
        mSrlRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.srl_refresh_layout);
        mSrlRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mContainer = (FrameLayout) mRootView.findViewById(R.id.container);
        mContentContainer = (ViewGroup) mRootView.findViewById(R.id.content_container);
        mRvApprovalList = (RecyclerView) mRootView.findViewById(R.id.recycler_view_approval_list);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mContainer, mContentContainer);
        // The first load uses needProgress true, so the page starts in the loading state until a
        // callback replaces it.
        mProgress.loading();
    }
    
    private void initListeners() {
        mSrlRefreshLayout.setOnRefreshListener(this);
        
        mRvApprovalList.setLayoutManager(new LinearLayoutManager(getContext()));
        mApprovalListAdapter = new ApprovalListAdapter();
        mRvApprovalList.setAdapter(mApprovalListAdapter);
        mApprovalListAdapter.setOnItemClickListener(new ApprovalListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, EnterpriseApprovalDTO dto) {
                // 异常审批单独处理
                if (dto.getApprovalAttribute().equals(GeneralApprovalAttribute.ABNORMAL_PUNCH.getCode())) {
                    // Abnormal punch approvals receive only the organization id, not the tapped
                    // item's data.
                    FragmentLaunch.launch(getContext(), PunchExceptionApprovalFragment.class.getName(), getBundle());
                } else {
                    startApprovalCreate(dto);
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The organization id is read first so it becomes the fallback owner; for example
            // arguments holding only organizationId 5 give mOwnerId 5.
            this.mOrganizationId = bundle.getLong("organizationId", this.mOrganizationId);
            this.mOwnerId = bundle.getLong(KEY_OWNER_ID, this.mOrganizationId);
            String ownerType = bundle.getString(KEY_OWNER_TYPE);
            // The owner type changes only when supplied, otherwise the organizations code stays.
            if (null != ownerType) {
                this.mOwnerType = ownerType;
            }
            // -1 marks module and project ids as absent so the command builders leave them unset.
            this.mModuleId = bundle.getLong(KEY_MODULE_ID, -1);
            this.mModuleType = bundle.getString(KEY_MODULE_TYPE);
            this.mProjectId = bundle.getLong(KEY_PROJECT_ID, -1);
            this.mProjectType = bundle.getString(KEY_PROJECT_TYPE);
            this.mStatus = bundle.getByte(KEY_STATUS, (byte) -1);
        }
        loadData(true);
    }

    /**
     * needProgress true tags the request as a first load, false as a refresh, which changes how
     * failures are shown.
     */
    public void loadData(boolean needProgress) {
        listGeneralApproval(needProgress);
    }
    
    /**
     * Arguments for the abnormal punch screen: the organization id alone.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the same command as listGeneralApproval but without the status filter, and returns
     * only the api key of a request that is never sent.
     */
    public String getApiKey() {
        ListGeneralApprovalCommand cmd = new ListGeneralApprovalCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        if (mModuleId != -1) {
            cmd.setModuleId(mModuleId);
        }
        cmd.setModuleType(mModuleType);
        if (mProjectId != -1) {
            cmd.setProjectId(mProjectId);
        }
        cmd.setProjectType(mProjectType);
        ListAvailableEnterpriseApprovals request = new ListAvailableEnterpriseApprovals(ModuleApplication.getContext(), cmd);
        return request.getApiKey();
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }
    
    @Subscribe
    public void getApprovalListChangedEvent(ApprovalListChangedEvent event) {
        // A refresh started in code does not show the spinner on its own, so it is switched on
        // before reloading.
        mSrlRefreshLayout.setRefreshing(true);
        onRefresh();
    }
    
    private Dialog showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setMessage(message);

        // Cancel only closes the dialog; the form is not opened.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        
        builder.setPositiveButton("仍要提交", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the form for the stored dto field, the item whose reminder produced this
                // dialog.
                startApprovalCreate(dto);
            }
        });

        return builder.show();
    }

    /**
     * Form flag TWO_POINT_ZERO routes to the second-generation submit page with the item's id and
     * owner packed as JSON businessData; any other flag, or none, routes to the create page with
     * owner, source and source type. Putting the constant first in equals means a null type falls
     * into the else branch instead of throwing.
     */
    private void startApprovalCreate(EnterpriseApprovalDTO dto) {
        Long formId = dto.getFormId();
        GeneralApprovalFormFlagType type = GeneralApprovalFormFlagType.fromCode(dto.getFormFlag());
        Route route;

        if (GeneralApprovalFormFlagType.TWO_POINT_ZERO.equals(type)) {
            PunchFormV2Parameter punchFormV2Parameter = new PunchFormV2Parameter();
            punchFormV2Parameter.setSourceId(dto.getId());
            punchFormV2Parameter.setOwnerId(dto.getOwnerId());
            route = new Route.Builder(getContext())
                    .path("zl://form/second/submit")
                    .withParam("formId", formId)
                    .withParam("displayName", dto.getApprovalName())
                    .withParam("title", dto.getApprovalName())
                    .withParam("businessData", GsonHelper.toJson(punchFormV2Parameter))
                    .build();
        } else {

            route = new Route.Builder(getContext())
                    .path("zl://form/create")
                    .withParam("ownerId", dto.getOwnerId())
                    .withParam("ownerType", dto.getOwnerType())
                    .withParam("sourceId", dto.getId())
                    .withParam("sourceType", GeneralFormSourceType.GENERAL_APPROVE.getCode())
                    .withParam("displayName", dto.getApprovalName())
                    .build();
        }
        Router.open(route);
    }
    
    /**
     * Keeps the groups in mGroupsList so a failed refresh can later tell whether a list is already
     * on screen.
     */
    private void updateData(ListEnterpriseApprovalsResponse response) {
        mGroupsList = response.getGroups();
        mApprovalListAdapter.setData(mGroupsList);
    }

    public void loadSuccessButEmpty() {
        // Pull-to-refresh is disabled on the empty, blocked and error pages; it comes back only
        // through loadSuccess.
        mSrlRefreshLayout.setEnabled(false);
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "无可提交的申请", null);
    }

    public void loadSuccess() {
        mSrlRefreshLayout.setEnabled(true);
        mProgress.loadingSuccess();
    }

    public void netwrokBlock() {
        mSrlRefreshLayout.setEnabled(false);
        // The retry button leads to the UiProgress callbacks at the bottom, which reload with the
        // loading page shown.
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
    }

    public void error() {
        mSrlRefreshLayout.setEnabled(false);
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
    }

    @Override
    public void onResume() {
        // Redraws the current rows when the fragment comes back into view; the adapter is null
        // only if the view was never built.
        if (null != mApprovalListAdapter) {
            mApprovalListAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Detaches this fragment so the request reports nothing further to it.
        request.setRestCallback(null);
        switch (request.getId()) {
            case LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST:
                error();
                break;
            // A failed refresh only stops the spinner and leaves the current list in place.
            case LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH:
                mSrlRefreshLayout.setRefreshing(false);
                break;
            case CECHK_ARCHIVES_APPROVAL:
                hideProgress();
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            // RUNNING shows a blocking progress only for the reminder check; list requests already
            // show the loading page or the spinner.
            case RUNNING:
                switch (request.getId()) {
                    case CECHK_ARCHIVES_APPROVAL:
                        showProgress("加载中");
                        break;
                }
                break;

            case QUIT:
                // QUIT is handled as an ended request: the callback is detached and the spinner
                // stopped before the page state is chosen.
                request.setRestCallback(null);
                mSrlRefreshLayout.setRefreshing(false);

                switch (request.getId()) {
                    case LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST:
                        netwrokBlock();
                        break;
                    case LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH:
                        // If a refresh quits while, say, three groups are held, the list stays and
                        // is redrawn; with none held the blocked page appears.
                        if (null != mGroupsList && mGroupsList.size() > 0) {// 加载失败，但是有数据
                            mApprovalListAdapter.notifyDataSetChanged();
                            loadSuccess();
                        } else {
                            netwrokBlock();
                        }
                        break;
                    case CECHK_ARCHIVES_APPROVAL:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);

        // Responses are told apart by type here, not by request id, so a first load and a refresh
        // take the same path.
        if (response instanceof ListEnterpriseApprovalsRestResponse) {
            ListEnterpriseApprovalsResponse listEnterpriseApprovalsResponse = ((ListEnterpriseApprovalsRestResponse) response).getResponse();

            mSrlRefreshLayout.setRefreshing(false);
            // A null body, null groups or an empty group list all lead to the empty page;
            // mGroupsList is then left as it was.
            if (null != listEnterpriseApprovalsResponse
                    && null != listEnterpriseApprovalsResponse.getGroups()
                    && listEnterpriseApprovalsResponse.getGroups().size() > 0) {
                updateData(listEnterpriseApprovalsResponse);
                loadSuccess();
            } else {
                loadSuccessButEmpty();
            }

        } else if (response instanceof GetGeneralFormReminderRestResponse) {
            hideProgress();
            GeneralFormReminderDTO generalFormReminderDTO = ((GetGeneralFormReminderRestResponse) response).getResponse();
            if (generalFormReminderDTO != null) {

                // A missing flag counts as 0 and opens the form directly; any other value, such as
                // 1, shows the dialog first.
                byte flag = (generalFormReminderDTO.getFlag() != null) ? generalFormReminderDTO.getFlag() : 0;

                switch (flag) {
                    case 0: //无提示，直接提交
                        startApprovalCreate(dto);
                        break;
                    default: //提示
                        // Null or empty title and content become empty strings before the dialog
                        // is built.
                        String title = (TextUtils.isEmpty(generalFormReminderDTO.getTitle())) ? "" : generalFormReminderDTO.getTitle();
                        String content = (!TextUtils.isEmpty(generalFormReminderDTO.getContent())) ? generalFormReminderDTO.getContent():"";
                        showDialog(title,content);
                        break;
                }
            }

        }

        return true;
    }

    /**
     * Stores the item in the dto field for the reply and dialog to use; a null id is sent as
     * source 0, and mOwnerId fills both current organization and owner.
     */
    private void getGeneralFormReminderRequest(EnterpriseApprovalDTO dto){
        this.dto = dto;

        long sourceId = (dto.getId() != null) ? dto.getId() : 0;
        GeneralFormReminderCommand cmd = new GeneralFormReminderCommand();
        cmd.setSourceId(sourceId);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCurrentOrganizationId(mOwnerId);
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        cmd.setSourceType(GeneralFormSourceType.GENERAL_APPROVE.getCode());
        GetGeneralFormReminderRequest request = new GetGeneralFormReminderRequest(getContext(),cmd);
        request.setId(CECHK_ARCHIVES_APPROVAL);
        request.setRestCallback(ApprovalListFragment.this);
        executeRequest(request.call());
    }



    /**
     * Module, project and status go into the command only when they are not -1, while module and
     * project types are always set even if null.
     */
    public void listGeneralApproval(boolean needProgress) {
        ListGeneralApprovalCommand cmd = new ListGeneralApprovalCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        if (mModuleId != -1) {
            cmd.setModuleId(mModuleId);
        }
        cmd.setModuleType(mModuleType);
        if (mProjectId != -1) {
            cmd.setProjectId(mProjectId);
        }
        cmd.setProjectType(mProjectType);
        if (mStatus != -1) {
            cmd.setStatus(mStatus);
        }
        ListAvailableEnterpriseApprovals request = new ListAvailableEnterpriseApprovals(ModuleApplication.getContext(), cmd);
        request.setId(!needProgress ? LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH : LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST);
        request.setRestCallback(this);
        // The request is queued under this fragment's toString() as its tag.
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry from the error or blocked page runs a full first load again, loading page
        // included.
        loadData(true);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData(true);
    }
    
}
