/*
 * Runs the screen for writing a new work report or editing an existing one. It fetches the
 * report's field template and values from the server and builds the form with an ApprovalEditor.
 * The user picks receivers through a contact picker. On submit, subforms and attachments finish
 * their uploads first, and two counters track the uploads still pending. When both counters reach
 * zero, the values are posted as a new record or as an update. For new reports only, the selected
 * receivers and the form values are cached in LocalPreferences when the view is destroyed and read
 * back the next time the screen opens.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.oa.workreport.WorkReportConstants;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.meeting.adapter.OAMeetingChooseListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.rest.GetWorkReportValItemRequest;
import com.taltevo.android.oa.workreport.rest.PostWorkReportValRequest;
import com.taltevo.android.oa.workreport.rest.UpdateWorkReportValRequest;
import com.taltevo.android.oa.workreport.utils.WorkReportUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollGridView;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.user.FieldContentType;
import com.taltevo.rest.workReport.GetWorkReportValItemRestResponse;
import com.taltevo.rest.workReport.PostWorkReportValCommand;
import com.taltevo.rest.workReport.PostWorkReportValRestResponse;
import com.taltevo.rest.workReport.WorkReportReceiverDTO;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.taltevo.rest.workReport.WorkReportValIdCommand;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the REST callback for its own requests and as the progress view's retry callback. It is
 * also the OnRequest bridge that editor widgets use to start activities, and the upload callback
 * for attachment uploads. REST results are routed by request id.
 */
public class WorkReportWriteReportFragment extends BaseFragment implements RestCallback, UiProgress.Callback, OnRequest, UploadRestCallback {

    public static final int REQUEST_CODE_ADD_CONTACTS = 8888;
    /**
     * Request ids that onRestComplete, onRestError and onRestStateChanged switch on to tell the
     * template fetch, the create and the update apart.
     */
    public static final int REQUEST_GET_WORK_REPORT_VAL_ITEM = 1;
    public static final int REQUEST_POST_WORK_REPORT_VAL = 2;
    public static final int REQUEST_UPDATE_WORK_REPORT_VAL = 3;
    public static final String TAG = "WorkReportWriteReportFragment";

    public Long mReportId; //汇报定义id
    public Long mReportValId; //汇报记录id
    public Byte mReportType;//汇报类型

    public FragmentActivity mActivity;
    public TextView mTvReprotDate; //汇报日期
    public TextView mTvReprotTip; //汇报简介
    public LinearLayout mLlWorkReportWriteReportContainer; //汇报添加行控件
    public RelativeLayout mRlWorkReportWriteReportChooseContact; //汇报选择汇报人
    public NoScrollGridView mNsgvContactList; //汇报选择人的列表
    public SubmitMaterialButton mSmbCommit; //提交按钮
    public FrameLayout mContainer;
    public LinearLayout mContentContainer;
    public UiProgress mProgress;
    public OAMeetingChooseListAdapter mAdapter;

    public OnRequest.OnRequestListener mOnRequestListener;

    public ApprovalEditor mApprovalEditor;
    public int mAttachmentCount = 0;//当前的所有附件的个数

    /**
     * Maps each upload request's random id to the AttachmentDTO it uploads, so onUploadComplete
     * can find the field metadata again. It is rebuilt on every submit.
     */
    public HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();

    /**
     * Finished attachments, both those already hosted and those just uploaded. getFormInput reads
     * this list to fill the image fields, so it must be complete before the form is built.
     */
    public List<ApprovalActivity.AttachmentInfo> mAttachments = new ArrayList<>();

    /**
     * Local file name for each upload request id, taken from the content URI when the upload is
     * queued.
     */
    public Map<Integer, String> mFileNames = new HashMap<>();

    /**
     * URI of the first image or file upload that finished in the current submit. It is reset to
     * null by attachTransaction.
     */
    public String mPostUri = null;

    /**
     * Number of subforms whose commit() returned true and that have not yet posted a successful
     * AttachmentUploadSuccessEvent.
     */
    public int subFormCount = 0;

    /**
     * Last template or record returned by the fetch request. updateUI reads it, and a null value
     * leaves the header unchanged.
     */
    public WorkReportValDTO workReportValDTO;

    /**
     * Highlight colour for the deadline text in the tip line. It is resolved in parseArgument
     * before the arguments are checked, so it is set even when there are no arguments.
     */
    public int mColor20;

    /**
     * Cleared after a successful create or update, so onDestroyView stores an empty draft instead
     * of the submitted values.
     */
    public boolean needSave = true;

    /**
     * Defaults to the workbench's current organisation. A positive organizationId argument
     * replaces it, and it is sent with every submit and to the contact picker.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Report time sent with the submit. It starts as the moment the fragment was created and is
     * replaced by the server's report time when that value is positive.
     */
    public long reportTimeTime = System.currentTimeMillis();

    /**
     * Screen title. The displayName argument can replace it first, and a non-empty title from the
     * server can replace it later.
     */
    public String mTitle = "工作汇报";

    /**
     * Registers for EventBus before inflating, so subform upload results posted during the
     * fragment's life reach onAttachmentUploadSuccess.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The isRegistered guard keeps a second onCreateView on the same instance from registering
        // twice, since EventBus would reject a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout is inflated with no parent, so its root layout params come from the fragment
        // container when the view is attached.
        View view = inflater.inflate(R.layout.fragment_workreport_write_report, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. parseArgument fills mTitle and the ids before initViews calls
        // setTitle. initViews creates mAdapter and mProgress, which initListener and initData then
        // use.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    /**
     * Persists the draft only for new reports, meaning reportValId is null or 0. Existing records
     * are always reloaded from the server instead.
     */
    @Override
    public void onDestroyView() {
        // Both cache keys come from getWorkReportValItemApiKey, so each report definition keeps
        // its own draft. The receiver list is saved whether or not the report was submitted.
        if (null == mReportValId || 0 == mReportValId){
            LocalPreferences.saveString(mActivity, getWorkReportValItemApiKey()+WorkReportConstants.WORK_REPORT_CHOOSE_DTO, GsonHelper.toJson(mAdapter.getContactList()));
            // After a successful submit, needSave is false and the cached form is replaced with an
            // empty string. initData treats an empty string as no cache.
            if(needSave) {
                String formValues = GsonHelper.toJson(mApprovalEditor.getFormValues());
                LocalPreferences.saveString(mActivity, getWorkReportValItemApiKey(), formValues);
            } else {
                LocalPreferences.saveString(mActivity, getWorkReportValItemApiKey(), "");
            }
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Releases the data pool entry keyed by the host activity's toString() when the view goes
        // away.
        DataPoolHelper.unRegister(mActivity.toString());
        super.onDestroyView();
    }

    /**
     * 得到所需要的参数
     */
    private void parseArgument() {
        mColor20 = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_020);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Bundle.getLong returns 0 for a missing key, so an absent reportId or reportValId becomes
        // 0. The request builders send 0 to the server as null.
        mReportId = arguments.getLong("reportId");
        mReportValId = arguments.getLong("reportValId");
        mTitle=arguments.getString("displayName",mTitle);

        // Only a positive organisation id replaces the default. An argument of 0, or a missing
        // one, keeps WorkbenchHelper.getOrgId().
        long orgId = arguments.getLong("organizationId",0);
        if(orgId>0){
            mOrganizationId=orgId;
        }

    }

    private void initViews() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mTvReprotDate = (TextView) findViewById(R.id.tv_oa_workreport_report_date);
        mTvReprotTip = (TextView) findViewById(R.id.tv_oa_workreport_tip);
        mLlWorkReportWriteReportContainer = (LinearLayout) findViewById(R.id.linear_workreport_write_report_container);
        mRlWorkReportWriteReportChooseContact = (RelativeLayout) findViewById(R.id.relative_workreport_write_report_choose_contact);
        mNsgvContactList = (NoScrollGridView) findViewById(R.id.nsgv_workreport_write_report_contact_list);
        mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);
        // Puts the submit button in the same state that hideLoadingProgress restores, which is its
        // idle state between submits.
        mSmbCommit.updateState(1);

        // Lets UiProgress switch the container between loading, error, empty and content views.
        // This fragment is passed in as the retry callback.
        mProgress = new UiProgress(mActivity, this);
        mProgress.attach(mContainer, mContentContainer);

        mAdapter = new OAMeetingChooseListAdapter();
        mNsgvContactList.setAdapter(mAdapter);
        // At this point the title shown is either the default or the displayName argument.
        // updateUI may change it again after the fetch returns.
        setTitle(mTitle);
    }

    private void initListener() {
        mSmbCommit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                confirm();
            }
        });

        // Opens the contact picker in the current organisation and passes the receivers already
        // chosen as its preselection. The result comes back in onActivityResult.
        mAdapter.setOnAddContactsClickListener(() -> {
            List<OAContactsSelected> preprocessList = mAdapter.getContactList();
            OAContactsSelectParamenter mSelectParamenter = new OAContactsSelectParamenter();
            mSelectParamenter.setCanChooseUnSignup(false);
            mSelectParamenter.setOrganizationId(mOrganizationId);
            mSelectParamenter.setSelectType(2);
            mSelectParamenter.setRequestCode(10001);
            mSelectParamenter.setPreprocessList(preprocessList);
            mSelectParamenter.setMode(1);
            // This second setRequestCode replaces the 10001 set above. The parameter ends up
            // carrying 10002, which is the code onActivityResult checks for.
            mSelectParamenter.setRequestCode(10002);
            mSelectParamenter.setTitle("选择接收人");
            OAContactsSelectActivity.actionActivityForResult(this, mSelectParamenter);
        });

    }

    /**
     * Creates the editor, restores any cached draft for a new report, and then always fetches the
     * template or record from the server.
     */
    private void initData() {
        mApprovalEditor = new ApprovalEditor(mActivity, 5, null, null);
        // The cache is read only when there is no positive record id, which matches the new-report
        // case that onDestroyView saves.
        if (null == mReportValId || 0 >= mReportValId) {
            //查询缓存信息
            String selectedJson = LocalPreferences.getString(mActivity, getWorkReportValItemApiKey()+WorkReportConstants.WORK_REPORT_CHOOSE_DTO, "");

            Gson gson = GsonHelper.newGson();
            // The stored JSON is the serialised contact list that onDestroyView saved under the
            // same key plus the WORK_REPORT_CHOOSE_DTO suffix.
            List<OAContactsSelected> fromJsonList = gson.fromJson(selectedJson, new TypeToken<ArrayList<OAContactsSelected>>(){}.getType());
            mAdapter.setContactList(fromJsonList,false);

            String cache = LocalPreferences.getString(mActivity, getWorkReportValItemApiKey(), "");
            if (!TextUtils.isEmpty(cache)) {

                Map<String, String> map = gson.fromJson(cache, new TypeToken<HashMap<String, String>>() {
                }.getType());
                // The form values are set on the editor before the fetch, so they are already in
                // place when onRestComplete inflates the layout.
                mApprovalEditor.setFormValues(map);
            }
        }
        getWorkReportValItem();// 请求数据
    }

    /**
     * Prepares every attachment for submission and returns true when at least one upload was
     * queued. When it returns true, submitting waits for onUploadComplete to bring
     * mAttachmentCount down to zero.
     */
    private boolean attachTransaction() {
        // Holds one entry per attachment, or a single false for a field with no attachments. Only
        // queued uploads add true.
        List<Boolean> results = new ArrayList<>();
        // All per-submit state is cleared first, so a retry after a failed submit starts from an
        // empty list and counts from zero.
        mAttachments.clear();
        mAttachMap.clear();
        mFileNames.clear();
        mUploadRequestList.clear();
        mPostUri = null;
        mAttachmentCount = 0;
        // Goes through every attachment field the editor created. For example, a field with 3
        // images, one of which already has a content URL, adds 3 to the count and then takes 1
        // away. That leaves 2 pending uploads.
        for (int i = 0, size = mApprovalEditor.getEditAttachmentses().size(); i < size; i++) {
            EditAttachments editAttachments = mApprovalEditor.getEditAttachmentses().get(i);
            ArrayList<AttachmentDTO> attachments = editAttachments.getAttachments();
            if (CollectionUtils.isNotEmpty(attachments)) {
                mAttachmentCount += attachments.size();
                Iterator<AttachmentDTO> iterator = attachments.iterator();
                while (iterator.hasNext()) {
                    AttachmentDTO attachmentDTO = iterator.next();
                    // A random int serves both as the upload request id and as the key into
                    // mAttachMap and mFileNames.
                    int requestId = UUID.randomUUID().hashCode();
                    String contentUrl = attachmentDTO.getContentUrl();
                    String contentUri = attachmentDTO.getContentUri();
                    // An attachment with a content URL is already on the server. It goes straight
                    // into mAttachments, and no upload is queued for it.
                    if (!TextUtils.isEmpty(contentUrl)) {
                        // The count is decremented under the same lock that onUploadComplete and
                        // onAttachmentUploadSuccess use for their counters.
                        synchronized (this) {
                            mAttachmentCount--;
                        }
                        ApprovalActivity.AttachmentInfo info = new ApprovalActivity.AttachmentInfo();
                        try {
                            JSONObject jsonObject = new JSONObject(attachmentDTO.getMetadata());
                            info.targetFieldName = jsonObject.optString("meta_fieldname");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        info.contentType = attachmentDTO.getContentType();
                        info.file.setUri(attachmentDTO.getContentUri());
                        info.file.setFileName(attachmentDTO.getFileName());
                        info.url = attachmentDTO.getContentUrl();
                        mAttachments.add(info);
                        results.add(false);
                    } else {
                        // Attachments without a URL are uploaded from their local content URI,
                        // with compression turned on. The response returns the server-side URI and
                        // URL.
                        final UploadRequest request = new UploadRequest(mActivity, contentUri, this);
                        // The file name saved below comes from the last path segment of the local
                        // URI, not from the DTO.
                        request.setNeedCompress(true);
                        request.setId(requestId);

                        mAttachMap.put(requestId, attachmentDTO);
                        File file = new File(contentUri);
                        mFileNames.put(requestId, file.getName());
                        mUploadRequestList.add(request);
                        results.add(true);
                    }
                }
                // 启动队列中的第一个上传，其余的在上传完成后依次启动
                if (mUploadRequestList.size() > 0) {
                    mUploadRequestList.remove(0).call();
                }
            } else {
                results.add(false);
            }
        }

        // True only if some attachment needs uploading. Hosted-only or empty fields give false,
        // and confirm can then submit right away.
        return results.contains(true);

    }

    /**
     * Turns every editor view into a PostApprovalFormItem of field name, value and type. For most
     * views, the name and type come from the GeneralFormFieldDTO JSON stored in the view's tag. A
     * view type that no branch covers adds nothing, and the first matching instanceof branch
     * decides how a view is handled.
     */
    private List<PostApprovalFormItem> getFormInput() {
        // Without an editor the payload is an empty list rather than null.
        if (mApprovalEditor == null) {
            return new ArrayList<>();
        }
        List<EditView> editViews = mApprovalEditor.getEditViews();
        List<PostApprovalFormItem> formInputList = new ArrayList<PostApprovalFormItem>();
        int count = editViews.size();
        for (int i = 0; i < count; i++) {
            final EditView view = editViews.get(i);
            if (view instanceof EditNumberInput) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditNumberInput) view).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem input = new PostApprovalFormItem();
                input.setFieldName(fieldDTO.getFieldName());
                input.setFieldValue(view.getString());
                input.setFieldType(fieldDTO.getFieldType());
                formInputList.add(input);
            } else if (view instanceof EditNewDateTimePicker) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditNewDateTimePicker) view).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem input = new PostApprovalFormItem();
                input.setFieldName(fieldDTO.getFieldName());
                input.setFieldValue(view.getString());
                input.setFieldType(fieldDTO.getFieldType());
                formInputList.add(input);
            }  else if (view instanceof EditPickerInput) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditPickerInput) view).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem input = new PostApprovalFormItem();
                input.setFieldName(fieldDTO.getFieldName());
                input.setFieldValue(view.getString());
                input.setFieldType(fieldDTO.getFieldType());
                formInputList.add(input);
            } else if (view instanceof SubFormView) {
                SubFormView subForm = (SubFormView) view;
                // A subform is sent only when it has forms. Its forms are wrapped in a
                // PostApprovalFormSubformValue and sent as JSON text in the field value.
                if (subForm.getForms() != null) {
                    GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(subForm.getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem input = new PostApprovalFormItem();
                    input.setFieldName(fieldDTO.getFieldName());

                    PostApprovalFormSubformValue formSubformValue = new PostApprovalFormSubformValue();
                    formSubformValue.setForms(subForm.getForms());
                    String fieldValue = GsonHelper.toJson(formSubformValue);

                    input.setFieldValue(fieldValue);
                    input.setFieldType(fieldDTO.getFieldType());
                    formInputList.add(input);
                }
            } else if (view instanceof EditTextInput) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditTextInput) view).getTag(), GeneralFormFieldDTO.class);
                String fieldName = fieldDTO.getFieldName();
                // A single-line text field whose tag has no field name is left out of the payload
                // entirely.
                if (fieldName != null) {
                    PostApprovalFormItem input = new PostApprovalFormItem();
                    input.setFieldName(fieldName);
                    input.setFieldValue(view.getString());
                    input.setFieldType(fieldDTO.getFieldType());
                    formInputList.add(input);
                }
            } else if (view instanceof EditTextMultiLineInput) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditTextMultiLineInput) view).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem input = new PostApprovalFormItem();
                input.setFieldName(fieldDTO.getFieldName());
                input.setFieldValue(view.getString());
                input.setFieldType(fieldDTO.getFieldType());
                formInputList.add(input);
            } else if (view instanceof EditAttachments) {
                // Image fields are rebuilt from mAttachments rather than from the view. Only
                // attachments whose targetFieldName equals this field's tag name are included.
                String fieldName = ((EditAttachments) view).getTagName();
                PostApprovalFormImageValue postApprovalFormImageValue = new PostApprovalFormImageValue();
                postApprovalFormImageValue.setUris(new ArrayList<>());
                postApprovalFormImageValue.setUrls(new ArrayList<>());
                postApprovalFormImageValue.setImageNames(new ArrayList<>());
                for (ApprovalActivity.AttachmentInfo info : mAttachments) {
                    // If targetFieldName is null (metadata missing or unparsable), the
                    // attachment does not match a named field.
                    if (!TextUtils.isEmpty(info.contentType) && TextUtils.equals(info.targetFieldName, fieldName)) {
                        // Of the content types, only IMAGE is added here. The other types go
                        // through the switch without adding anything.
                        FieldContentType fieldContentType = FieldContentType.fromCode(info.contentType);
                        switch (fieldContentType) {
                            case IMAGE:
                                PostApprovalFormFileDTO attachmentDto = info.file;
                                String url = info.url;
                                // Null url, uri or name values become empty strings, so the three
                                // lists keep the same length and index i in each refers to the
                                // same image.
                                if (null == url) {
                                    url = "";
                                }
                                String uri = attachmentDto.getUri();
                                if (null == uri) {
                                    uri = "";
                                }
                                String fileName = attachmentDto.getFileName();
                                if (null == fileName) {
                                    fileName = "";
                                }

                                postApprovalFormImageValue.getUrls().add(url);
                                postApprovalFormImageValue.getUris().add(uri);
                                postApprovalFormImageValue.getImageNames().add(fileName);

                                break;
                        }
                    }
                }
                // The item is added even when no attachment matched, and then it carries three
                // empty lists.
                PostApprovalFormItem input = new PostApprovalFormItem();
                input.setFieldName(fieldName);
                input.setFieldValue(GsonHelper.toJson(postApprovalFormImageValue));
                input.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                formInputList.add(input);
            }else if (view instanceof EditFile) {
                // File fields take their names, URIs and URLs straight from the view's own upload
                // list, not from mAttachments. The files and urls lists are filled in the same
                // order.
                EditFile editAttachments = (EditFile)view;
                String tagName = editAttachments.getTagName();
                PostApprovalFormFileValue postApprovalFormFileValue = new PostApprovalFormFileValue();
                postApprovalFormFileValue.setFiles(new ArrayList<>());
                postApprovalFormFileValue.setUrls(new ArrayList<>());
                List<UploadFileInfo> uploadFileInfors = editAttachments.getUploadFileInfoList();
                for (UploadFileInfo uploadFileInfor: uploadFileInfors){
                    PostApprovalFormFileDTO postApprovalFormFileDTO = new PostApprovalFormFileDTO();
                    postApprovalFormFileDTO.setFileName(uploadFileInfor.getFileName());
                    postApprovalFormFileDTO.setUri(uploadFileInfor.getUri());
                    postApprovalFormFileValue.getFiles().add(postApprovalFormFileDTO);
                    postApprovalFormFileValue.getUrls().add(uploadFileInfor.getUrl());
                }
                PostApprovalFormItem input = new PostApprovalFormItem();
                input.setFieldName(tagName);
                input.setFieldValue( GsonHelper.toJson(postApprovalFormFileValue));
                input.setFieldType(GeneralFormFieldType.FILE.getCode());
                formInputList.add(input);
            }else if (view instanceof EditEnterpriseContact) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditEnterpriseContact) view).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem input = new PostApprovalFormItem();
                input.setFieldName(fieldDTO.getFieldName());
                input.setFieldValue(view.getString());
                input.setFieldType(fieldDTO.getFieldType());
                formInputList.add(input);
            }else if (view instanceof EditMultiSelectView){
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditMultiSelectView) view).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem input = new PostApprovalFormItem();
                input.setFieldName(fieldDTO.getFieldName());
                input.setFieldValue(view.getString());
                input.setFieldType(fieldDTO.getFieldType());
                formInputList.add(input);
            }
        }
        return formInputList;
    }

    /**
     * Collects the detail id of each selected receiver, in adapter order. With no receivers it
     * returns an empty list, never null.
     */
    public List<Long> getReceiverId(){
        List<Long> longs = new ArrayList<>();
        List<OAContactsSelected> contactList = mAdapter.getContactList();
        if(CollectionUtils.isNotEmpty(contactList)) {
            for (OAContactsSelected contactDTO : contactList) {
                longs.add(contactDTO.getDetailDTO().getDetailId());
            }
        }
        return  longs;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10002  && resultCode == Activity.RESULT_OK) {
            // The picker delivers its selection through the static ListUtils.selectedStaticList
            // rather than through the Intent.
            List<OAContactsSelected> selectedList = ListUtils.selectedStaticList;
            mAdapter.setContactList(selectedList, false);
            return;

        }
        // Any other result goes once to the listener that onRequest stored, and the listener is
        // then cleared. A second result with no pending listener falls through to the superclass.
        if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建工作汇报
     */
    private void postWorkReportVal() {
        // Builds the create command. A reportId or reportValId of 0 is sent as null.
        final PostWorkReportValCommand command = new PostWorkReportValCommand();
        command.setReportId(0L == mReportId ? null : mReportId);
        command.setReportValId(0L == mReportValId ? null : mReportValId);
        command.setOrganizationId(mOrganizationId);
        command.setReceiverIds(getReceiverId());
        // This is the server report time when updateUI found a positive one. Otherwise it is the
        // fragment's creation time.
        command.setReportTime(reportTimeTime);
        command.setReportType(mReportType);
        // getFormInput reads mAttachments, so this runs only after every upload has finished.
        command.setValues(getFormInput());//表单

        RestRequestBase request = new PostWorkReportValRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        request.setId(REQUEST_POST_WORK_REPORT_VAL);
        executeRequest(request.call());
    }

    /**
     * Builds the same command as getWorkReportValItem only to read its API key. That key, plus a
     * suffix for receivers, is the draft cache key, so drafts are stored separately for each
     * report and record id.
     */
    private String getWorkReportValItemApiKey() {
        final WorkReportValIdCommand  command = new WorkReportValIdCommand ();
        command.setReportId(0L == mReportId ? null : mReportId);
        command.setReportValId(0L == mReportValId ? null : mReportValId);
        command.setOriginFieldFlag((byte)1);
        RestRequestBase request = new GetWorkReportValItemRequest(ModuleApplication.getContext(), command);
        return request.getApiKey();
    }
    /**
     * 获取模板
     */
    private void getWorkReportValItem() {
        // originFieldFlag is set to 1, the same value the cache-key builder uses, so the key
        // matches this request.
        final WorkReportValIdCommand  command = new WorkReportValIdCommand ();
        command.setReportId(0L == mReportId ? null : mReportId);
        command.setReportValId(0L == mReportValId ? null : mReportValId);
        command.setOriginFieldFlag((byte)1);
        RestRequestBase request = new GetWorkReportValItemRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        request.setId(REQUEST_GET_WORK_REPORT_VAL_ITEM);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_GET_WORK_REPORT_VAL_ITEM:
                workReportValDTO = ((GetWorkReportValItemRestResponse) response).getResponse();
                // Old field views are removed before inflating, so a retried fetch does not show
                // the form twice.
                mLlWorkReportWriteReportContainer.removeAllViews();
                // A null DTO inflates with null values. mReportType also becomes null, and
                // updateUI then returns early.
                mApprovalEditor.inflateLayout(mLlWorkReportWriteReportContainer, workReportValDTO == null ? null : workReportValDTO.getValues(), this);
                mReportType = workReportValDTO == null ? null : workReportValDTO.getReportType();
                updateUI();
                // A missing DTO, or one with no values, shows the empty page, even though the
                // request itself succeeded.
                if(workReportValDTO == null || workReportValDTO.getValues() == null || workReportValDTO.getValues().size() == 0){
                    mProgress.loadingSuccessButEmpty();
                }else{
                    mProgress.loadingSuccess();
                }
                break;

            case REQUEST_POST_WORK_REPORT_VAL:
                ToastManager.show(mActivity, "提交成功");
                // With needSave cleared, onDestroyView overwrites the cached draft with an empty
                // string.
                needSave = false;
                PostWorkReportValRestResponse postWorkReportValRestResponse = (PostWorkReportValRestResponse)response;
                WorkReportValDTO workReportValDTO = postWorkReportValRestResponse.getResponse();
                // After a create, the detail screen for the returned record opens before this
                // screen closes.
                WorkReportDetailActivity.actionActivity(mActivity, mOrganizationId, workReportValDTO, new ArrayList<>() , null ,2);
                // The event's flag is true after a create and false after an update. Listeners can
                // tell the two apart that way.
                WorkReportWriteReportEvent reportEvent = new WorkReportWriteReportEvent(true);
                reportEvent.setReportId(mReportId);
                reportEvent.setReportValId(mReportValId);
                reportEvent.setReportType(mReportType);
                EventBus.getDefault().post(reportEvent);
                mActivity.finish();

                break;
            case REQUEST_UPDATE_WORK_REPORT_VAL:
                hideLoadingProgress();
                ToastManager.show(mActivity, "提交成功");
                needSave = false;
                // An update only reports back and closes. No detail screen is opened.
                WorkReportWriteReportEvent reportEvent1 = new WorkReportWriteReportEvent(false);
                reportEvent1.setReportId(mReportId);
                reportEvent1.setReportValId(mReportValId);
                reportEvent1.setReportType(mReportType);
                EventBus.getDefault().post(reportEvent1);
                mActivity.finish();
                //返回上级页面刷新

                break;
            default:
                break;
        }
        // The callback is dropped once handled, so the request keeps no reference to this
        // fragment.
        request.setRestCallback(null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REQUEST_GET_WORK_REPORT_VAL_ITEM:
                // Each fetch error code from 10001 to 10003 shows an error page with its own
                // message and icon. 10005 shows the server's own description on the empty page.
                switch (errorCode) {
                    case 10001:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "汇报未启用，无法编辑", null);
                        break;
                    case 10002:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "该汇报已被作者删除", null);
                        break;
                    case 10003:
                        mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "您无权查看该汇报", null);
                        break;
                    case 10005:
                        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, null);
                        break;
                    // For unknown codes the server text is shown as a toast, and the generic
                    // network error page with a retry action is shown too.
                    default:
                        ToastManager.show(getContext(), errorDescription);
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        break;
                }
                break;
            case REQUEST_POST_WORK_REPORT_VAL:
            // Both submit paths re-enable the button first. Code 10004 opens the can't-submit
            // dialog, and any other code shows the server's message.
            case REQUEST_UPDATE_WORK_REPORT_VAL:
                hideLoadingProgress();
                if (10004 == errorCode) {
                    showCanNotPostDialog();
                } else {
                    ToastManager.show(getContext(), errorDescription);
                }
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case REQUEST_GET_WORK_REPORT_VAL_ITEM:
                        mProgress.loading();
                        break;
                    default:
                        break;
                }
                break;
            // QUIT is handled separately from the error callback. A fetch shows the retry page,
            // and a submit shows a generic failure toast.
            case QUIT:
                switch (request.getId()) {
                    case REQUEST_GET_WORK_REPORT_VAL_ITEM:
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        break;
                    case REQUEST_POST_WORK_REPORT_VAL:
                    case REQUEST_UPDATE_WORK_REPORT_VAL:
                        hideLoadingProgress();
                        ToastManager.show(mActivity, "提交失败");
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    //刷新UI界面
    private void updateUI() {
        // Without a DTO the header, title and receivers keep their current values.
        if (null == workReportValDTO) {
            return;
        }
        String reportDate = workReportValDTO.getReportTimeText();
        String validTime = workReportValDTO.getValidText();
        String title = workReportValDTO.getTitle();
        if (Utils.isNullString(reportDate)) {
            reportDate = "";
        }
        if (Utils.isNullString(validTime)) {
            validTime = "";
        }
        // The title changes only when the server sends a non-empty one. Otherwise mTitle stays as
        // the default or the displayName argument.
        if (!Utils.isNullString(title)) {
            this.mTitle = title;
        }

        // The tip line is hidden when there is no deadline text. Otherwise it shows the deadline
        // in mColor20 inside the fixed sentence.
        if (Utils.isNullString(validTime)) {
            mTvReprotTip.setVisibility(View.GONE);
        } else {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("将于").append(validTime).setForegroundColor(mColor20).append("截止提交，请合理安排时间。");
            mTvReprotTip.setText(spanUtils.create());
            mTvReprotTip.setVisibility(View.VISIBLE);
        }
        mTvReprotDate.setText(reportDate);

        setTitle(mTitle);
        //获取汇报时间
        Timestamp reportTime = workReportValDTO.getReportTime();
        // A positive server timestamp replaces reportTimeTime. With 0 or a negative value, the
        // creation time set at construction stays.
        if(reportTime!=null){
            reportTimeTime = reportTime.getTime()>0?reportTime.getTime():reportTimeTime;
        }

        List<WorkReportReceiverDTO> receiverDtos = workReportValDTO.getReceiverDtos();

        // Receivers from the server replace the list only for an existing record. A new report
        // keeps the receivers restored from the draft cache.
        if (null != mReportValId && 0 < mReportValId) {
            List<OAContactsSelected> contactsSelectedList = WorkReportUtils.getSelectedStaticListByContacts(receiverDtos);
            mAdapter.setContactList(contactsSelectedList,false);
        }

    }


    /**
     * Stores the listener that onActivityResult will call, then starts the requested activity.
     */
    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        this.mOnRequestListener = onRequestListener;
        // Permissions are requested only when storage and camera are both missing. In that case
        // the intent is not started, and the stored listener stays pending.
        if (!PermissionUtils.hasPermissionForStorage(mActivity) && !PermissionUtils.hasPermissionForCamera(mActivity)) {
            PermissionUtils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            return;
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    // 下面为上传附件部分
    public List<UploadRequest> mUploadRequestList = new ArrayList<>();

    /**
     * Handles one finished attachment upload. It starts the next queued request, records the
     * server URI and URL, and submits once no uploads or subforms remain.
     */
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Results for ids not in mAttachMap are ignored, so only uploads queued by the current
        // attachTransaction count.
        if (mAttachMap != null && mAttachMap.containsKey(request.getId())) {
            // The next queued upload is started before this result is processed, which keeps the
            // uploads chained one after another.
            if (mUploadRequestList.size() > 0) {
                mUploadRequestList.remove(0).call();
            }
            boolean isUsePicture = false;
            synchronized (this) {
                mAttachmentCount--;
            }
            ApprovalActivity.AttachmentInfo info = new ApprovalActivity.AttachmentInfo();
            AttachmentDTO attachmentDTO = mAttachMap.get(request.getId());
            if (attachmentDTO != null) {
                try {
                    JSONObject jsonObject = new JSONObject(attachmentDTO.getMetadata());
                    info.targetFieldName = jsonObject.optString("meta_fieldname");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                info.contentType = attachmentDTO.getContentType();
                // The saved info uses the server's URI and URL together with the local file name
                // recorded when the upload was queued.
                info.file.setUri(response.getResponse().getUri());
                info.file.setFileName(mFileNames.get(request.getId()));
                info.url = response.getResponse().getUrl();
                mAttachments.add(info);
                // Image and file content types both count here. Only the first such upload fills
                // mPostUri.
                if (attachmentDTO.getContentType().equals(FieldContentType.IMAGE.getCode()) || attachmentDTO.getContentType().equals(FieldContentType.FILE.getCode())) {
                    isUsePicture = true;
                }
                if (mPostUri == null && isUsePicture) {
                    mPostUri = response.getResponse().getUri();
                }
            }
            // Both counters must be zero before submitting. For example, with 2 uploads and 1
            // subform pending, the last of the three events to arrive is the one that triggers the
            // submit.
            if (mAttachmentCount == 0 && subFormCount == 0) {
                submitWorkReportVal();
            }
        }
    }

    /**
     * Any single failed upload ends the submit. The progress is hidden and the user is asked to
     * retry, and no further queued uploads are started here.
     */
    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        commitFail();
    }


    /**
     * Receives subform upload results on the main thread. Each success accounts for one of the
     * subforms counted in confirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentUploadSuccess(AttachmentUploadSuccessEvent event) {
        // Events that arrive while the host is finishing are dropped, so no submit starts while
        // the screen is closing.
        if (null == event || isFinishing()) {
            return;
        }
        boolean isSuccess = event.isSuccess;
        if (isSuccess) {
            // The decrement uses the same lock as the attachment counter updates.
            synchronized (this) {
                subFormCount--;
            }
            if (mAttachmentCount == 0 && subFormCount == 0) {
                submitWorkReportVal();
            }
        } else {
            commitFail();
        }
    }

    /**
     * Restores the idle button and shows a retry toast. The partially built attachment state is
     * left for the next confirm to reset.
     */
    private void commitFail() {
        hideLoadingProgress();
        ToastManager.show(mActivity, "提交失败,请稍后重试.");
    }

    private void confirm() {
        // A report cannot be submitted without at least one receiver. Validation messages for the
        // form fields come from the editor's checkValid.
        if(CollectionUtils.isEmpty(mAdapter.getContactList())){
            ToastManager.show(mActivity, "请设置接收人");
            return;
        }
        if (!mApprovalEditor.checkValid()) {
            return;
        }

        // The button stays in its busy state until a REST callback, a failed upload or a failed
        // subform hides the progress.
        showLoadingProgress();

        List<SubFormView> subFormViews = mApprovalEditor.getSubFormViews();
        // subFormCount is set before attachTransaction starts any upload, so an early
        // onUploadComplete still waits for the subforms.
        subFormCount = 0;
        for (SubFormView subFormView : subFormViews) {
            // A true return from commit() is counted as one AttachmentUploadSuccessEvent still to
            // come.
            boolean value = subFormView.commit();
            if (value) {
                subFormCount ++;
            }
        }
        boolean attach = attachTransaction();
        // With no queued uploads and no pending subforms, nothing will call back, so the submit
        // happens here directly.
        if (!attach && subFormCount == 0) {
            submitWorkReportVal();
        }


    }

    private void submitWorkReportVal() {
        //编辑、新增
        //这里做统一处理
        if(null==mReportValId||0==mReportValId){
            postWorkReportVal();
        }else{
            updateWorkReportVal();
        }
    }

    /**
     * 更新工作汇报
     */
    private void updateWorkReportVal(){
        // Builds the same command as postWorkReportVal. Only the request class and the request id
        // differ.
        final PostWorkReportValCommand command = new PostWorkReportValCommand();
        command.setReportId(0L == mReportId ? null : mReportId);
        command.setReportValId(0L == mReportValId ? null : mReportValId);
        command.setOrganizationId(mOrganizationId);
        command.setReceiverIds(getReceiverId());
        command.setReportTime(reportTimeTime);
        command.setReportType(mReportType);
        command.setValues(getFormInput());//表单

        // onRestComplete identifies the reply by REQUEST_UPDATE_WORK_REPORT_VAL. That path hides
        // the progress before finishing the activity.
        RestRequestBase request = new UpdateWorkReportValRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        request.setId(REQUEST_UPDATE_WORK_REPORT_VAL);
        executeRequest(request.call());
    }

    //字符串转整数，为空或无法解析时返回1
    private int getIntegerByStr(String str) {
        // Gives 1 when Utils.isNullString(str) holds. "12" gives 12, and "abc" also gives 1,
        // because the failed parse leaves ret unchanged.
        int ret = 1;
        if (Utils.isNullString(str)) {
            str = String.valueOf(ret);
        }
        try {
            ret = Integer.valueOf(str);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * There is no action from the empty page, so an empty template stays empty until the screen is
     * reopened.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * A retry from the error page sends the fetch again. RUNNING then shows the loading view.
     */
    @Override
    public void todoAfterError() {
        getWorkReportValItem();
    }


    /**
     * A blocked network is handled like an error and retries the same fetch.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        getWorkReportValItem();
    }

    /**
     * 无法提交提示框
     */
    private void showCanNotPostDialog() {
        // The dialog only informs the user. It can be dismissed, and the form is left as it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setTitle("无法提交");
        builder.setMessage("已超出截止时间，请自行保存汇报内容，退出界面后将清空内容");
        builder.setNegativeButton("知道了", null);
        builder.show();
    }

    /**
     * 显示加载进度条
     */
    private void showLoadingProgress() {
        // Shows the blocking progress and switches the button to its busy state, so a second tap
        // cannot start another submit.
        showProgress("提交中");
        mSmbCommit.updateState(2);
    }

    /**
     * 隐藏进度条
     */
    private void hideLoadingProgress() {
        // Returns the button to the same state that initViews sets, which allows another submit.
        hideProgress();
        mSmbCommit.updateState(1);
    }

}
