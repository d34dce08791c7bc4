/*
 * Hosts a fillable form: it works out which template to load from the intent extras, fetches it
 * over REST or from ApprovalCache, renders it through ApprovalEditor, and posts the entered
 * values. onCreate runs parseArguments, initViews, initListeners and initData in that order,
 * because the editor and every request read the ids parsed first. Submitting starts in confirm,
 * which starts sub-form commits and queued attachment uploads. mAttachmentCount and subFormCount
 * track what is still outstanding, and commit posts the form only once both reach zero. REST
 * replies arrive in onRestComplete or onRestError, dispatched by request id, and onPause writes
 * the current values back to the cache under the template request's API key.
 */
package com.taltevo.android.oa.approval.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.ApprovalCache;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditOvertimeApproval;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.DimissionApproval;
import com.taltevo.android.oa.approval.EditPunchExchange;
import com.taltevo.android.oa.approval.RegularizationApproval;
import com.taltevo.android.oa.approval.event.ApprovalCommitSuccessEvent;
import com.taltevo.android.oa.approval.event.ApprovalListChangedEvent;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.approval.rest.GetFormFieldsConfigRequest;
import com.taltevo.android.oa.approval.rest.GetGeneralFormByOriginIdAndVersion;
import com.taltevo.android.oa.approval.rest.GetGeneralFormReminderRequest;
import com.taltevo.android.oa.approval.rest.GetTemplateBySourceIdRequest;
import com.taltevo.android.oa.approval.rest.PostGeneralFormRequest;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.rest.hotline.ListActiveUserAddressRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.enterprisesettled.util.BuildingUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.common.RouterActionData;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormDataSourceType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.GetFormFieldsConfigCommand;
import com.taltevo.rest.general_approval.GetGeneralFormByOriginIdAndVersionCommand;
import com.taltevo.rest.general_approval.GetTemplateBySourceIdCommand;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.FieldContentType;
import com.taltevo.rest.user.ListActiveUserAddressCommand;
import com.taltevo.rest.user.ListActiveUserAddressRestResponse;
import com.taltevo.rest.user.ListUserAddressResponse;
import com.taltevo.rest.user.UserAddressDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered for the approval/create route, where approvalId and sourceId arrive as long extras.
 * An approvalId extra switches parseArguments into its approval branch.
 */
@Router(value = "approval/create", longParams = {
        "approvalId",
        "sourceId",
})
public class ApprovalActivity extends BaseFragmentActivity
        implements OnRequest, RestCallback, UploadRestCallback {

    /* 跳转 */
    public static final String KEY_SOURCE_ID = "sourceId";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_MODULE_TYPE = "moduleType";
    // KEY_OWNER_ID, KEY_SOURCE_TYPE, KEY_OWNER_TYPE, KEY_DISPLAY_NAME and KEY_META_OBJECT are read
    // only in the branch of parseArguments taken when no approvalId extra is present.
    public static final String KEY_OWNER_ID = "ownerId";
    public static final String KEY_SOURCE_TYPE = "sourceType";
    public static final String KEY_OWNER_TYPE = "ownerType";
    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String KEY_META_OBJECT = "metaObject";
    // These four keys are read only when a formFieldsConfigId or formOriginId extra exists. In
    // that case a missing OrganizationId extra sets mOrganizationId to 0 instead of keeping the
    // workbench default.
    public static final String KEY_FORM_VERSION = "formVersion";
    public static final String KEY_FORM_ORIGINID = "formOriginId";
    public static final String KEY_FORM_FIELDS_CONFIG = "formFieldsConfigId";
    public static final String KEY_ORGANIZATION_ID = "OrganizationId";

    // Its presence in the extras is what selects the approval branch of parseArguments. There its
    // value becomes mSourceId and the sourceId extra becomes mBizId.
    public static final String KEY_APPROVAL_ID = "approvalId";

    /**
     * 跳转下一步
     */
    public static final String FORM_ROUTER_WITH_NEXT_STEP = "FORM_ROUTER_WITH_NEXT_STEP";

    /**
     * 请求sourceType
     */
    public static final String REQUEST_SOURCE_TYPE = "EhFlowCases";

    // Request ids dispatched in onRestComplete and onRestError. The three template requests all
    // share 1000, so their replies are handled the same way; 1002 tags the reminder request.
    public static final int REST_ID_GET_TEMPLATE_BY_APPROVAL_ID = 1000;
    public static final int REST_ID_POST_APPROVAL_FORM = 1001;
    public static final int CECHK_ARCHIVES_APPROVAL = 1002;
    public static final int REST_ID_GENERAL_FORM_VAL = 1003;
    public static final int REST_ID_LIST_ACTIVE_USER_ADDRESS = 1004;

    // Views looked up in initViews. mContentLayout receives the rows ApprovalEditor inflates, and
    // it is emptied and refilled when a post fails with error 10035.
    public LinearLayout mContentLayout;
    public SubmitMaterialButton mSmbCommit;
    public TextView mTvUnsupport;

    // Builds the form rows, holds their values and validates them. It is created in initViews from
    // the parsed source type and extras, so it already exists when initData and onPause use it.
    public ApprovalEditor mApprovalEditor;
    public UiProgress mUiProgress;

    // Host frames passed to UiProgress.attach, which switches the screen between its loading,
    // error, empty and content states.
    public FrameLayout mContainer,
            mContentContainer;

    public String mActionBarTitle;
    public Bundle mBundle;
    // Created on the first submit and reused afterwards; while it is showing, it swallows the back
    // key.
    public ProgressDialog mProgressDialog;

    /* request parameters */
    public String mSourceType;
    // These ids default to 0, which the code treats as absent. A zero config id or origin id moves
    // template selection on to the next kind of request, and a zero owner id is replaced by a
    // default in parseArguments.
    public Long mOwnerId = 0L;
    public Long mSourceId = 0L;
    public Long mFormVersion = 0L;
    public Long mFormOriginId = 0L;
    public String mOwnerType;
    public Long mFormFieldsConfigId = 0L;
    // Values restored from ApprovalCache in initData. They are written back together with the
    // template when the template reply arrives, so that cache entry holds both.
    public Map<String, String> mFormValues;
    public String mMetaObject;
    // Template last loaded, from the cache or the network. It is inflated again after error 10035,
    // and its module id is read when a post reply routes to workflow detail.
    public GeneralFormDTO generalFormDTO;
    // Positive only when a flowCaseId extra was given; it is then sent with the post and with the
    // source-id template request. The config and origin-version requests use it as their source id
    // even when it is 0.
    public long mFlowCaseId;
    // 赋值给业务请求的bizId
    public Long mBizId = 0L;

    // Set to this in parseArguments. It serves as the context for caches and dialogs, and its
    // toString is the key DataPoolHelper is unregistered under in onDestroy.
    public Activity mActivity;

    // Uploads still outstanding in the current submit. attachTransaction adds each editor's item
    // count and subtracts the items already online, and each completed upload subtracts one more.
    public int mAttachmentCount = 0;    //上传图片的计数器
    // Maps each started upload's request id to its attachment. onUploadComplete ignores callbacks
    // whose id is not in this map.
    public HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<Integer, AttachmentDTO>();
    // Holds both the already-online attachments and the ones uploaded in this submit. getFormInput
    // picks the entries whose targetFieldName matches each attachment editor's tag name.
    public List<AttachmentInfo> mAttachments = new ArrayList<>(); //已上传成功的图片
    // Keyed by the same request ids as mAttachMap. Each value is the last path segment of the
    // local content uri.
    public Map<Integer, String> mFileNames = new HashMap<Integer, String>();   //上传的文件的文件名
    // Set to the uri of the first completed upload whose content type is image or file. It is
    // cleared at the start of each attachTransaction.
    public String mPostUri = null;

    // Number of sub-forms whose commit returned true in confirm. Each successful
    // AttachmentUploadSuccessEvent takes one off.
    public int subFormCount = 0;

    // Set by onRequest and consumed by the next onActivityResult. It is then cleared, so any later
    // result goes to the base class.
    public OnRequestListener mOnRequestListener;

    // While true, onPause caches the current values. It is set false after a successful post or
    // after an exit chosen through a dialog, so the next open of the form starts empty.
    public boolean needSave = true;

    // One attachment ready to submit, either uploaded in this submit or already online.
    // targetFieldName is read from the metadata JSON key meta_fieldname and compared with the
    // attachment editor's tag name.
    public static class AttachmentInfo {
        /** 附件metadata中的字段名 */
        public String targetFieldName;
        public String contentType;
        public PostApprovalFormFileDTO file;
        public String url;

        /**
         * Creates the file object up front, so both places that fill an AttachmentInfo can set its
         * uri and name directly.
         */
        public AttachmentInfo() {
            file = new PostApprovalFormFileDTO();
        }

    }

    // Starts as the workbench organization and is overwritten only when form config or origin
    // extras are present. It is also the default owner for general approvals and the id looked for
    // in the user address reply.
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    // Holds the FORM_ROUTER_WITH_NEXT_STEP extra. commit sends next-step flag 0 only when this
    // value equals the constant's own text; any other value, including the empty default, sends 1.
    public String mParamForm = "";

    // Router entry for form/create. The given bundle is copied whole into the intent, so the
    // caller decides which extras parseArguments sees.
    @Router(value = "form/create", longParams = {
            KEY_SOURCE_ID, KEY_OWNER_ID,}, stringParams = {KEY_SOURCE_TYPE, KEY_OWNER_TYPE,
            KEY_DISPLAY_NAME, KEY_META_OBJECT})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ApprovalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // Same as actionActivity, except that the caller receives RESULT_OK under requestCode after a
    // successful post.
    public static void actionActivityForResult(int requestCode, Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    // Builds the extras for a general approval: the approval id becomes both source and owner id,
    // the owner type is organizations, and flowCaseId is stored under the literal key
    // parseArguments reads. No approvalId extra is set, so parseArguments takes its non-approval
    // branch.
    public static void actionActivityForResult(int requestCode, Activity activity, long approvalId, String approvalName, long flowCaseId) {
        Bundle mBundle = new Bundle();
        mBundle.putLong(KEY_SOURCE_ID, approvalId);
        mBundle.putLong(KEY_OWNER_ID, approvalId);
        mBundle.putString(KEY_SOURCE_TYPE, GeneralFormSourceType.GENERAL_APPROVE.getCode());
        mBundle.putString(KEY_OWNER_TYPE, EntityType.ORGANIZATIONS.getCode());
        mBundle.putString(KEY_DISPLAY_NAME, approvalName);
        mBundle.putLong("flowCaseId", flowCaseId);
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtras(mBundle);
        activity.startActivityForResult(intent, requestCode);
    }

    // Registers with EventBus only if not already registered, which delivers sub-form upload
    // events. Extras are then parsed before initViews, because ApprovalEditor is built from
    // mSourceType and mBundle.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_approval);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        parseArguments();
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        // Cancels requests queued under this activity's string tag before the base teardown runs.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // DataPoolHelper registrations are keyed by the activity's toString; this drops the one
        // for this screen.
        DataPoolHelper.unRegister(mActivity.toString());
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The toolbar home button goes through onBack, so it gets the same discard prompt as the
        // back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBack();
                break;
            default:
                return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A listener left pending by onRequest takes the result and is then cleared, so each
        // onRequest call receives at most one result.
        if (mOnRequestListener!=null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        hideSoftInputFromWindow();
        // Called with true, this only builds the template request to get its API key, which serves
        // as this form's cache key; nothing is sent.
        String apiKey = getTemplateBySourceId(mFormFieldsConfigId, true);
        // With needSave false an empty value map is stored next to the cached template, so a
        // submitted or abandoned form is not prefilled on the next open.
        if (needSave) {
            Map<String, String> formMap = mApprovalEditor.getFormValues();
            ApprovalCache.update(mActivity, apiKey, ApprovalCache.queryTemplate(mActivity, apiKey), formMap);
        } else {
            ApprovalCache.update(mActivity, apiKey, ApprovalCache.queryTemplate(mActivity, apiKey), new HashMap<>());
        }

    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onRequest(OnRequestListener listener,
                          Intent realIntent, int requestCode) {
        // The listener is stored before the permission check, so it stays pending even when
        // realIntent is not launched.
        mOnRequestListener = listener;

        // Permissions are requested only when storage and camera are both missing. With either one
        // granted, the intent is launched; for example, storage granted and camera denied still
        // starts realIntent.
        if (!PermissionUtils.hasPermissionForStorage(this) && !PermissionUtils.hasPermissionForCamera(this)) {
            String[] permissions = {
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"};
            PermissionUtils.requestPermissions(this, permissions, 1);
            return;
        } else if (realIntent != null) {
            startActivityForResult(realIntent, requestCode);
            // 底部弹上来的
            Bundle mBundle = realIntent.getExtras();
            // An is_bottom_into_anim extra set to true makes the launched page slide in from the
            // bottom.
            if (mBundle != null
                    && mBundle.getBoolean("is_bottom_into_anim", false)) {
                overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit);
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Only uploads started by the latest attachTransaction are handled. That method clears the
        // map and uses fresh random ids, so a callback from an earlier submit finds no entry and
        // is ignored.
        if (mAttachMap != null && mAttachMap.containsKey(request.getId())) {
            // Starts the next queued upload. This makes uploads run one after another along each
            // chain instead of all at once.
            if (mUploadRequestList.size() > 0) {
                UploadRequest uploadRequest = mUploadRequestList.remove(0);
                uploadRequest.call();
            }

            synchronized (this) {
                mAttachmentCount--;
            }

            AttachmentInfo curInfo = new AttachmentInfo();
            AttachmentDTO attachment = mAttachMap.get(request.getId());
            if (attachment != null) {
                // The metadata JSON names the form field this attachment belongs to. If it cannot
                // be parsed, the error is logged and targetFieldName stays null.
                String metaFieldName = attachment.getMetadata();
                JSONObject obj;
                try {
                    obj = new JSONObject(metaFieldName);
                    curInfo.targetFieldName = obj.optString("meta_fieldname");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                curInfo.contentType = attachment.getContentType();
                curInfo.file.setUri(response.getResponse().getUri());
                // File name recorded when the upload was queued, that is, the last segment of the
                // local path.
                curInfo.file.setFileName(mFileNames.get(request.getId()));
                curInfo.url = response.getResponse().getUrl();

                mAttachments.add(curInfo);

                boolean compareImage = attachment.getContentType().equals(FieldContentType.IMAGE.getCode());
                boolean compareFile = attachment.getContentType().equals(FieldContentType.FILE.getCode());
                if (mPostUri == null && (compareImage || compareFile)) {
                    mPostUri = response.getResponse().getUri();
                }
            }

            // Posts only once both counters are zero. Example: two uploads and one sub-form start
            // the counters at 2 and 1; after both uploads they are 0 and 1, and the sub-form
            // success event brings them to 0 and 0, which commits.
            if ((mAttachmentCount == 0) && (subFormCount == 0)) {
                commit();
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // A single failed upload abandons the submit. The counters are left as they are; the next
        // confirm resets them in attachTransaction.
        commitFail(null);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_GET_TEMPLATE_BY_APPROVAL_ID:
                generalFormDTO = ((GetTemplateBySourceIdRestResponse) response).getResponse();

                // Caches the fresh template together with the values read in initData, under the
                // same key onPause uses.
                ApprovalCache.update(
                        mActivity, getTemplateBySourceId(mFormFieldsConfigId, true), generalFormDTO, mFormValues);

                inflateLayout(generalFormDTO);
                // The address lookup starts only after the rows exist, because its reply writes a
                // value into the editor.
                getListActiveUserAddress();
                break;
            case CECHK_ARCHIVES_APPROVAL:
                // A reply of any other type ends handling here.
                if(!(response instanceof GetGeneralFormReminderRestResponse)){
                    return true;
                }
                GeneralFormReminderDTO reminderDTO = ((GetGeneralFormReminderRestResponse) response).getResponse();

                if (reminderDTO != null) {
                    // A null flag counts as 0, which shows nothing. Any other value shows the
                    // reminder dialog, whose Cancel button closes the screen.
                    byte flag = reminderDTO.getFlag() != null ? reminderDTO.getFlag() : 0;

                    if (flag != 0) {
                        String title = "";
                        String content = "";
                        if (!TextUtils.isEmpty(reminderDTO.getTitle())) {
                            title = reminderDTO.getTitle();
                        }

                        if (!TextUtils.isEmpty(reminderDTO.getContent())) {
                            content = reminderDTO.getContent();
                        }
                        showDialog(title, content);
                    }
                }

                break;

            case REST_ID_POST_APPROVAL_FORM:
                PostGeneralFormDTO formDTO = ((PostGeneralFormRestResponse) response).getResponse();

                // An empty reply body still counts as success: the screen closes with RESULT_OK,
                // but no toast is shown.
                if (formDTO == null) {
                    needSave = false;
                    EventBus.getDefault().post(new ApprovalCommitSuccessEvent(mOwnerId));
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }

                List<PostApprovalFormItem> values = formDTO.getValues();
                // The first CUSTOM_DATA item ends both the loop and the screen, whether or not it
                // led to another page. All other items are skipped.
                for (PostApprovalFormItem item : values) {
                    if (!item.getFieldName().equals(GeneralFormDataSourceType.CUSTOM_DATA.getCode())) {
                        continue;
                    }

                    // A RouterActionData with a url is opened directly. Otherwise, a value
                    // containing flowCaseId is parsed as JSON to open workflow detail as the
                    // applier, with module id 0 when the template has none.
                    RouterActionData routerActionData = GsonHelper.fromJson(item.getFieldValue(),
                            RouterActionData.class);
                    if (routerActionData != null && !TextUtils.isEmpty(routerActionData.getUrl())) {
                        com.taltevo.android.router.Router.open(this, routerActionData.getUrl());
                    } else if(item.getFieldValue().contains("flowCaseId")) {
                        try {
                            JSONObject obj = new JSONObject(item.getFieldValue());
                            String flowCaseId = obj.optString("flowCaseId");
                            long moduleId = generalFormDTO.getModuleId() == null ? 0L : generalFormDTO.getModuleId();
                            com.taltevo.android.router.Router.open(mActivity, "zl://workflow/detail?flowCaseId=" + flowCaseId + "&moduleId=" + moduleId + "&flowUserType=" + FlowUserType.APPLIER.getCode());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ToastManager.show(this, "提交成功！");
                    needSave = false;
                    EventBus.getDefault().post(new ApprovalCommitSuccessEvent(mOwnerId));
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
                // Reached only when the response has no CUSTOM_DATA item: the dialog is hidden and
                // success is reported without opening another page.
                hideSubmitDialog();
                ToastManager.show(this, "提交成功！");
                needSave = false;
                EventBus.getDefault().post(new ApprovalCommitSuccessEvent(mOwnerId));
                setResult(RESULT_OK);
                finish();
                break;

            case REST_ID_LIST_ACTIVE_USER_ADDRESS:
                ListUserAddressResponse userAddressResponse = ((ListActiveUserAddressRestResponse) response).getResponse();
                // The entry whose id equals mOrganizationId hands its first address to the editor.
                // The loop keeps going, so a later match would overwrite an earlier one.
                if (userAddressResponse != null && !CollectionUtils.isEmpty(userAddressResponse.getDtos())) {
                    List<UserAddressDTO> userAddressList = userAddressResponse.getDtos();
                    for (UserAddressDTO userAddress : userAddressList) {
                        if (userAddress.getId() != null && userAddress.getId().longValue() == this.mOrganizationId) {
                            if(CollectionUtils.isNotEmpty(userAddress.getAddressDTOS()) && userAddress.getAddressDTOS().get(0) != null) {
                                String appearance = userAddress.getAddressDTOS().get(0).getAddress();

                                mApprovalEditor.setUserAddress(appearance);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case REST_ID_GET_TEMPLATE_BY_APPROVAL_ID:
                // The error state's retry action runs getCustomRequestTemplate through the
                // UiProgress callback.
                mUiProgress.error(mActivity.getString(R.string.load_data_error));
                break;
            case REST_ID_POST_APPROVAL_FORM:
                hideSubmitDialog();

                // 20001 and 20002 show a dialog whose dismissal closes the screen without saving,
                // and post an event telling the approval lists to refresh.
                if (error == 20001 || error == 20002) {
                    hideSubmitDialog();
                    showDialog("无法申请", message, "知道了");
                    EventBus.getDefault().post(new ApprovalListChangedEvent());
                } else if (error == 10035) {
                    Map<String, String> formMap = mApprovalEditor.getFormValues();
                    mContentLayout.removeAllViews();
                    mApprovalEditor.clear();
                    mApprovalEditor.setFormValues(formMap);
                    inflateLayout(generalFormDTO);
                    ToastManager.showToastLong(this, "假期余额不足");
                } else if (error == 10034) {
                    ToastManager.showToastLong(this, "该请假类型未开启");
                } else {
                    commitFail(message);
                }

                return true;
            // Reminder failures are silent, and the form stays usable.
            case CECHK_ARCHIVES_APPROVAL:
                return true;
            default:
                break;

        }

        // Reached for the template request and for unknown ids. Error 10001 replaces the error
        // state set above with an empty state saying no form is configured.
        if (error == 10001) {
            String emptyText = "管理员没有配置表单";
            mUiProgress.loadingSuccessButEmpty(emptyText);
        }

        // Returns false for these requests, while the post and reminder cases above return true.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A post request that quits without a reply is reported like a failure, so the dialog
            // closes and the button is reset.
            case QUIT: {
                switch (request.getId()) {
                    case REST_ID_POST_APPROVAL_FORM:
                        commitFail(null);
                        break;
                    default:
                        break;
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * 上传图片的EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentUploadSuccess(AttachmentUploadSuccessEvent event) {
        // Events that arrive while the screen is finishing are ignored; a failed event abandons
        // the submit through commitFail.
        if (event != null && !isFinishing() && event.isSuccess) {
            synchronized (this) {
                subFormCount--;
            }
            // Same check as in onUploadComplete, so whichever of uploads or sub-forms finishes
            // last triggers the post.
            if ((mAttachmentCount == 0) && (subFormCount == 0)) {
                commit();
            }
        } else if (!event.isSuccess) {
            commitFail(null);
        }
    }

    // Non-cancelable dialog with one button. Its dismiss listener clears needSave and finishes, so
    // closing it always leaves the screen.
    private Dialog showDialog(String mTitle, String mContent, String mConfig) {
        AlertDialog.Builder dia = new AlertDialog.Builder(this);
        dia.setTitle(mTitle);
        dia.setCancelable(false);
        dia.setMessage(mContent);
        dia.setNegativeButton(mConfig, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                needSave = false;
                finish();
            }
        });
        return dia.show();
    }

    // Reminder dialog. Cancel finishes the screen and leaves needSave as it is, so onPause still
    // caches the values; Confirm only dismisses the dialog.
    private Dialog showDialog(String mTitle, String mContent) {
        AlertDialog.Builder dia = new AlertDialog.Builder(this);
        dia.setTitle(mTitle);
        dia.setCancelable(false);
        dia.setMessage(mContent);
        dia.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        dia.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return dia.show();
    }

    // Fills the request fields from the extras in two branches, then applies defaults. Example:
    // extras approvalId=7 and sourceId=3 give mSourceType general approve, mSourceId 7 and mBizId
    // 3, and the owner id of 0 then becomes mOrganizationId.
    private void parseArguments() {
        mActivity = this;
        mBundle = getIntent().getExtras();

        // The version, organization and next-step extras are read only when a config or origin id
        // is present. Absent keys default to 0 or an empty string.
        if (mBundle.get(KEY_FORM_FIELDS_CONFIG)!=null || mBundle.get(KEY_FORM_ORIGINID)!=null) {
            mFormFieldsConfigId = mBundle.getLong(KEY_FORM_FIELDS_CONFIG, 0L);
            mFormVersion = mBundle.getLong(KEY_FORM_VERSION, 0L);
            mFormOriginId = mBundle.getLong(KEY_FORM_ORIGINID, 0L);
            mOrganizationId = mBundle.getLong(KEY_ORGANIZATION_ID, 0L);
            mParamForm = mBundle.getString(FORM_ROUTER_WITH_NEXT_STEP, "");
        }

        if (mBundle.get(KEY_APPROVAL_ID) != null) {
            // The approval branch reads no owner, title or meta extras, so mActionBarTitle stays
            // null and initViews skips setTitle.
            mSourceType = GeneralFormSourceType.GENERAL_APPROVE.getCode();
            mSourceId = mBundle.getLong(KEY_APPROVAL_ID, 0);
            // 对应原sourceId 赋值给bizId
            mBizId = mBundle.getLong(KEY_SOURCE_ID, 0);
        } else {
            mSourceType = mBundle.getString(KEY_SOURCE_TYPE);
            mOwnerId = mBundle.getLong(KEY_OWNER_ID, 0L);
            mOwnerType = mBundle.getString(KEY_OWNER_TYPE);
            mSourceId = mBundle.getLong(KEY_SOURCE_ID, 0);
            mActionBarTitle = mBundle.getString(KEY_DISPLAY_NAME);
            mMetaObject = mBundle.getString(KEY_META_OBJECT);
            mFlowCaseId = mBundle.getLong("flowCaseId");

            // Lease project, building and apartment names from the meta JSON are stored through
            // BuildingUtil. JSON that fails to parse is logged and skipped.
            if(!Utils.isNullString(mMetaObject)) {
                try {
                    JSONObject object = new JSONObject(mMetaObject);
                    String projectName = object.optString(GeneralFormDataSourceType.LEASE_PROJECT_NAME.getCode());
                    String promotionBuilding = object.optString(GeneralFormDataSourceType.LEASE_PROMOTION_BUILDING.getCode());
                    String promotionApartment = object.optString(GeneralFormDataSourceType.LEASE_PROMOTION_APARTMENT.getCode());
                    BuildingUtil.saveLeaseProjectName(this, projectName);
                    BuildingUtil.saveBuildingName(this, promotionBuilding);
                    BuildingUtil.saveApartmentName(this, promotionApartment);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // An empty source type falls back to general approval.
        mSourceType = TextUtils.isEmpty(mSourceType) ? GeneralFormSourceType.GENERAL_APPROVE.getCode() : mSourceType;

        Long defaultOwnerId = 0L;
        // Default owner: general approvals use the organization, other sources the current
        // community. A positive ownerId extra overrides either, and a null community id gives 0.
        if (mSourceType.equals(GeneralFormSourceType.GENERAL_APPROVE.getCode())) {
            defaultOwnerId = mOrganizationId;
        } else {
            defaultOwnerId = CommunityHelper.getCommunityId();
        }
        defaultOwnerId = mOwnerId > 0 ? mOwnerId : defaultOwnerId == null ? 0L : defaultOwnerId;
        mOwnerId = defaultOwnerId;
        // The owner type defaults to organizations when no extra supplied one.
        mOwnerType = TextUtils.isEmpty(mOwnerType) ? EntityType.ORGANIZATIONS.getCode() : mOwnerType;
    }

    private void initViews() {
        setSupportHomeButtonFinish(false);
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

        mContainer = (FrameLayout) findViewById(R.id.container);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);
        mSmbCommit.setEnabled(true);
        mTvUnsupport = (TextView) findViewById(R.id.tv_unsupport);
        mApprovalEditor = new ApprovalEditor(this, 5, mSourceType, mBundle);

        // Retrying after an error, a blocked network or an empty state all lead to the same
        // template load.
        mUiProgress = new UiProgress(mActivity, new UiProgress.Callback() {
            @Override
            public void todoAfterError() {
                getCustomRequestTemplate();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getCustomRequestTemplate();
            }

            @Override
            public void todoAfterEmpty() {
                getCustomRequestTemplate();
            }
        });
        mUiProgress.attach(mContainer, mContentContainer);
        mUiProgress.loading();
    }

    private void initListeners() {
        // Both views share the throttled listener, but only the commit button has a case; a click
        // on the unsupported notice does nothing.
        mSmbCommit.setOnClickListener(mMildClickListener);
        mTvUnsupport.setOnClickListener(mMildClickListener);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.smb_commit:
                    hideSoftInputFromWindow();
                    confirm();
                    break;
                default:
                    break;
            }
        }
    };

    private void initData() {
        // Cached values are set on the editor before the template loads, so inflating can prefill
        // them. The reminder request is sent alongside the template request.
        mFormValues = ApprovalCache.queryFormValues(mActivity, getTemplateBySourceId(mFormFieldsConfigId, true));
        mApprovalEditor.setFormValues(mFormValues);
        getCustomRequestTemplate();
        getGeneralFormReminderRequest();
    }

    private void getCustomRequestTemplate() {
        mUiProgress.loading();
        // Reads the template cached under the source-id request's key. That key comes from a
        // request built with isCustomRequest true, so nothing is sent.
        generalFormDTO = ApprovalCache.queryTemplate(mActivity, getTemplateBySourceId(true));
        // When online, the cached template is held in generalFormDTO but not shown, and the
        // network reply replaces it. When offline, the cache is shown if it has fields; otherwise
        // the no-network state appears with its retry.
        if (NetHelper.isNetworkConnected(mActivity)) {
            getTemplateBySourceId(mFormFieldsConfigId, false);
        } else {
            if (generalFormDTO == null || generalFormDTO.getFormFields() == null) {
                mUiProgress.networkNo();
            } else {
                inflateLayout(generalFormDTO);
            }
        }
    }


    private void inflateLayout(GeneralFormDTO mGeneralFormDTO) {
        // A missing template or field list shows the load error instead of an empty form.
        if (mGeneralFormDTO == null || mGeneralFormDTO.getFormFields() == null) {
            mUiProgress.error(mActivity.getString(R.string.load_data_error));
            return;
        }

        boolean mInflateResult = mApprovalEditor.inflateLayout(mContentLayout, mGeneralFormDTO == null ?
                null : mGeneralFormDTO.getFormFields(), this);

        // A false result from the editor means some field could not be shown. The notice becomes
        // visible, but the form still finishes loading.
        if (!mInflateResult) {
            mTvUnsupport.setVisibility(View.VISIBLE);
        }

        int titleSize = mApprovalEditor.getTitleSize();
        mApprovalEditor.setTitleSize(titleSize);

        mUiProgress.loadingSuccess();
    }


    private void confirm() {
        // The progress dialog is shown before validation so that it also covers the uploads; an
        // invalid form hides it again.
        showSubmitDialog();
        if (mApprovalEditor.checkValid()) {
            List<SubFormView> subFormViews = mApprovalEditor.getSubFormViews();
            // Recounted on every submit; only sub-forms whose commit returned true are waited for.
            subFormCount = 0;
            for (SubFormView view : subFormViews) {
                boolean isCommit = view.commit();
                if (isCommit) {
                    subFormCount++;
                }
            }

            // true means uploads are running, so commit waits for onUploadComplete. With no
            // uploads but pending sub-forms, it waits for the sub-form events instead.
            boolean isAttach = attachTransaction();
            if (isAttach) {
                return;
            }

            //没有图片，也没有子表单需要提交
            if (subFormCount == 0) {
                commit();
            }
        } else {
            hideSubmitDialog();
        }
    }

    private void commit() {
        // Posts the collected values. It is called only after every upload and every started
        // sub-form commit has finished.
        PostGeneralFormValCommand command = new PostGeneralFormValCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOwnerType(mOwnerType);
        command.setOwnerId(mOwnerId);
        command.setSourceType(mSourceType);
        command.setSourceId(mSourceId);
        command.setCurrentOrganizationId(mOrganizationId);
        // The flow case id and config id are sent only when positive. The origin id and version
        // are always sent, as 0 when absent.
        if (mFlowCaseId > 0L) {
            command.setFlowCaseId(mFlowCaseId);
        }
        if (mFormFieldsConfigId > 0L) {
            command.setFormFieldsConfigId(mFormFieldsConfigId);
        }
        command.setFormOriginId(mFormOriginId);
        command.setFormVersion(mFormVersion);

        //跳转下一步
        if (mParamForm.equals(FORM_ROUTER_WITH_NEXT_STEP)) {
            command.setFlowNextStepFlag((byte) 0);
        } else {
            command.setFlowNextStepFlag((byte) 1);
        }

        List<PostApprovalFormItem> formItems = getFormInput();
        command.setValues(formItems);

        RestRequestBase request = new PostGeneralFormRequest(this, command);
        // The reply is dispatched under REST_ID_POST_APPROVAL_FORM.
        request.setId(REST_ID_POST_APPROVAL_FORM);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Template by origin id and version, with the flow case as the source. With isCustomRequest
    // true it returns the request's API key without sending; otherwise it sends the request and
    // returns an empty string.
    private String getGeneralFormByOriginIdAndVersion(Boolean isCustomRequest) {
        GetGeneralFormByOriginIdAndVersionCommand command = new GetGeneralFormByOriginIdAndVersionCommand();
        command.setFormOriginId(mFormOriginId);
        command.setFormVersion(mFormVersion);
        command.setSourceId(mFlowCaseId);
        command.setSourceType(REQUEST_SOURCE_TYPE);

        RestRequestBase request = new GetGeneralFormByOriginIdAndVersion(this, command);
        request.setId(REST_ID_GET_TEMPLATE_BY_APPROVAL_ID);
        request.setRestCallback(this);
        if (isCustomRequest) {
            return request.getApiKey();
        }

        executeRequest(request.call());
        return "";

    }

    // Same send-or-key pattern for a form-fields configuration id, again with the flow case as the
    // source.
    private String getFormFieldsConfig(Boolean isCustomRequest) {
        GetFormFieldsConfigCommand command = new GetFormFieldsConfigCommand();
        command.setFormFieldsConfigId(mFormFieldsConfigId);
        command.setSourceType(REQUEST_SOURCE_TYPE);
        command.setSourceId(mFlowCaseId);

        RestRequestBase request = new GetFormFieldsConfigRequest(this, command);
        request.setId(REST_ID_GET_TEMPLATE_BY_APPROVAL_ID);
        request.setRestCallback(this);
        if (isCustomRequest) {
            return request.getApiKey();
        }

        executeRequest(request.call());
        return "";
    }

    // Same send-or-key pattern using owner and source ids. A positive flow case id also asks for
    // that case's stored values.
    private String getTemplateBySourceId(Boolean isCustomRequest) {
        GetTemplateBySourceIdCommand command = new GetTemplateBySourceIdCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOwnerType(mOwnerType);
        command.setOwnerId(mOwnerId);
        command.setSourceType(mSourceType);
        command.setSourceId(mSourceId);
        if (mFlowCaseId > 0L) {
            command.setValuesOfFlowCaseId(mFlowCaseId);
        }
        RestRequestBase request = new GetTemplateBySourceIdRequest(this, command);
        request.setId(REST_ID_GET_TEMPLATE_BY_APPROVAL_ID);
        request.setRestCallback(this);
        if (isCustomRequest) {
            return request.getApiKey();
        }

        executeRequest(request.call());
        return "";
    }

    // Chooses the kind of request: config id first, then origin id, then source id. Example:
    // config id 0 and origin id 12 use the origin-version request.
    private String getTemplateBySourceId(Long mFormFieldsConfigId, Boolean isCustomRequest) {
        if (mFormFieldsConfigId != 0) {
            return getFormFieldsConfig(isCustomRequest);
        } else if (mFormOriginId != 0) {
            return getGeneralFormByOriginIdAndVersion(isCustomRequest);
        } else {
            return getTemplateBySourceId(isCustomRequest);
        }
    }


    // Turns each editor row into a submit item, in the editor's order. Most kinds read field name
    // and type from the row's JSON tag and take the row's string value. Branches are tested in
    // order, and the first instanceof match wins.
    private List<PostApprovalFormItem> getFormInput() {
        //获取填入的内容,表单项的名字和value
        List<PostApprovalFormItem> formItems = new ArrayList<>();

        List<EditView> editViews = mApprovalEditor.getEditViews();
        for (int i = 0, size = editViews.size(); i < size; i++) {
            EditView view = editViews.get(i);

            //数字
            if (view instanceof EditNumberInput) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditNumberInput) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
                //时间
            } else if (view instanceof EditNewDateTimePicker) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditNewDateTimePicker) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
                //多选的
            } else if (view instanceof EditPickerInput) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditPickerInput) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
                //子表单
            } else if (view instanceof SubFormView) {
                SubFormView subFormView = (SubFormView) view;
                // A sub-form with no forms sends no item.
                if (subFormView.getForms() != null) {
                    GeneralFormFieldDTO dto = GsonHelper.fromJson(subFormView.getTag(),
                            GeneralFormFieldDTO.class);
                    PostApprovalFormItem formItem = new PostApprovalFormItem();
                    formItem.setFieldName(dto.getFieldName());
                    PostApprovalFormSubformValue subformValue = new PostApprovalFormSubformValue();
                    subformValue.setForms(subFormView.getForms());
                    formItem.setFieldValue(GsonHelper.toJson(subformValue));
                    formItem.setFieldType(dto.getFieldType());
                    formItems.add(formItem);
                }
                //单个的文本显示框
            } else if (view instanceof EditTextInput) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditTextInput) view).getTag(),
                        GeneralFormFieldDTO.class);
                String fieldName = dto.getFieldName();
                // A tag without a field name sends no item.
                if (fieldName != null) {
                    PostApprovalFormItem formItem = new PostApprovalFormItem();
                    // The source-id field sends mBizId as text JSON when one was given, in place
                    // of the row's value.
                    if (GeneralFormDataSourceType.SOURCE_ID.getCode().equalsIgnoreCase(fieldName)
                            && mBizId > 0L) {
                        formItem.setFieldName(fieldName);
                        PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                        formTextValue.setText(mBizId + "");
                        formItem.setFieldValue(GsonHelper.toJson(formTextValue));
                        formItem.setFieldType(dto.getFieldType());
                    } else if (GeneralFormDataSourceType.CUSTOM_DATA.getCode().equalsIgnoreCase(fieldName)) {
                        formItem.setFieldName(GeneralFormDataSourceType.CUSTOM_DATA.getCode());
                        formItem.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
                        PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                        formTextValue.setText(mMetaObject);
                        formItem.setFieldValue(GsonHelper.toJson(formTextValue));
                    } else {
                        formItem.setFieldName(fieldName);
                        formItem.setFieldValue(view.getString());
                        formItem.setFieldType(dto.getFieldType());
                    }
                    formItems.add(formItem);
                }
                //多行文本
            } else if (view instanceof EditTextMultiLineInput) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditTextMultiLineInput) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
                //图片
            } else if (view instanceof EditAttachments) {
                // Images come from mAttachments, not from the row. The three lists are filled in
                // step, so index i in each describes the same image, and missing parts are sent as
                // empty strings.
                EditAttachments editAttachments = (EditAttachments) view;
                String tagName = editAttachments.getTagName();
                PostApprovalFormImageValue imageValue = new PostApprovalFormImageValue();
                imageValue.setUris(new ArrayList<>());
                imageValue.setUrls(new ArrayList<>());
                imageValue.setImageNames(new ArrayList<>());
                for (AttachmentInfo info : mAttachments) {
                    // Only uploaded attachments whose metadata field name matches this editor are
                    // included; a null target name matches none.
                    if (TextUtils.isEmpty(info.contentType) || !TextUtils.equals(info.targetFieldName, tagName)) {
                        continue;
                    }

                    FieldContentType contentType = FieldContentType.fromCode(info.contentType);
                    // Only image content is added; other content types in mAttachments are skipped
                    // here.
                    switch (contentType) {
                        case IMAGE:
                            PostApprovalFormFileDTO dto = info.file;
                            String url = info.url == null ? "" : info.url;
                            String uri = dto.getUri() == null ? "" : dto.getUri();
                            String fileName = dto.getFileName() == null ? "" : dto.getFileName();
                            imageValue.getUrls().add(url);
                            imageValue.getUris().add(uri);
                            imageValue.getImageNames().add(fileName);
                            break;
                    }
                }

                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(tagName);
                formItem.setFieldValue(GsonHelper.toJson(imageValue));
                formItem.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                formItems.add(formItem);
                //附件
            } else if (view instanceof EditFile) {
                // Files come from the row's own upload list. The files and urls lists are filled
                // in step.
                EditFile editFile = (EditFile) view;
                String tagName = editFile.getTagName();
                PostApprovalFormFileValue formFileValue = new PostApprovalFormFileValue();
                formFileValue.setFiles(new ArrayList<>());
                formFileValue.setUrls(new ArrayList<>());

                List<UploadFileInfo> lists = editFile.getUploadFileInfoList();

                for (UploadFileInfo info : lists) {
                    PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
                    file.setFileName(info.getFileName());
                    file.setUri(info.getUri());
                    formFileValue.getFiles().add(file);
                    formFileValue.getUrls().add(info.getUrl());
                }

                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(tagName);
                formItem.setFieldValue(GsonHelper.toJson(formFileValue));
                formItem.setFieldType(GeneralFormFieldType.FILE.getCode());
                formItems.add(formItem);
            } else if (view instanceof EditEnterpriseContact) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditEnterpriseContact) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
                //请假单
            } else if (view instanceof EditAskForLeave) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditAskForLeave) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
                //加班单
            } else if (view instanceof EditOvertimeApproval) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditOvertimeApproval) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
                //调休
            } else if (view instanceof EditAttendanceApproval) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditAttendanceApproval) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
            } else if (view instanceof EditPunchException) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditPunchException) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
            } else if(view instanceof RegularizationApproval){
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((RegularizationApproval) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
            } else if(view instanceof DimissionApproval){
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((DimissionApproval) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
            }else if (view instanceof EditMultiSelectView) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditMultiSelectView) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
            } else if (view instanceof EditPunchExchange) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditPunchExchange) view).getTag(),
                        GeneralFormFieldDTO.class);
                PostApprovalFormItem formItem = new PostApprovalFormItem();
                formItem.setFieldName(dto.getFieldName());
                formItem.setFieldValue(view.getString());
                formItem.setFieldType(dto.getFieldType());
                formItems.add(formItem);
            }
        }

        return formItems;
    }

    // Asks whether a reminder should be shown before the user fills in the form. The reply is
    // handled under CECHK_ARCHIVES_APPROVAL.
    private void getGeneralFormReminderRequest() {
        GeneralFormReminderCommand command = new GeneralFormReminderCommand();
        command.setSourceId(mSourceId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setCurrentOrganizationId(mOrganizationId);
        command.setOwnerId(mOwnerId);
        command.setOwnerType(mOwnerType);
        command.setSourceType(mSourceType);
        RestRequestBase request = new GetGeneralFormReminderRequest(this, command);
        request.setId(CECHK_ARCHIVES_APPROVAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getListActiveUserAddress() {
        // The address type comes from the first cached address of the current community. With no
        // address, or an unknown type, no request is sent.
        List<AddressModel> addresses = AddressCache.getAddressesByCommunity(
                ContextHelper.getAppContext().getCommunityId());
        if(addresses == null || addresses.isEmpty()) {
            return;
        }
        AddressUserType type = AddressUserType.fromCode(addresses.get(0).getType());
        if(type == null) {
            return;
        }
        ListActiveUserAddressCommand command = new ListActiveUserAddressCommand();
        command.setType(type.getCode());
        RestRequestBase request = new ListActiveUserAddressRequest(this, command);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_ACTIVE_USER_ADDRESS);
        executeRequest(request.call());
    }

    // Queue of uploads not yet started, shared by all attachment editors within one submit.
    public List<UploadRequest> mUploadRequestList = new ArrayList<>();

    /**
     * 上传组件资源到服务器
     * @return true : 提交图片
     */
    private boolean attachTransaction() {
        List<Boolean> uriList = new ArrayList<>();

        mAttachments.clear();
        mAttachMap.clear();
        mFileNames.clear();
        mUploadRequestList.clear();
        mPostUri = null;
        mAttachmentCount = 0;

        //校验 组件中是否需要提交图片
        for (int i = 0, size = mApprovalEditor.getEditAttachmentses().size(); i < size; i++) {
            EditAttachments editAttachments = mApprovalEditor.getEditAttachmentses().get(i);
            ArrayList<AttachmentDTO> dtos = editAttachments.getAttachments();
            if (CollectionUtils.isNotEmpty(dtos)) {
                // Example: three items, one of them already online, give a count of 2 and two
                // queued uploads.
                mAttachmentCount += dtos.size();
                //如果有存在的需要提交的第一个图片，上传
                for (AttachmentDTO dto : dtos) {
                    int id = UUID.randomUUID().hashCode();
                    String url = dto.getContentUrl();//资源的本地Uri 或 线上地址
                    String uri = dto.getContentUri();

                    // A non-empty content url means the item is already online. It is recorded
                    // with its own uri and url and is not uploaded.
                    if (!TextUtils.isEmpty(url)) {
                        synchronized (this) {
                            mAttachmentCount--;
                        }

                        AttachmentInfo info = new AttachmentInfo();

                        String metaFieldName = dto.getMetadata();
                        try {
                            JSONObject obj =  new JSONObject(metaFieldName);
                            info.targetFieldName = obj.optString("meta_fieldname");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        info.contentType = dto.getContentType();
                        info.file.setUri(dto.getContentUri());
                        info.file.setFileName(dto.getFileName());
                        info.url = dto.getContentUrl();
                        mAttachments.add(info);
                        uriList.add(false);
                        continue;
                    }

                    //开始上传
                    UploadRequest uploadRequest = new UploadRequest(this,
                            uri, this);
                    uploadRequest.setNeedCompress(editAttachments.isNeedCompress(dto));
                    uploadRequest.setId(id);
                    mAttachMap.put(id, dto);
                    File f = new File(uri);
                    mFileNames.put(id, f.getName());
                    mUploadRequestList.add(uploadRequest);
                    uriList.add(true);
                }

                // Each editor with items starts one upload from the shared queue, and completions
                // start the rest, so several chains can run at the same time.
                if (mUploadRequestList.size() > 0) {
                    UploadRequest uploadRequest = mUploadRequestList.remove(0);
                    uploadRequest.call();
                }
            } else {
                uriList.add(false);
            }
        }

        // true only if at least one upload was queued.
        return uriList.contains(true);
    }

    private void showSubmitDialog() {
        // Created once and reused. The key listener consumes back, so the dialog stays up while a
        // submit is running.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在提交数据");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean result = false;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            result = true;
                            break;
                        default:
                            result = false;
                            break;
                    }
                    return result;
                }
            });
        }
        mProgressDialog.show();
        // The button is switched to state 2 while submitting; hideSubmitDialog sets it back to 1.
        mSmbCommit.updateState(2);
    }

    public void commitFail(String errorMessage) {
        // Shared failure path for uploads, sub-forms and the post. It closes the dialog, restores
        // the button and toasts the server message, or a default retry text when the message is
        // null or empty.
        hideSubmitDialog();
        String defaultErrorMessage = "提交失败,请稍后重试。";
        if (Utils.isNullString(errorMessage)) {
            errorMessage = defaultErrorMessage;
        }
        ToastManager.show(mActivity, errorMessage);
    }

    private void hideSubmitDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mSmbCommit.updateState(1);
    }

    private void onBack() {
        // With no rows there is nothing to lose, so the screen closes at once.
        if (mApprovalEditor.getSize() == 0) {
            finish();
        } else {
            // While the editor reports isShow, back does nothing in this method.
            if (!mApprovalEditor.isShow()) {
                // When UiProgress reports state 3, the screen closes without asking.
                if (mUiProgress.getProgress() == 3) {
                    finish();
                } else {
                    // A non-empty form asks before discarding. Confirming clears needSave, so
                    // onPause caches no values; cancelling keeps the user editing.
                    if (!mApprovalEditor.isEmpty()) {
                        AlertDialog.Builder dia = new AlertDialog.Builder(ApprovalActivity.this);
                        dia.setTitle(R.string.prompt_dialog_title);
                        dia.setMessage(R.string.dialog_msg_give_up_edit);
                        dia.setNegativeButton(R.string.button_cancel, null);
                        dia.setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                needSave = false;
                                ApprovalActivity.this.finish();
                            }
                        }).create().show();
                    } else {
                        finish();
                    }
                }
            }
        }
    }
}
