/*
 * Shows a service application form built from a server template, validates it, uploads any picked
 * attachments and then submits the filled fields. On create it reads the service JSON and a type
 * from the intent and asks the handler for the template. The reply handled under request id 1000
 * adds a text input, attachments picker or file picker for each field, to both the layout and the
 * editor. Tapping confirm validates every view and starts one upload per attachment, each keyed by
 * a random id in mAttachMap, while mAttachmentCount counts the replies down. When it reaches zero,
 * or when nothing needed uploading, commit sends the field values as JSON with the attachment
 * list; a reply under id 999 opens the success screen.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.post.PostEditorOfDefault;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.user.FieldContentType;
import com.taltevo.rest.user.FieldDTO;
import com.taltevo.rest.user.FieldType;
import com.taltevo.rest.user.GetCustomRequestTemplateRestResponse;
import com.taltevo.rest.user.RequestAttachmentsDTO;
import com.taltevo.rest.user.RequestTemplateDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Serves three roles: request sink for the editor views (OnRequest), upload callback for every
 * attachment, and permission listener, so all three routes end in this activity's shared state.
 */
public class ServiceAllianceApplyActivity extends BaseFragmentActivity implements OnRequest, UploadRestCallback, PermissionUtils.PermissionListener {

    /**
     * Intent extra keys written by actionActivity and read back by parseArguments.
     */
    public static final String EXTRA_NAME_TYPE = "type";
    public static final String EXTRA_NAME_DATA = "data";
    public static final String TAG = ServiceAllianceApplyActivity.class.getSimpleName();

    public SubmitTextView mTvConfirm;
    public LinearLayout mContentLayout;

    /**
     * Passed unchanged to addCustomRequest on submit; it is 0 when the intent carries no type.
     */
    public long mType;
    /**
     * Number of attachment uploads still awaited; attachTransaction sets it, onUploadComplete
     * decrements it, and commit runs when it reaches 0.
     */
    public int mAttachmentCount = 0;
    /**
     * Links each upload request's random id to the attachment it sends, so a completion can find
     * that item's metadata and content type.
     */
    public HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    /**
     * Attachments sent with the request: uploaded items are added as each finishes, then commit
     * appends the file picker entries.
     */
    public List<RequestAttachmentsDTO> mAttachments = new ArrayList<>();
    /**
     * URI of the first image or file upload; cleared before each submit and on upload failure.
     */
    public String mPostUri = null;
    public ServiceAllianceDTO mServiceAllianceDTO;
    /**
     * True from the start of a submit until success, failure or QUIT; while set, confirm only
     * re-shows the progress instead of starting a second upload.
     */
    public boolean isLoading;

    /**
     * The editor receives every view in form order; the single fields below hold only the most
     * recently created view of each kind, while the lists keep all of them for validation and
     * commit.
     */
    public PostEditorOfDefault mEditor;
    public EditTextInput mEditText;
    public EditVerticalDivider mEditVerticalDivider;
    public EditAttachments mEditAttachments;
    public EditGapLine mEditGapLine;
    public EditFile mEditFile;

    public List<EditTextInput> editTexts = new ArrayList<>();
    public List<EditAttachments> editAttachmentses = new ArrayList<>();
    public List<EditFile> editFiles = new ArrayList<>();
    /**
     * Listener for the pending startActivityForResult; it receives the next result once and is
     * then cleared.
     */
    public OnRequestListener mOnRequestListener;
    /**
     * Intent and request code held while permission request 1 is open, launched by
     * onPermissionGranted when it is granted.
     */
    private Intent mPendingIntent;
    private int mPendingCode;

    /**
     * Handler callbacks lead back into this activity: completions go to onRequestComplete and
     * requests to executeRequest, while the progress and for-result hooks do nothing.
     */
    public ServiceAllianceHandler mHandler = new ServiceAllianceHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                // QUIT ends a request: it hides progress, returns the button to state 1 and clears
                // isLoading so the user can retry.
                case QUIT:
                    hideProgress();
                    mTvConfirm.updateState(1);
                    isLoading = false;
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ServiceAllianceApplyActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String desc) {
            // Errors on request id 1000 show nothing here; any other failure ends the submit,
            // re-enables confirm and shows a failure toast.
            if (request.getId() != 1000) {
                hideProgress();
                mTvConfirm.updateState(1);
                isLoading = false;
                ToastManager.showToastShort(ServiceAllianceApplyActivity.this, "上传失败!");
            }
            return false;
        }

        @Override
        public void call(Request request) {
            ServiceAllianceApplyActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener requestForResultListener, Intent intent, int code) {
        }
    };

    /**
     * Starts the form with the service as JSON, parsed back into ServiceAllianceDTO, and a type
     * that is forwarded on submit.
     */
    public static void actionActivity(Context context, String serviceAllianceJson, long type) {
        Intent intent = new Intent(context, ServiceAllianceApplyActivity.class);
        intent.putExtra(EXTRA_NAME_DATA, serviceAllianceJson);
        intent.putExtra(EXTRA_NAME_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_alliance_apply);
        initView();
        initListener();
        parseArguments();
        loadData();
    }

    private void initView() {
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mTvConfirm = (SubmitTextView) findViewById(R.id.tv_confirm);
        mEditor = new PostEditorOfDefault(this);
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(mMildClickListener);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // During a running submit a confirm tap only re-shows the progress dialog; otherwise
            // it starts upload.
            switch (v.getId()) {
                case R.id.tv_confirm:
                    if (isLoading) {
                        showProgress(getString(R.string.uploading));
                    } else {
                        upload();
                    }
                    break;
            }
        }
    };

    private void parseArguments() {
        Intent intent = getIntent();
        mServiceAllianceDTO = GsonHelper.fromJson(intent.getStringExtra(EXTRA_NAME_DATA), ServiceAllianceDTO.class);
        mType = intent.getLongExtra(EXTRA_NAME_TYPE, 0);
    }

    private void loadData() {
        // The template type selects which form the server returns; the reply arrives in
        // onRequestComplete.
        mHandler.getCustomRequestTemplate(mServiceAllianceDTO.getTemplateType());
    }

    /**
     * Dispatches handler completions by request id; any id other than 1000 and 999 is ignored.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1000:
                GetCustomRequestTemplateRestResponse restResponse = (GetCustomRequestTemplateRestResponse) response;
                RequestTemplateDTO requestTemplateDTO = restResponse.getResponse();
                if (requestTemplateDTO != null) {
                    // The template's button title becomes the screen title.
                    this.setTitle(requestTemplateDTO.getButtonTitle());
                }

                // Builds one form block per field in template order, passing the field index i to
                // each text input; a field with an empty content type, or a type not handled here,
                // is skipped.
                if (requestTemplateDTO != null && CollectionUtils.isNotEmpty(requestTemplateDTO.getDtos())) {
                    List<FieldDTO> dtos = requestTemplateDTO.getDtos();
                    for (int i = 0, n = dtos.size(); i < n; i++) {
                        FieldDTO fieldDTO = dtos.get(i);
                        String dtoFieldContentType = fieldDTO.getFieldContentType();
                        if (TextUtils.isEmpty(dtoFieldContentType)) {
                            continue;
                        }
                        switch (FieldContentType.fromCode(dtoFieldContentType)) {
                            case TEXT:
                                String title = "";
                                String text = "";
                                // Static field (flag null or 0): the description is the shown
                                // title and the input starts empty. Dynamic field: the description
                                // names a user value, the nickname or the first phone from the
                                // user cache, which fills both title and text; organizationName,
                                // any other name or an empty cache leave both empty.
                                if (fieldDTO.getDynamicFlag() == null || fieldDTO.getDynamicFlag() == 0) {
                                    title = fieldDTO.getFieldDesc();
                                } else {
                                    String fieldDesc = fieldDTO.getFieldDesc();
                                    switch (fieldDesc) {
                                        // 用户姓名
                                        case "userName":
                                            if (UserCacheSupport.get(ServiceAllianceApplyActivity.this) != null) {
                                                if (!Utils.isNullString(UserCacheSupport.get(ServiceAllianceApplyActivity.this).getNickName())) {
                                                    title = UserCacheSupport.get(ServiceAllianceApplyActivity.this).getNickName();
                                                }
                                            }
                                            break;

                                        // 组织名称
                                        case "organizationName":
                                            break;

                                        // 用户手机号
                                        case "mobile":
                                            if (UserCacheSupport.get(ServiceAllianceApplyActivity.this) != null) {
                                                if (CollectionUtils.isNotEmpty(UserCacheSupport.get(ServiceAllianceApplyActivity.this).getPhones())) {
                                                    title = UserCacheSupport.get(ServiceAllianceApplyActivity.this).getPhones().get(0);
                                                }
                                            }
                                            break;

                                        default:
                                            break;
                                    }
                                    text = title;
                                }

                                // The whole FieldDTO goes to the input as JSON; commit parses
                                // getTag as FieldDTO JSON to read the field name and type.
                                mEditText = new EditTextInput(i, GsonHelper.toJson(fieldDTO),
                                        fieldDTO.getFieldName(), fieldDTO.getFieldDisplayName(),
                                        title, text, isRequired(fieldDTO.getRequiredFlag()));
                                mEditText.setOnEditViewRequest(this);
                                mEditor.addEditView(mEditText);
                                mContentLayout.addView(mEditText.getView(LayoutInflater.from(this), mContentLayout));
                                editTexts.add(mEditText);

                                // Input type follows the field type, e.g. NUMBER gives a signed
                                // integer keypad and DECIMAL a decimal one; an unknown or empty
                                // type keeps the default.
                                String fieldType = fieldDTO.getFieldType();
                                if (!TextUtils.isEmpty(fieldType)) {
                                    switch (FieldType.fromCode(fieldType)) {
                                        case STRING:
                                            mEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                            break;

                                        case NUMBER:
                                            mEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                            break;

                                        case DATETIME:
                                            mEditText.getEditText().setInputType(InputType.TYPE_CLASS_DATETIME);
                                            break;

                                        case DECIMAL:
                                            mEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                            break;

                                        default:
                                            break;
                                    }
                                }

                                // The divider is inflated and held by the editor but not added to
                                // mContentLayout here.
                                mEditVerticalDivider = new EditVerticalDivider(null, true);
                                mEditor.addEditView(mEditVerticalDivider);
                                mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);
                                break;
                            case IMAGE:
                                // An IMAGE field becomes an attachments picker between a 10 dp gap
                                // line and a divider, with audio turned off.
                                mEditGapLine = new EditGapLine(null, StaticUtils.dpToPixel(10), false, false);
                                mEditor.addEditView(mEditGapLine);
                                mEditGapLine.getView(LayoutInflater.from(this), mContentLayout);

                                mEditAttachments = new EditAttachments("attachments", true, isRequired(fieldDTO.getRequiredFlag()));
                                mEditAttachments.setAudioEnable(false);
                                mEditAttachments.setOnEditViewRequest(this);
                                mEditor.addEditView(mEditAttachments);
                                mContentLayout.addView(mEditAttachments.getView(LayoutInflater.from(this), mContentLayout));
                                mEditAttachments.setTitle(fieldDTO.getFieldDisplayName());
                                // onUploadComplete reads meta_fieldname from each attachment's
                                // metadata JSON as the target field name of its upload.
                                mEditAttachments.setMetaData("meta_fieldname", fieldDTO.getFieldDisplayName());
                                editAttachmentses.add(mEditAttachments);

                                mEditVerticalDivider = new EditVerticalDivider(null, true);
                                mEditor.addEditView(mEditVerticalDivider);
                                mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);
                                break;
                            case FILE:
                                mEditVerticalDivider = new EditVerticalDivider(null, true);
                                mEditor.addEditView(mEditVerticalDivider);
                                mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);

                                // A FILE field becomes a file picker; its display name, stored as
                                // metadata, is the target field of every file commit sends.
                                mEditFile = new EditFile("category_file", true, isRequired(fieldDTO.getRequiredFlag()));
                                mEditFile.setOnEditViewRequest(this);
                                mEditor.addEditView(mEditFile);
                                mContentLayout.addView(mEditFile.getView(LayoutInflater.from(this), mContentLayout));
                                mEditFile.setTitle(fieldDTO.getFieldDisplayName());
                                mEditFile.setMetaData(fieldDTO.getFieldDisplayName());
                                editFiles.add(mEditFile);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;


            // Submit success: progress and button are reset, the success screen opens and this
            // form closes.
            case 999:
                hideProgress();
                isLoading = false;
                ToastManager.showToastShort(this, "上传成功!");
                mTvConfirm.updateState(1);
                ServiceAllianceApplySuccessActivity.actionActivity(this);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Maps a nullable flag byte to required: only TRUE gives true, while null, FALSE or any other
     * code gives false.
     */
    private boolean isRequired(Byte requiredFlag) {
        if (requiredFlag != null) {
            TrueOrFalseFlag trueOrFalseFlag = TrueOrFalseFlag.fromCode(requiredFlag);
            switch (trueOrFalseFlag) {
                case TRUE:
                    return true;
                case FALSE:
                    return false;
                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * Checks text inputs, then attachment pickers, then file pickers, and stops with nothing sent
     * at the first view whose checkValid fails.
     */
    private void upload() {
        for (EditTextInput editText : editTexts) {
            if (!editText.checkValid()) {
                return;
            }
        }

        for (EditAttachments editAttachments : editAttachmentses) {
            if (!editAttachments.checkValid()) {
                return;
            }
        }

        for (EditFile file : editFiles) {
            if (!file.checkValid()) {
                return;
            }
        }

        showProgress(getString(R.string.uploading));
        // Button state 2 lasts for the submit; every path that ends it sets state 1 again.
        mTvConfirm.updateState(2);
        isLoading = true;
        // When uploads were started, commit waits for the last onUploadComplete; with no
        // attachments it runs at once.
        if (!attachTransaction()) {
            commit();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        mTvConfirm.updateState(1);
        isLoading = false;
        mAttachMap.clear();
        mAttachments.clear();
        mAttachmentCount = 0;
        mPostUri = null;
        ToastManager.showToastShort(this, R.string.upload_failed);
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response ends the submit without clearing the bookkeeping; attachTransaction
        // clears it on the next try.
        if (response == null) {
            hideProgress();
            mTvConfirm.updateState(1);
            isLoading = false;
            return;
        }

        // Only ids registered by attachTransaction count; a completion with any other id is
        // ignored.
        if (null != mAttachMap && mAttachMap.containsKey(request.getId())) {

            synchronized (ServiceAllianceApplyActivity.this) {
                // The countdown is taken under the activity's lock and happens before the
                // attachment is looked up.
                mAttachmentCount--;
            }

            RequestAttachmentsDTO postAttachment = new RequestAttachmentsDTO();
            AttachmentDTO attachmentDTO = this.mAttachMap.get(request.getId());

            if (attachmentDTO != null) {
                String metadata = attachmentDTO.getMetadata();
                try {
                    // Missing or malformed metadata JSON only leaves the target field name unset;
                    // the attachment is still added.
                    JSONObject jsonObject = new JSONObject(metadata);
                    String string = jsonObject.optString("meta_fieldname");
                    postAttachment.setTargetFieldName(string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postAttachment.setContentType(attachmentDTO.getContentType());
                postAttachment.setContentUri(response.getResponse().getUrl());
                mAttachments.add(postAttachment);

                // Only the first image or file upload sets mPostUri; later ones leave it as it is.
                boolean isMedia = attachmentDTO.getContentType().equals(FieldContentType.IMAGE.getCode()) || attachmentDTO.getContentType().equals(FieldContentType.FILE.getCode());
                if (mPostUri == null && isMedia) {
                    mPostUri = response.getResponse().getUri();
                    ELog.e(TAG, "mPostUri = " + mPostUri);
                }

                // Example: two pickers with 2 and 1 items set the count to 3; the third completion
                // brings it to 0 and submits.
                if (0 == mAttachmentCount) {
                    commit();
                }
            }
        }
    }

    /**
     * Builds the field JSON by hand: each non-empty text input becomes a member keyed by its field
     * name, e.g. a NUMBER field age with 30 gives "age":30 unquoted, while a text field name with
     * Ann gives "name":"Ann" through Gson quoting.
     */
    private void commit() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (int i = 0, n = editTexts.size(); i < n; i++) {
            EditTextInput editTextInput = editTexts.get(i);
            String text = editTextInput.getEditText().getText().toString();
            if (!TextUtils.isEmpty(text)) {
                FieldDTO fieldDTO = GsonHelper.fromJson(editTextInput.getTag(), FieldDTO.class);
                // The field type is compared with equals against the code value.
                if (FieldType.NUMBER.getCode().equals(fieldDTO.getFieldType()) || FieldType.DECIMAL.getCode().equals(fieldDTO.getFieldType())) {
                    builder.append("\"" + fieldDTO.getFieldName() + "\":" + text + ",");
                } else {
                    builder.append("\"" + fieldDTO.getFieldName() + "\":" + GsonHelper.toJson(text) + ",");
                }
            }
        }

        // Removes the comma after the last member; commas inside values sit earlier, so
        // lastIndexOf finds the trailing one. With no filled input the body is {}.
        if (builder.toString().contains(",")) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        builder.append("}");

        // File picker entries go into mAttachments straight from their upload info; no upload
        // happens here.
        for (int i = 0, n = editFiles.size(); i < n; i++) {
            EditFile editFile = editFiles.get(i);

            for (UploadFileInfo uploadFileInfo : editFile.getUploadFileInfoList()) {
                RequestAttachmentsDTO requestAttachmentsDTO = new RequestAttachmentsDTO();
                requestAttachmentsDTO.setFileName(uploadFileInfo.getFileName());
                requestAttachmentsDTO.setContentType(FieldContentType.FILE.getCode());
                requestAttachmentsDTO.setTargetFieldName(editFile.getMetaData());
                requestAttachmentsDTO.setContentUri(uploadFileInfo.getUri());
                mAttachments.add(requestAttachmentsDTO);
            }
        }

        // The reply returns through the handler to onRequestComplete; the scope string is fixed to
        // community and the context id comes from EntityHelper.
        mHandler.addCustomRequest(builder.toString(), mServiceAllianceDTO.getTemplateType(), "community", mServiceAllianceDTO.getOwnerId(), mType, mServiceAllianceDTO.getCategoryId(), EntityHelper.getEntityContextId(), mServiceAllianceDTO.getId(), mAttachments);
    }

    /**
     * Resets all upload bookkeeping, starts one upload per attachment across every picker and
     * returns whether any picker had attachments; each picker's size is added to the count before
     * its uploads are called.
     */
    private boolean attachTransaction() {
        List<Boolean> list = new ArrayList<>();
        this.mAttachments.clear();
        this.mPostUri = null;
        this.mAttachmentCount = 0;
        this.mAttachMap.clear();

        for (int i = 0, n = editAttachmentses.size(); i < n; i++) {
            EditAttachments editAttachments = editAttachmentses.get(i);
            ArrayList<AttachmentDTO> attachments = editAttachments.getAttachments();
            if (CollectionUtils.isNotEmpty(attachments)) {
                this.mAttachmentCount += attachments.size();
                for (AttachmentDTO item: attachments) {
                    // A random UUID hash is both the request id and the map key that links the
                    // completion back to this item.
                    int key = UUID.randomUUID().hashCode();
                    this.mAttachMap.put(key, item);
                    UploadRequest uploadRequest = new UploadRequest(this, item.getContentUri(), this);
                    uploadRequest.setNeedCompress(editAttachments.isNeedCompress(item));
                    uploadRequest.setId(key);
                    uploadRequest.call();
                }
                list.add(true);
            } else {
                list.add(false);
            }
        }

        return list.contains(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result first; when it consumes it, the base class is not
        // called.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int code) {
        mOnRequestListener = onRequestListener;
        if (!PermissionUtils.hasPermissionForStorage(this) && !PermissionUtils.hasPermissionForCamera(this)) {
            mPendingIntent = intent;
            mPendingCode = code;
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        } else {
            startActivityForResult(intent, code);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes a result to the view that launched the activity, once; a result with no pending
        // listener goes to the base class.
        if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Code 1 is onRequest's own request, whose intent is launched once it is granted. Other
        // codes come from an attachments view, which resumes its chosen action; with several
        // such views the one that asked is not known, so none is told and the user taps again.
        if (requestCode == 1) {
            if (mPendingIntent != null) {
                Intent intent = mPendingIntent;
                mPendingIntent = null;
                startActivityForResult(intent, mPendingCode);
            }
        } else if (editAttachmentses.size() == 1) {
            editAttachmentses.get(0).onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation before closing; cancel keeps the form and its entries.
        new AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ServiceAllianceApplyActivity.this.finish();
                    }
                })
                .create().show();
    }
}
