/*
 * Screen for editing and saving the approval forms of one flow node in a flow case, opened with
 * startActivityForResult through actionActivityForReuslt. onCreate reads the extras, builds the
 * views and fetches the node's forms. onRestComplete then builds one ApprovalEditor per form and
 * enables the save menu. Saving runs confirm, which validates every editor, commits sub-forms and
 * uploads local attachments one at a time. The final commit request is sent only once the
 * pending-attachment and pending-sub-form counters both reach zero. That can happen in confirm
 * itself, in onUploadComplete or in onAttachmentUploadSuccess, and a successful save returns
 * RESULT_OK.
 */
package com.taltevo.android.oa.approval.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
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
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.ApprovalConstants;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.DimissionApproval;
import com.taltevo.android.oa.approval.RegularizationApproval;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.approval.rest.CreateOrUpdateGeneralFormValuesWithFlowRequest;
import com.taltevo.android.oa.approval.rest.GetGeneralFormsAndValuesByFlowNodeRequest;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.CreateOrUpdateGeneralFormValuesWithFlowCommand;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormDataSourceType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.GetGeneralFormsAndValuesByFlowNodeCommand;
import com.taltevo.rest.general_approval.GetGeneralFormsAndValuesByFlowNodeRestResponse;
import com.taltevo.rest.general_approval.ListGeneralFormResponse;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.general_approval.QueryGeneralFormByFlowNodeType;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;
import com.taltevo.rest.user.FieldContentType;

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
 * Acts as its own REST, upload and progress-page callback, so every network result comes back here
 * and is routed by the request id it was sent with.
 */
public class OAApprovalEditActivity extends BaseFragmentActivity implements OnRequest, RestCallback, UploadRestCallback, UiProgress.Callback {
    /**
     * Request ids that are set on outgoing requests and matched again in onRestComplete,
     * onRestError and onRestStateChanged to tell the responses apart.
     */
    public static final int GET_GENERAL_FORMS_AND_VALUES_BY_FLOW_NODE_REQUEST = 1000;
    public static final int CREATE_OR_UPDATE_GENERAL_FORM_VALUES_WITH_FLOW_REQUEST = 1001;
    public static final int CECHK_ARCHIVES_APPROVAL = 1002;
    public FrameLayout mContainer;
    public FrameLayout mContentContainer;
    public LinearLayout mContentLayout;
    public UiProgress mProgress;
    public ImageView mIvGapLine;
    public TextView mTvUnsupport;
    public ProgressDialog mProgressDialog;
    /**
     * Server-side ids copied from the launch extras; they are sent back unchanged in the commit
     * command.
     */
    public long mButtonId;
    /**
     * Default screen title, kept when the launching intent carries no displayName extra.
     */
    public String mTitle = "编辑当前";
    public long mOrganizationId;
    public long mFlowCaseId;
    public long mFlowNodelId;
    public long mStepCount;
    /**
     * One-shot receiver of the next onActivityResult, set by onRequest and cleared after it is
     * used once.
     */
    public OnRequestListener mOnRequestListener;
    public Activity mActivity;

    /**
     * Index-aligned with mGeneralFormDTOList: editor i holds the views of form i, and
     * getPostGeneralFormValCommands depends on that pairing.
     */
    public List<ApprovalEditor> mApprovalEditors;
    /**
     * Forms returned by the fetch request; null until the first successful response arrives.
     */
    public List<GeneralFormDTO> mGeneralFormDTOList;

    /**
     * Source type, source id and query type are fixed by the constructor and go into the fetch and
     * commit commands.
     */
    public String mSourceType = GeneralFormSourceType.GENERAL_APPROVE.getCode();
    public Long mSourceId;
    public byte mQueryType;
    /**
     * Starts at 0; getFormInput writes it into a SOURCE_ID text field only when it is greater than
     * 0.
     */
    public Long mBizId = 0L;
    /**
     * Number of attachments still waiting to be uploaded. It is counted up in attachTransaction
     * and down for each already-uploaded or finished upload, and the commit waits for 0.
     */
    public int mAttachmentCount = 0;
    /**
     * Maps a random upload key, which is also the UploadRequest id, to the attachment being
     * uploaded and to its local file name, so onUploadComplete can find both.
     */
    public HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    /**
     * Attachments that already have a server URI, one entry each, filled by attachTransaction and
     * onUploadComplete and read by getFormInput to build image field values.
     */
    public List<AttachmentInfo> mAttachments = new ArrayList<>();
    public Map<Integer, String> mFileNames = new HashMap<>();
    /**
     * Remembers the URI of the first uploaded image or file attachment of the current save.
     */
    public String mPostUri;
    /**
     * Drives whether the save menu item is enabled; it turns true only after the forms were
     * fetched and inflated.
     */
    public boolean isEnable;
    /**
     * Number of sub-forms still committing; confirm sets it and onAttachmentUploadSuccess counts
     * it down.
     */
    public int subFormCount = 0;
    /**
     * Queue of pending uploads. Only one runs at a time, and the next is taken from the front when
     * the previous one completes.
     */
    public List<UploadRequest> mUploadRequestList = new ArrayList<>();

    /**
     * Sets the defaults. The organization id comes from WorkbenchHelper but is overwritten by the
     * organizationId extra when one is present.
     */
    public OAApprovalEditActivity() {
        mSourceType = GeneralFormSourceType.GENERAL_APPROVE.getCode();
        mQueryType = QueryGeneralFormByFlowNodeType.CURRENT_NODE.getCode();
        mSourceId = 0L;
        mPostUri = null;
        mOrganizationId = WorkbenchHelper.getOrgId();
    }

    /**
     * Starts this screen for a result with the given request code. The extra keys written here
     * must match those read in parseArguments, including the differently styled step_count.
     */
    public static void actionActivityForReuslt(int requestCode, Activity activity, long buttonId, String displayName, long organizationId, long flowCaseId, long flowNodelId, long stepCount) {
        Bundle args = new Bundle();
        args.putLong("buttonId", buttonId);
        args.putString("displayName", displayName);
        args.putLong("organizationId", organizationId);
        args.putLong("flowCaseId", flowCaseId);
        args.putLong("flowNodelId", flowNodelId);
        args.putLong("step_count", stepCount);

        Intent intent = new Intent(activity, OAApprovalEditActivity.class);
        intent.putExtras(args);
        activity.startActivityForResult(intent, requestCode);
        // Bottom-slide entry animation, mirrored by the exit animation in finish().
        activity.overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit);
    }

    //是否有需要上传的附件
    private boolean attachTransaction() {
        // Collects every attachment of every editor and returns true when at least one local file
        // had to be queued for upload. Attachments that already have a content URL are recorded
        // directly in mAttachments. Each one that still needs uploading gets a random key, an
        // UploadRequest and map entries, and the first queued request is started at once.
        boolean flag = false;
        List<Boolean> booleanList = new ArrayList<>();
        // Resets all per-save state so that a repeated save does not mix in attachments or counts
        // from an earlier attempt.
        mAttachments.clear();
        mAttachMap.clear();
        mFileNames.clear();
        mUploadRequestList.clear();
        mPostUri = null;
        mAttachmentCount = 0;
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            int attachmentCount = approvalEditor.getEditAttachmentses().size();
            for (int i = 0; i < attachmentCount; i++) {
                EditAttachments approvalAttachment = approvalEditor.getEditAttachmentses().get(i);
                ArrayList<AttachmentDTO> attachmentList = approvalAttachment.getAttachments();
                if (CollectionUtils.isNotEmpty(attachmentList)) {
                    mAttachmentCount += attachmentList.size();
                    for (AttachmentDTO attachmentDTO : attachmentList) {
                        // A random int serves as the key; it links the upload request id to the
                        // source attachment and its file name.
                        int key = UUID.randomUUID().hashCode();
                        String filePath = attachmentDTO.getContentUrl();
                        String contentUri = attachmentDTO.getContentUri();
                        // A non-empty content URL marks an attachment already on the server: it is
                        // not counted as pending and not uploaded again.
                        if (!TextUtils.isEmpty(filePath)) {
                            synchronized (OAApprovalEditActivity.this) {
                                // Example: an editor with three attachments, one of them already
                                // uploaded, adds 3 and then subtracts 1 here, leaving 2 uploads
                                // that must complete before the commit.
                                mAttachmentCount--;
                            }

                            AttachmentInfo attachmentInfo = new AttachmentInfo();
                            String attachmentInfoStr = attachmentDTO.getMetadata();
                            try {
                                // The metadata JSON's meta_fieldname ties the attachment to the
                                // form field it belongs to. If parsing fails, targetFieldName
                                // stays null and the attachment matches no field.
                                JSONObject object = new JSONObject(attachmentInfoStr);
                                String targetFieldName = object.optString("meta_fieldname");
                                attachmentInfo.targetFieldName = targetFieldName;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            attachmentInfo.contentType = attachmentDTO.getContentType();
                            attachmentInfo.file.setUri(attachmentDTO.getContentUri());
                            attachmentInfo.file.setFileName(attachmentDTO.getFileName());
                            attachmentInfo.url = attachmentDTO.getContentUrl();
                            mAttachments.add(attachmentInfo);

                            booleanList.add(flag);
                        } else {
                            // A local file is uploaded by path; the upload key becomes the request
                            // id so onUploadComplete can find the attachment again.
                            UploadRequest request = new UploadRequest(OAApprovalEditActivity.this, contentUri, OAApprovalEditActivity.this);

                            boolean needCompress = approvalAttachment.isNeedCompress(attachmentDTO);


                            request.setNeedCompress(needCompress);
                            request.setId(key);
                            mAttachMap.put(key, attachmentDTO);
                            File file = new File(contentUri);
                            String fileName = file.getName();
                            mFileNames.put(key, fileName);
                            mUploadRequestList.add(request);
                            booleanList.add(true);
                        }
                    }
                    // Starts the first queued upload; each later one is started from
                    // onUploadComplete, so the uploads run one after another.
                    if (mUploadRequestList.size() > 0) {
                        UploadRequest uploadRequest = mUploadRequestList.remove(0);
                        uploadRequest.call();
                    }
                } else {
                    booleanList.add(flag);
                }
            }
        }

        // One flag is added per attachment or empty attachment view, and a true flag means a
        // queued upload.
        return booleanList.contains(true);
    }

    /**
     * Sends all edited form values for this flow node together with the pressed button and the
     * step count; the reply is handled under
     * CREATE_OR_UPDATE_GENERAL_FORM_VALUES_WITH_FLOW_REQUEST.
     */
    private void commit() {
        CreateOrUpdateGeneralFormValuesWithFlowCommand cmd = new CreateOrUpdateGeneralFormValuesWithFlowCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setFlowNodeId(mFlowNodelId);
        cmd.setButtonId(mButtonId);
        cmd.setStepCount(mStepCount);
        // Builds the values at send time, so URIs filled in by finished uploads are included.
        cmd.setPostGeneralFormValCommands(getPostGeneralFormValCommands());
        CreateOrUpdateGeneralFormValuesWithFlowRequest request = new CreateOrUpdateGeneralFormValuesWithFlowRequest(OAApprovalEditActivity.this, cmd);
        request.setId(CREATE_OR_UPDATE_GENERAL_FORM_VALUES_WITH_FLOW_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Save entry point, run from the save menu item. The progress dialog is shown first and hidden
     * again if any editor fails validation. Otherwise sub-forms and attachments are started, and
     * the commit either goes out here or is left to the upload callbacks.
     */
    private void confirm() {
        boolean valid = true;
        showSubmitDialog();

        // Stops at the first editor whose checkValid fails; the editors after it are not checked.
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            if (!approvalEditor.checkValid()) {
                valid = false;
                break;
            }
        }

        if (valid) {
            // Counts only the sub-forms whose commit() returned true; each of them is later
            // counted down by an AttachmentUploadSuccessEvent.
            subFormCount = 0;
            for (ApprovalEditor approvalEditor : mApprovalEditors) {
                List<SubFormView> subFormViews = approvalEditor.getSubFormViews();
                for (SubFormView subFormView : subFormViews) {
                    if (subFormView.commit()) {
                        subFormCount++;
                    }
                }
            }

            // 提交附件
            boolean attachmentTransaction = attachTransaction();
            // With no queued uploads and no pending sub-forms nothing will call back, so the
            // commit has to be sent here. Otherwise the last callback sends it.
            if (!attachmentTransaction && subFormCount == 0) {
                commit();
            }
        } else {
            hideSubmitDialog();
        }
    }

    /**
     * Turns the views of one editor into the items submitted for its form. Most view types send
     * their tag's field name and type with the value from getString(). Sub-form, attachment, file
     * and some text fields get their value serialized to JSON instead. Views of any type not
     * listed here send nothing.
     */
    private List<PostApprovalFormItem> getFormInput(ApprovalEditor approvalEditor) {
        List<PostApprovalFormItem> list = new ArrayList<>();
        List<EditView> editViews = approvalEditor.getEditViews();
        int size = editViews.size();
        for (int i = 0; i < size; i++) {
            EditView editView = editViews.get(i);
            // The instanceof chain is tested in order and only the first match runs, so a view
            // whose class extends a later type in the chain is handled by the earlier branch.
            if (editView instanceof EditNumberInput) {
                EditNumberInput editNumberInput = (EditNumberInput) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editNumberInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editNumberInput.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof EditNewDateTimePicker) {
                EditNewDateTimePicker editDateTimePicker = (EditNewDateTimePicker) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editDateTimePicker.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editDateTimePicker.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof EditPickerInput) {
                EditPickerInput editPickerInput = (EditPickerInput) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editPickerInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editPickerInput.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof SubFormView) {
                SubFormView subFormView = (SubFormView) editView;
                // A sub-form with no forms yet is left out of the submission entirely.
                if (subFormView.getForms() != null) {
                    GeneralFormFieldDTO dto = GsonHelper.fromJson(subFormView.getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(dto.getFieldName());
                    PostApprovalFormSubformValue formSubformValue = new PostApprovalFormSubformValue();
                    formSubformValue.setForms(subFormView.getForms());
                    item.setFieldValue(GsonHelper.toJson(formSubformValue));
                    item.setFieldType(dto.getFieldType());

                    list.add(item);
                }
            } else if (editView instanceof EditTextInput) {
                EditTextInput editTextInput = (EditTextInput) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editTextInput.getTag(), GeneralFormFieldDTO.class);
                String fieldName = dto.getFieldName();
                // A text field whose tag has no field name is not submitted.
                if (fieldName != null) {
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    // A SOURCE_ID field sends mBizId as its text instead of what the user typed,
                    // provided mBizId is positive.
                    if (GeneralFormDataSourceType.SOURCE_ID.getCode().equalsIgnoreCase(fieldName)
                            && mBizId > 0) {
                        item.setFieldName(fieldName);
                        PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                        formTextValue.setText(mBizId + "");
                        item.setFieldValue(GsonHelper.toJson(formTextValue));
                        item.setFieldType(dto.getFieldType());
                    } else if (GeneralFormDataSourceType.CUSTOM_DATA.getCode().equalsIgnoreCase(fieldName)) {
                        item.setFieldName(GeneralFormDataSourceType.CUSTOM_DATA.getCode());
                        item.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
                        PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                        item.setFieldValue(GsonHelper.toJson(formTextValue));
                    } else {
                        item.setFieldName(fieldName);
                        item.setFieldValue(editTextInput.getString());
                        item.setFieldType(dto.getFieldType());
                    }

                    list.add(item);
                }
            } else if (editView instanceof EditTextMultiLineInput) {
                EditTextMultiLineInput editTextMultiLineInput = (EditTextMultiLineInput) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editTextMultiLineInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editTextMultiLineInput.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof EditAttachments) {
                // Image fields take their values from mAttachments rather than from the view:
                // every recorded attachment whose target field name equals this view's tag name is
                // included.
                EditAttachments editAttachments = (EditAttachments) editView;
                String tagName = editAttachments.getTagName();
                PostApprovalFormImageValue approvalFormImageValue = new PostApprovalFormImageValue();
                approvalFormImageValue.setUris(new ArrayList<>());
                approvalFormImageValue.setUrls(new ArrayList<>());
                approvalFormImageValue.setImageNames(new ArrayList<>());
                for (AttachmentInfo attach : mAttachments) {
                    if (TextUtils.isEmpty(attach.contentType)) {
                        continue;
                    }
                    if (tagName != null && tagName.equals(attach.targetFieldName)) {
                        // Only IMAGE attachments are added; other content types for the same field
                        // are skipped.
                        switch (FieldContentType.fromCode(attach.contentType)) {
                            case IMAGE:
                                PostApprovalFormFileDTO file = attach.file;
                                // Nulls become empty strings so the three parallel lists keep the
                                // same length. For example, two matching images give two urls, two
                                // uris and two imageNames at the same indexes.
                                String imgUrl = attach.url == null ? "" : attach.url;
                                String imgUri = file.getUri() == null ? "" : file.getUri();
                                String imgName = file.getFileName() == null ? "" : file.getFileName();

                                approvalFormImageValue.getUrls().add(imgUrl);
                                approvalFormImageValue.getUris().add(imgUri);
                                approvalFormImageValue.getImageNames().add(imgName);
                            default:
                                break;
                        }
                    }
                }

                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tagName);
                item.setFieldValue(GsonHelper.toJson(approvalFormImageValue));
                item.setFieldType(GeneralFormFieldType.IMAGE.getCode());

                list.add(item);
            } else if (editView instanceof EditFile) {
                // File fields read the upload info kept by the EditFile view itself, not
                // mAttachments, and send parallel lists of file descriptors and URLs.
                EditFile editFile = (EditFile) editView;
                String tagName = editFile.getTagName();

                PostApprovalFormFileValue approvalFormFileValue = new PostApprovalFormFileValue();
                approvalFormFileValue.setFiles(new ArrayList<>());
                approvalFormFileValue.setUrls(new ArrayList<>());
                List<UploadFileInfo> uploadFileInfos = editFile.getUploadFileInfoList();
                for (UploadFileInfo uploadFileInfo : uploadFileInfos) {
                    PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
                    file.setFileName(uploadFileInfo.getFileName());
                    file.setUri(uploadFileInfo.getUri());

                    approvalFormFileValue.getFiles().add(file);
                    approvalFormFileValue.getUrls().add(uploadFileInfo.getUrl());
                }

                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tagName);
                item.setFieldValue(GsonHelper.toJson(approvalFormFileValue));
                item.setFieldType(GeneralFormFieldType.FILE.getCode());

                list.add(item);
            } else if (editView instanceof EditEnterpriseContact) {
                EditEnterpriseContact editEnterpriseContact = (EditEnterpriseContact) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editEnterpriseContact.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editEnterpriseContact.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof EditAskForLeave) {
                EditAskForLeave editAskForLeave = (EditAskForLeave) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editAskForLeave.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editAskForLeave.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof EditOvertimeApproval) {
                EditOvertimeApproval editOvertimeApproval = (EditOvertimeApproval) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editOvertimeApproval.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editOvertimeApproval.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof EditAttendanceApproval) {
                EditAttendanceApproval editAttendanceApproval = (EditAttendanceApproval) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editAttendanceApproval.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editAttendanceApproval.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof EditPunchException) {
                EditPunchException editPunchException = (EditPunchException) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editPunchException.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editPunchException.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof RegularizationApproval) {
                RegularizationApproval regularizationApproval = (RegularizationApproval) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(regularizationApproval.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(regularizationApproval.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof DimissionApproval) {
                DimissionApproval dimissionApproval = (DimissionApproval) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(dimissionApproval.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(dimissionApproval.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            } else if (editView instanceof EditMultiSelectView) {
                EditMultiSelectView editMultiSelectView = (EditMultiSelectView) editView;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editMultiSelectView.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editMultiSelectView.getString());
                item.setFieldType(dto.getFieldType());

                list.add(item);
            }
        }
        return list;
    }

    private void getGeneralFormsAndValuesByFlowNodeRequest() {
        mProgress.loading();
        if (!NetHelper.isNetworkConnected(mActivity)) {
            mProgress.networkblocked();
            return;
        }
        GetGeneralFormsAndValuesByFlowNodeCommand cmd = new GetGeneralFormsAndValuesByFlowNodeCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOrganizationId(mOrganizationId);
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setCurrentFlowNodeId(mFlowNodelId);
        cmd.setQueryType(mQueryType);
        GetGeneralFormsAndValuesByFlowNodeRequest request = new GetGeneralFormsAndValuesByFlowNodeRequest(this, cmd);
        request.setId(GET_GENERAL_FORMS_AND_VALUES_BY_FLOW_NODE_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Lays out one form into the shared content layout and returns false when the form or its
     * field list is missing or the editor cannot render the fields. In the last case the
     * unsupported notice is made visible.
     */
    private boolean inflateLayout(ApprovalEditor approvalEditor, GeneralFormDTO generalFormDTO, boolean flag) {

        if (generalFormDTO == null || generalFormDTO.getFormFields() == null) {
            return false;
        }

        // The form name is shown as a header only when several forms are stacked on the same page.
        if (flag) {
            approvalEditor.setFormName(generalFormDTO.getFormName());
        }

        if (!approvalEditor.inflateLayout(mContentLayout, generalFormDTO.getFormFields(), OAApprovalEditActivity.this)) {
            mTvUnsupport.setVisibility(View.VISIBLE);
            return false;
        }

        approvalEditor.setTitleSize(approvalEditor.getTitleSize());
        return true;
    }

    /**
     * Builds a fresh editor list with one editor per fetched form, in the same order. It returns
     * false at the first form that cannot be laid out, leaving only the editors built before it.
     */
    private boolean inflateLayoutByList() {
        mApprovalEditors = new ArrayList<>();
        // With more than one form the gap line is hidden, and inflateLayout shows each form's name
        // instead.
        boolean flag = mGeneralFormDTOList.size() > 1 ? true : false;
        mIvGapLine.setVisibility(flag ? View.GONE : View.VISIBLE);

        for (int i = 0; i < mGeneralFormDTOList.size(); i++) {
            GeneralFormDTO generalFormDTO = mGeneralFormDTOList.get(i);
            int style = 5;
            ApprovalEditor approvalEditor = new ApprovalEditor(this, style, mSourceType, null);
            if (!inflateLayout(approvalEditor, generalFormDTO, flag)) {
                return false;
            }
            mApprovalEditors.add(approvalEditor);
        }
        return true;
    }

    private void initData() {
        getGeneralFormsAndValuesByFlowNodeRequest();
    }

    private void initListeners() {

    }

    /**
     * Must run after parseArguments, because the title set here comes from the displayName extra.
     */
    private void initViews() {
        setSupportHomeButtonFinish(false);
        setTitle(mTitle);
        mContainer = findViewById(R.id.container);
        mContentContainer = findViewById(R.id.content_container);
        mContentLayout = findViewById(R.id.layout_content);
        mTvUnsupport = findViewById(R.id.tv_unsupport);
        mIvGapLine = findViewById(R.id.iv_gap_line);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mContainer, mContentContainer);
    }

    /**
     * Shared by the back key and the toolbar home button. Without editors the screen simply
     * closes. If an editor reports isShow, the back press is swallowed. Otherwise the screen
     * closes directly unless some editor holds input, in which case the user must confirm giving
     * up the edit.
     */
    private void onBack() {
        if (mApprovalEditors == null || mApprovalEditors.isEmpty()) {
            finish();
            return;
        }
        boolean isShow = false;
        boolean hasInput = false;
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            if (approvalEditor.isShow()) {
                isShow = true;
            }
            if (!approvalEditor.isEmpty()) {
                hasInput = true;
            }
        }
        if (isShow) {
            return;
        }

        // When the progress view reports state 3 the screen closes without asking, even if there
        // is input.
        if (mProgress.getProgress() == 3) {
            finish();
        } else if (hasInput) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.prompt_dialog_title)
                    .setMessage(R.string.dialog_msg_give_up_edit)
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OAApprovalEditActivity.this.finish();
                        }
                    }).create().show();
        } else {
            finish();
        }
    }

    /**
     * Reads the launch extras; missing values keep their defaults, which are 0 for the ids and the
     * constructor's values for the title and organization.
     */
    private void parseArguments() {
        mActivity = this;
        Bundle args = getIntent().getExtras();
        if (null != args) {
            mButtonId = args.getLong("buttonId");
            mTitle = args.getString("displayName", mTitle);
            mOrganizationId = args.getLong("organizationId", mOrganizationId);
            mFlowCaseId = args.getLong("flowCaseId");
            mFlowNodelId = args.getLong("flowNodelId");
            mStepCount = args.getLong("step_count");
        }
    }

    /**
     * Shown when the server reports the node's task as already handled. Acknowledging it returns
     * RESULT_OK so the caller can refresh, and closes the screen.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_hint)
                .setMessage("该节点任务已被处理")
                .setPositiveButton(R.string.my_task_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_OK);
                        OAApprovalEditActivity.this.finish();
                    }
                }).show();
    }

    /**
     * Non-cancelable notice with a single button. The dismiss listener finishes the activity, so
     * every way of closing this dialog also closes the screen.
     */
    private Dialog showDialog(String title, String message, String btn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton(btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        return builder.show();
    }

    /**
     * Non-cancelable two-button dialog: the negative button closes the dialog and finishes the
     * activity, and the positive one only closes the dialog.
     */
    private Dialog showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.show();
    }

    /**
     * The submit dialog is created once and reused on later saves.
     */
    private void showSubmitDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在提交数据");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key is consumed while the dialog is up, and outside touches are
                    // ignored, so only code can hide it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });

        }
        mProgressDialog.show();
    }

    private void hideSubmitDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Common failure path: hides the submit dialog and shows the server message, or a default text
     * when the message is null or empty.
     */
    public void commitFail(String msg) {
        hideSubmitDialog();
        ToastManager.show(mActivity, Utils.isNullString(msg) ? "保存失败" : msg);
    }

    /**
     * Overridden so that every exit, including the dialog-driven ones, plays the close animation
     * matching the entry animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }

    /**
     * Builds one command per fetched form, taking its owner, node, origin id and version from the
     * form DTO and its values from the editor at the same index.
     */
    public List<PostGeneralFormValCommand> getPostGeneralFormValCommands() {
        List<PostGeneralFormValCommand> list = new ArrayList<>();
        for (int i = 0; i < mGeneralFormDTOList.size(); i++) {
            GeneralFormDTO generalFormDTO = mGeneralFormDTOList.get(i);
            // Relies on mApprovalEditors having at least as many entries as the form list, which
            // holds after a successful inflateLayoutByList.
            ApprovalEditor approvalEditor = mApprovalEditors.get(i);
            PostGeneralFormValCommand postGeneralFormValCommand = new PostGeneralFormValCommand();
            postGeneralFormValCommand.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            postGeneralFormValCommand.setOwnerType(generalFormDTO.getOwnerType());
            postGeneralFormValCommand.setOwnerId(generalFormDTO.getOwnerId());
            postGeneralFormValCommand.setSourceType(mSourceType);
            postGeneralFormValCommand.setSourceId(mSourceId);
            postGeneralFormValCommand.setFlowNodeId(generalFormDTO.getFlowNodeId());
            postGeneralFormValCommand.setFormOriginId(generalFormDTO.getFormOriginId());
            postGeneralFormValCommand.setFormVersion(generalFormDTO.getFormVersion());
            postGeneralFormValCommand.setValues(getFormInput(approvalEditor));
            postGeneralFormValCommand.setCurrentOrganizationId(mOrganizationId);
            list.add(postGeneralFormValCommand);
        }
        return list;
    }

    /**
     * Routes a result either to the listener that asked for it in onRequest or to the default
     * handling; the listener is dropped after one delivery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mOnRequestListener == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        }
    }

    /**
     * Delivered on the main thread. A success counts one pending sub-form down and may send the
     * commit. A failure ends the save with the default message, and a success arriving while the
     * screen is finishing is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentUploadSuccess(AttachmentUploadSuccessEvent event) {
        if (event == null) {
            return;
        }
        if (event.isSuccess && !isFinishing()) {
            // 发表的参数组织好了，发送请求
            synchronized (OAApprovalEditActivity.this) {
                subFormCount--;
            }
            // The commit waits for both counters to be zero, whichever of the upload and sub-form
            // callbacks comes last.
            if (mAttachmentCount == 0 && subFormCount == 0) {
                commit();
            }
        } else if (!event.isSuccess) {
            commitFail(null);
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Registers for EventBus before anything can start a sub-form commit, so no
     * AttachmentUploadSuccessEvent is missed; the guard prevents registering twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_approval_edit);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: arguments feed the title and ids used by the views and by the fetch that
        // initData starts.
        parseArguments();
        initViews();
        initListeners();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_approval_edit, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancels the requests grouped under this activity's toString() before teardown, so their
        // callbacks do not reach a destroyed screen.
        RestRequestManager.cancelAll(toString());
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the data pool entry keyed by this activity's string form.
        DataPoolHelper.unRegister(mActivity.toString());
    }

    /**
     * The toolbar home button takes the same path as the back key.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBack();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving first moves focus to the unsupported-text view and hides the keyboard, so no
        // field is still being edited while the values are validated and read.
        if (item.getItemId() == R.id.menu_action_save) {
            /**
             * 获取焦点
             */
            mTvUnsupport.requestFocus();

            hideSoftInputFromWindow();
            confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInputFromWindow();
    }

    /**
     * Runs again after invalidateOptionsMenu, which enables saving once the forms have loaded.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.menu_action_save);
        menuItem.setEnabled(isEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Lets editor views start another activity and receive its result through the stored listener.
     * The intent is launched only when storage or camera permission is already granted; otherwise
     * the three permissions are requested with request code 1 and the intent is not started.
     */
    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        mOnRequestListener = listener;
        if (PermissionUtils.hasPermissionForStorage(this) || PermissionUtils.hasPermissionForCamera(this)) {
            startActivityForResult(intent, requestCode);
        } else {
            PermissionUtils.requestPermissions(
                    this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"},
                    1);
        }
    }

    /**
     * Success handler for all requests of this screen, switched on the request id; it returns true
     * in every case.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case GET_GENERAL_FORMS_AND_VALUES_BY_FLOW_NODE_REQUEST:
                if (response instanceof GetGeneralFormsAndValuesByFlowNodeRestResponse) {
                    GetGeneralFormsAndValuesByFlowNodeRestResponse listGeneralFormsRestResponse = (GetGeneralFormsAndValuesByFlowNodeRestResponse) response;
                    ListGeneralFormResponse listGeneralFormResponse = listGeneralFormsRestResponse.getResponse();
                    mGeneralFormDTOList = listGeneralFormResponse.getForms();
                    listGeneralFormResponse.getNonEditableFieldTypes();
                    // An empty or missing form list shows the empty page, and the save item stays
                    // disabled.
                    if (mGeneralFormDTOList == null || mGeneralFormDTOList.isEmpty()) {
                        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "没有相关的表单", null);
                        return true;
                    }
                    // On success the page is revealed and the save item enabled. If laying out
                    // fails, the same empty page as for no forms is shown.
                    boolean result = inflateLayoutByList();
                    if (result) {
                        mProgress.loadingSuccess();
                        isEnable = true;
                        invalidateOptionsMenu();
                        return true;
                    }
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "没有相关的表单", null);
                }
                return true;

            // A successful save closes the dialog, shows a toast and returns RESULT_OK to the
            // caller.
            case CREATE_OR_UPDATE_GENERAL_FORM_VALUES_WITH_FLOW_REQUEST:
                hideSubmitDialog();
                ToastManager.show(this, "保存成功");
                setResult(RESULT_OK);
                OAApprovalEditActivity.this.finish();

                return true;

            // A reminder response opens a two-button dialog only when its flag is present and
            // non-zero; a missing title or content is shown as an empty string.
            case CECHK_ARCHIVES_APPROVAL:
                if (response instanceof GetGeneralFormReminderRestResponse) {
                    GeneralFormReminderDTO result = ((GetGeneralFormReminderRestResponse) response).getResponse();

                    if (result != null) {
                        byte flag = result.getFlag() == null ? (byte) 0 : result.getFlag();
                        if (flag != 0) {
                            String title = TextUtils.isEmpty(result.getTitle()) ? "" : result.getTitle();
                            String message = TextUtils.isEmpty(result.getContent()) ? "" : result.getContent();
                            showDialog(title, message);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Error handler switched on the request id. It returns true when the error was handled here
     * and false for request ids it does not know.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String s) {
        switch (request.getId()) {
            case GET_GENERAL_FORMS_AND_VALUES_BY_FLOW_NODE_REQUEST:
                // For the fetch, the two known codes show the empty page or the task-handled
                // dialog. Any other error shows the error page, whose retry fetches again.
                if (errorCode == ApprovalConstants.NOT_THE_SUB_FORM) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "没有相关的表单", null);
                } else if (errorCode == ApprovalConstants.OA_APPROVAL_CURRENT_TASK_HAS_DEAL) {
                    mProgress.loadingSuccess();
                    showAlertDialog();
                } else {
                    mProgress.error();
                }
                return true;

            case CREATE_OR_UPDATE_GENERAL_FORM_VALUES_WITH_FLOW_REQUEST:
                hideSubmitDialog();
                // These two codes open the one-button dialog with the server message, and closing
                // it finishes the screen.
                if (errorCode == 20001 || errorCode == 20002) {
                    hideSubmitDialog();
                    showDialog("无法申请", s, "知道了");
                    return true;
                }

                // For this code the forms are rebuilt with the user's input kept: each editor's
                // values are saved, the editors and views are cleared, the layout is rebuilt from
                // the same form list, and the values are restored by index.
                if (errorCode == 10035) {
                    List<Map<String, String>> values = new ArrayList<>();
                    for (ApprovalEditor approvalEditor : mApprovalEditors) {
                        values.add(approvalEditor.getFormValues());
                        approvalEditor.clear();
                    }

                    mContentLayout.removeAllViews();
                    mApprovalEditors.clear();
                    inflateLayoutByList();
                    // Bounded by the rebuilt list, so a layout that stops early restores only the
                    // editors that exist.
                    for (int i = 0; i < mApprovalEditors.size(); i++) {
                        mApprovalEditors.get(i).setFormValues(values.get(i));
                    }

                    ToastManager.showToastLong(this, "假期余额不足");
                    return true;
                } else if (errorCode == 10034) {
                    ToastManager.showToastLong(this, "该请假类型未开启");
                    return true;
                }
                // Every other commit error shows the task-handled dialog for that code, or the
                // generic failure toast with the server message.
                if (errorCode == ApprovalConstants.OA_APPROVAL_CURRENT_TASK_HAS_DEAL) {
                    showAlertDialog();
                } else {
                    commitFail(s);
                }
                return true;
            case CECHK_ARCHIVES_APPROVAL:

                return true;
        }
        return false;
    }

    /**
     * A commit request that reaches the QUIT state is treated as a failed save, so the submit
     * dialog does not stay up.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                switch (request.getId()) {
                    case CREATE_OR_UPDATE_GENERAL_FORM_VALUES_WITH_FLOW_REQUEST:
                        commitFail(null);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the end of one upload. Completions whose id is not in the current upload map are
     * ignored. Otherwise the next queued upload starts, the pending count drops, and the server's
     * URI and URL are recorded against the attachment's field.
     */
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (mAttachMap != null && mAttachMap.containsKey(request.getId())) {
            // 上传下一个附件
            if (mUploadRequestList.size() > 0) {
                // Taking the next request here is what chains the uploads one after another. After
                // a failure nothing starts the rest of the queue.
                UploadRequest uploadRequest = mUploadRequestList.remove(0);
                uploadRequest.call();
            }
            synchronized (OAApprovalEditActivity.this) {
                mAttachmentCount--;
            }
            AttachmentInfo attachmentInfo = new AttachmentInfo();
            AttachmentDTO attach = mAttachMap.get(request.getId());
            if (attach != null) {

                String attachmentInfoStr = attach.getMetadata();
                try {
                    JSONObject object = new JSONObject(attachmentInfoStr);
                    String targetFieldName = object.optString("meta_fieldname");
                    attachmentInfo.targetFieldName = targetFieldName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                attachmentInfo.contentType = attach.getContentType();
                // The server's URI and URL replace the local path, and the file name is the one
                // taken from the local file when the upload was queued.
                attachmentInfo.file.setUri(response.getResponse().getUri());
                attachmentInfo.file.setFileName(mFileNames.get(request.getId()));
                attachmentInfo.url = response.getResponse().getUrl();

                mAttachments.add(attachmentInfo);

                // Only the first image or file upload of a save is kept in mPostUri.
                boolean checkUrl = false;
                if (attach.getContentType().equals(FieldContentType.IMAGE.getCode())
                        || attach.getContentType().equals(FieldContentType.FILE.getCode())) {
                    checkUrl = true;
                }
                if (mPostUri == null && checkUrl) {
                    mPostUri = response.getResponse().getUri();
                }
            }
            // 保证附件都发送完了，在发起请求
            if (mAttachmentCount == 0 && subFormCount == 0) {
                // Sent only when this was the last pending upload and no sub-form is still
                // committing.
                commit();
            }
        }
    }

    /**
     * Any failed upload ends the save with the default failure message.
     */
    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        commitFail(null);
    }

    /**
     * The empty page offers no follow-up action here.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retrying from the error page or the network-blocked page repeats the fetch of the forms.
     */
    @Override
    public void todoAfterError() {
        getGeneralFormsAndValuesByFlowNodeRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getGeneralFormsAndValuesByFlowNodeRequest();
    }

    /**
     * One attachment known to have a server URI. targetFieldName, read from its metadata, decides
     * which image field it is submitted under, and entries without a content type are skipped by
     * getFormInput.
     */
    public static class AttachmentInfo {
        //附件的contentType
        public String contentType;
        //对应的表单字段名
        public String targetFieldName;

        /**
         * Holds the server URI and display file name; url is kept separately and sent alongside
         * it.
         */
        public PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
        public String url;
    }
}
