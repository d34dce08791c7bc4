/*
 * Renders a repeatable sub-form inside an approval form: a vertical list of items, each an
 * ApprovalEditor built from the same GeneralFormDTO fields, with an add row, per-item delete
 * buttons and running titles such as mTagName1, mTagName2. Stored values (a JSON array of per-item
 * JSON maps) are filled into items when getView first runs, and getString writes them back in the
 * same shape. On submit, commit walks the items in order through upload and nextStep, uploading
 * each item's pending attachments and recording the results in maps keyed by item, then posts an
 * AttachmentUploadSuccessEvent. getForms later turns each item's views into PostApprovalFormItem
 * lists and reads image results from that recorded state, so it only sees uploaded images after
 * the upload chain has finished.
 */
package com.taltevo.android.oa.approval.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.EditPunchExchange;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformItemValue;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.user.FieldContentType;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class SubFormView extends EditView implements UploadRestCallback {

    public String mText;
    /**
     * For a nested sub-form, getFormInput parses this tag as JSON of a GeneralFormFieldDTO to get
     * the field name and type.
     */
    public String mTag;
    public Activity mActivity;
    public String mTagName;
    public String mSourceType;
    /**
     * One editor per visible item, kept in the same order as the children of mViewContainer; an
     * editor's index here is its item number minus one.
     */
    public List<ApprovalEditor> mApprovalEditors = new ArrayList<>();
    public ViewGroup mViewRoot;
    public TextView mTvAdd;
    public View mRlAdd;
    public ViewGroup mViewContainer;
    public OnRequest mOnRequest;
    /**
     * Each entry is one item's values, serialized as a JSON object of string to string; entry i
     * seeds item i when the item is built.
     */
    public List<String> mFormValueList;
    /**
     * Field definitions reused to build every item added after the first.
     */
    public GeneralFormDTO mResponse; // 添加子表单使用

    public SubFormView(Activity activity, String tag, String sourceType, String tagName) {
        super(tagName);
        this.mActivity = activity;
        this.mTag = tag;
        this.mTagName = tagName;
        this.mSourceType = sourceType;
    }

    /**
     * Expects a JSON array of strings, the same shape getString returns. It must run before the
     * first getView so the items can be filled in.
     */
    public void setFormValues(String formValues) {
        mFormValueList = GsonHelper.newGson().fromJson(formValues, new TypeToken<List<String>>(){}.getType());
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * Returns the widest title among all items, or 0 when there are none, so the parent form can
     * align labels across fields.
     */
    @Override
    public int getTitleSize() {
        int size = 0;
        for (ApprovalEditor approvalEditor: mApprovalEditors) {
            int titleSize = approvalEditor.getTitleSize();
            if (titleSize > size) {
                size = titleSize;
            }
        }
        return size;
    }

    @Override
    public void setTitleSize(int titleSize) {
        for (ApprovalEditor approvalEditor: mApprovalEditors) {
            approvalEditor.setTitleSize(titleSize);
        }
    }

    /**
     * This inflater-based overload always returns null; the sub-form view only comes from
     * getView(GeneralFormDTO, OnRequest).
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        return null;
    }

    /**
     * Builds the root once and caches it, so later calls return the same root and ignore their
     * arguments. It creates the first item itself, then adds one more item for each remaining
     * stored value. When the first item fails to inflate, null is returned but mViewRoot stays
     * set, so a later call returns that root with no items.
     */
    public View getView(GeneralFormDTO response, OnRequest onRequest) {
        if (mViewRoot != null) {
            return mViewRoot;
        }
        if (response == null) {
            return null;
        }
        mViewRoot = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form, null);
        mViewContainer = (ViewGroup) mViewRoot.findViewById(R.id.linear_container);
        mTvAdd = (TextView) mViewRoot.findViewById(R.id.tv_add);
        mTvAdd.setText("添加" + mTagName);
        mRlAdd = mViewRoot.findViewById(R.id.linear_add);
        // Each tap adds one empty or pre-filled item and then refreshes which delete buttons show.
        mRlAdd.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 添加子表单
                inflaterNewView();
                updateDelButton();
            }
        });

        // Kept so inflaterNewView can build further items from the same definitions and request
        // callback.
        this.mResponse = response;
        this.mOnRequest = onRequest;
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form_item, null);
        final ApprovalEditor approvalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());

        // Picks the stored value at the index the new item will take; here the list is empty, so
        // index 0 is used.
        if (mFormValueList != null && mApprovalEditors.size() < mFormValueList.size()) {
            Map<String, String> formValues = GsonHelper.newGson().fromJson(
                    mFormValueList.get(mApprovalEditors.size()),
                    new TypeToken<Map<String, String>>(){}.getType());
            approvalEditor.setFormValues(formValues);
        }
        approvalEditor.setParentTagName(mTagName);
        // The position is the item's index before it is added, so it matches its later place in
        // mApprovalEditors.
        approvalEditor.setPosition(mApprovalEditors.size());
        ViewGroup viewGroup = (ViewGroup) linearLayout.findViewById(R.id.linear_item_container);
        // The editor is only kept if it reports a successful inflate; otherwise no view or title
        // is added for it.
        boolean result = approvalEditor.inflateLayout(viewGroup,
                mResponse == null ? null : mResponse.getFormFields(), mOnRequest);
        if (result) {
            mApprovalEditors.add(approvalEditor);
            mViewContainer.addView(linearLayout);
            // 编号
            ((TextView)linearLayout.findViewById(R.id.tv_title)).setText(mTagName + mApprovalEditors.size());
            TextView tvDel = ((TextView) linearLayout.findViewById(R.id.tv_del));
            tvDel.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Passes this item's own editor and row so the dialog removes exactly this
                    // item, wherever it sits later.
                    deleteConfirm(approvalEditor, linearLayout);
                }
            });
        } else {
            return null;
        }
        updateDelButton();

        // 回填
        if (mFormValueList != null) {
            // The loop runs size minus one times because the first stored value was already used
            // above. With three stored values, two more items are built and take indices 1 and 2.
            // An empty list makes the bound -1, so nothing runs.
            for (int i = 0; i < mFormValueList.size() - 1; i++) {
                inflaterNewView();
                updateDelButton();
            }
        }

        return mViewRoot;
    }

    /**
     * Appends one item at the end of the list. When the root does not exist yet it builds the
     * whole view through getView instead, which also creates the first item.
     */
    private void inflaterNewView() {
        if (mViewRoot == null) {
            getView(mResponse, mOnRequest);
            return;
        }
        if (mResponse == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        final LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.view_sub_form_item, null);
        final ApprovalEditor approvalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());

        // Stored values are consumed by index, so an item added after all stored values are used
        // starts empty.
        if (mFormValueList != null && mApprovalEditors.size() < mFormValueList.size()) {
            Map<String, String> formValues = GsonHelper.newGson().fromJson(
                    mFormValueList.get(mApprovalEditors.size()),
                    new TypeToken<Map<String, String>>(){}.getType());
            approvalEditor.setFormValues(formValues);
        }
        approvalEditor.setParentTagName(mTagName);
        approvalEditor.setPosition(mApprovalEditors.size());
        ViewGroup viewGroup = (ViewGroup) linearLayout.findViewById(R.id.linear_item_container);
        boolean result = approvalEditor.inflateLayout(viewGroup,
                mResponse != null ? mResponse.getFormFields() : null, mOnRequest);
        if (result) {
            mApprovalEditors.add(approvalEditor);
            mViewContainer.addView(linearLayout);
            // 编号
            ((TextView)linearLayout.findViewById(R.id.tv_title)).setText(mTagName + mApprovalEditors.size());
            TextView tvDel = ((TextView) linearLayout.findViewById(R.id.tv_del));
            tvDel.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    deleteConfirm(approvalEditor, linearLayout);
                }
            });
        }
    }

    @Override
    public boolean checkValid() {
        boolean valid = true;
        for (ApprovalEditor approvalEditor: mApprovalEditors) {
            valid = valid && approvalEditor.checkValid();
            if (!valid) {
                break;
            }
        }
        return valid;
    }

    @Override
    public String getString() {
        int count = mApprovalEditors.size();
        mFormValueList = new ArrayList<>();
        for (int i=0; i<count; i++) {
            Map<String, String> formValues = mApprovalEditors.get(i).getFormValues();
            mFormValueList.add(GsonHelper.toJson(formValues));
        }
        return GsonHelper.toJson(mFormValueList);
    }

    @Override
    public boolean isEmpty() {
        boolean empty = true;
        for (ApprovalEditor approvalEditor: mApprovalEditors) {
            empty = empty && approvalEditor.isEmpty();
            if (!empty) {
                break;
            }
        }
        return empty;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> values) {
    }

    @Override
    public void useDraft(String key, SparseArray<String> values) {
    }

    /**
     * 更新删除按钮的显示
     */
    private void updateDelButton() {
        // With no container or no rows there is nothing to toggle.
        if (mViewContainer == null || mViewContainer.getChildCount() <= 0) {
            return;
        }
        int childCount = mViewContainer.getChildCount();
        // Delete buttons show on every row only when there are two or more rows. A single row
        // hides its button, so the last item cannot be removed through the UI.
        if (childCount > 1) {
            for (int i=0; i<childCount; i++) {
                View view = mViewContainer.getChildAt(i);
                view.findViewById(R.id.tv_del).setVisibility(View.VISIBLE);
            }
        } else {
            View view = mViewContainer.getChildAt(0);
            view.findViewById(R.id.tv_del).setVisibility(View.GONE);
        }
    }

    /**
     * The index is read when the dialog is built and is used for the message and for the data-pool
     * removal.
     */
    public void deleteConfirm(final ApprovalEditor approvalEditor, final View view) {
        final int index = mApprovalEditors.indexOf(approvalEditor);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Asks the user to confirm, naming the item by its one-based number, for example mTagName2
        // for index 1.
        builder.setMessage("是否删除该" + mTagName + (index + 1) + "?");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Drops this item's entry from the data pool registered under this activity, keyed
                // by the sub-form tag name and the item index.
                DataPoolHelper.register(mActivity.toString()).removeData(mTagName, index);
                mApprovalEditors.remove(approvalEditor);
                mViewContainer.removeView(view);
                // 更新后续子表单的位置
                for (ApprovalEditor thatApprovalEditor: mApprovalEditors) {
                    if (thatApprovalEditor.getPosition() > index) {
                        thatApprovalEditor.setPosition(thatApprovalEditor.getPosition()-1);
                    } else {
                        thatApprovalEditor.setPosition(thatApprovalEditor.getPosition());
                    }
                }

                // 重命名<子表单标题>
                reNameItem();

                // Sends a change for each number input of the removed item, with ids shaped like
                // mTagName.fieldTagName, so anything listening on those ids can recompute without
                // the deleted values.
                List<EditNumberInput> editNumberInputs = approvalEditor.getEditNumberInputs();
                for (EditNumberInput editNumberInput: editNumberInputs) {
                    String changeId = mTagName + "." + editNumberInput.getTagName();
                    DataPoolHelper.notifyChange(mActivity.toString(), changeId);
                }

                // 更新删除按钮
                updateDelButton();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Sets each row's title to mTagName plus its one-based position in the container.
     */
    private void reNameItem() {
        int childCount = mViewContainer.getChildCount();
        for (int i=0; i<childCount; i++) {
            View view = mViewContainer.getChildAt(i);
            ((TextView)view.findViewById(R.id.tv_title)).setText(mTagName + (i+1));
        }
    }

    /**
     * Upload requests not yet started for the current item. The first is started by upload and
     * each later one when the previous finishes.
     */
    public List<UploadRequest> mUploadRequestList = new ArrayList<>();
    /**
     * Maps a request id to the attachment it uploads, so onUploadComplete can find that
     * attachment's metadata and content type.
     */
    public HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    /**
     * Maps a request id to the local file name, which is kept as the attachment's display name
     * after upload.
     */
    public Map<Integer, String> mFileNameMap = new HashMap<>();
    /**
     * Upload results per item, including attachments that already had a URL. getFormInput reads
     * image values from here.
     */
    public Map<ApprovalEditor, List<ApprovalActivity.AttachmentInfo>> mAttachmentMap = new HashMap<>();
    /**
     * Attachments of the current item still waiting to finish; the chain moves to the next item
     * when it reaches 0.
     */
    public int mAttachmentCount = 0;
    /**
     * Index in mApprovalEditors of the item whose attachments are being processed. commit resets
     * it to 0 and nextStep advances it.
     */
    public int currentPosition = 0;
    /**
     * 上传附件
     * @param approvalEditor 当前子表单
     * @param first 是否为第一个子表单，是则清空上次的上传记录
     */
    private void upload(final ApprovalEditor approvalEditor, boolean first) {
        // The first call of a commit clears results from any earlier commit, so stale uploads are
        // not reused.
        if (first) {
            mAttachmentMap.clear();
            mAttachMap.clear();
            mFileNameMap.clear();
            mUploadRequestList.clear();
        }
        // The counter is per item, so it restarts for each item in the chain.
        mAttachmentCount = 0;
        List<EditAttachments> attachmentses = approvalEditor.getEditAttachmentses();
        int size = attachmentses.size();
        for (int i=0; i<size; i++) {
            EditAttachments editAttachments = attachmentses.get(i);
            ArrayList<AttachmentDTO> attachments = editAttachments.getAttachments();
            if (CollectionUtils.isNotEmpty(attachments)) {
                // Counts every attachment of this field first, then subtracts the ones that need
                // no upload.
                this.mAttachmentCount += attachments.size();
                for (AttachmentDTO attachmentDTO: attachments) {
                    // The id links the request to its entries in mAttachMap and mFileNameMap. It
                    // is derived from a random UUID's hash code.
                    int id = UUID.randomUUID().hashCode();
                    String contentIri = attachmentDTO.getContentUri();
                    String contentUrl = attachmentDTO.getContentUrl();
                    // An attachment that already has a URL is not uploaded again. It is counted as
                    // done and recorded directly with its existing uri and url.
                    if (!TextUtils.isEmpty(contentUrl)) {
                        synchronized (SubFormView.this) {
                            this.mAttachmentCount--;
                        }
                        ApprovalActivity.AttachmentInfo attachmentInfo = new ApprovalActivity.AttachmentInfo();
                        String metadata = attachmentDTO.getMetadata();
                        try {
                            JSONObject jsonObject = new JSONObject(metadata);
                            // The metadata field name tells getFormInput which attachments field
                            // this attachment belongs to. If the metadata fails to parse, the name
                            // stays unset and the attachment matches no field.
                            attachmentInfo.targetFieldName = jsonObject.optString("meta_fieldname");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        attachmentInfo.contentType = attachmentDTO.getContentType();
                        attachmentInfo.file.setUri(contentIri);
                        attachmentInfo.file.setFileName(attachmentDTO.getFileName());
                        attachmentInfo.url = contentUrl;
                        // Results are stored under the item at currentPosition. During the chain
                        // this is the same editor passed to upload.
                        List<ApprovalActivity.AttachmentInfo> attachmentInfos = mAttachmentMap.get(mApprovalEditors.get(currentPosition));
                        if (attachmentInfos == null) {
                            attachmentInfos = new ArrayList<>();
                            mAttachmentMap.put(mApprovalEditors.get(currentPosition), attachmentInfos);
                        }
                        attachmentInfos.add(attachmentInfo);
                    } else {
                        // A local attachment becomes a compressed upload request. Its content uri
                        // is used as the file path, and its file name is kept under the same id.
                        UploadRequest uploadRequest = new UploadRequest(mActivity, contentIri, this);
                        uploadRequest.setNeedCompress(true);
                        uploadRequest.setId(id);
                        this.mAttachMap.put(id, attachmentDTO);
                        File file = new File(contentIri);
                        this.mFileNameMap.put(id, file.getName());
                        this.mUploadRequestList.add(uploadRequest);
                    }
                }
                // After each attachments field, the head of the queue is started. The remaining
                // requests are started one by one from onUploadComplete.
                if (this.mUploadRequestList.size() > 0) {
                    this.mUploadRequestList.remove(0).call();
                }
            }
        }
        // When nothing is pending, for example when every attachment already had a URL, this moves
        // straight to the next item.
        nextStep();
    }

    /**
     * Does nothing while uploads are pending. Otherwise it moves to the next item, or posts
     * success after the last one. With three items where only item 0 has uploads, its last
     * completion runs items 1 and 2 at once and then posts true.
     */
    private void nextStep() {
        if (mAttachmentCount == 0) {
            currentPosition++;
            if (currentPosition >= mApprovalEditors.size()) {
                notifyCommit(true); // 递归所有附件上传完成
            } else {
                upload(mApprovalEditors.get(currentPosition), false);
            }
        }
    }

    /**
     * The outcome is reported only through the EventBus event, which carries whether the form may
     * be submitted.
     */
    private void notifyCommit(boolean canCommit) {
        EventBus.getDefault().post(new AttachmentUploadSuccessEvent(canCommit));
    }

    /**
     * Turns one item's views into submission items. Each view takes the first instanceof branch it
     * matches, and views of any other type add no item.
     */
    private List<PostApprovalFormItem> getFormInput (ApprovalEditor approvalEditor) {
        List<PostApprovalFormItem> values = new ArrayList<>();
        final List<EditView> myViews = approvalEditor.getEditViews();
        int myViewCount = myViews.size();
        for (int i = 0; i < myViewCount; i++) {
            final EditView field = myViews.get(i);
            if (field instanceof EditNumberInput) {
                final EditNumberInput curField = (EditNumberInput) field;
                // Simple field types read their name and type from the view's tag, parsed as
                // GeneralFormFieldDTO JSON, and their value from getString.
                GeneralFormFieldDTO curFieldDto = GsonHelper.fromJson(curField.getTag(), GeneralFormFieldDTO.class);
                final PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(curFieldDto.getFieldName());
                item.setFieldValue(curField.getString());
                item.setFieldType(curFieldDto.getFieldType());
                values.add(item);
            } else if (field instanceof EditNewDateTimePicker) {
                EditNewDateTimePicker curField = (EditNewDateTimePicker) field;
                GeneralFormFieldDTO curFieldDto = GsonHelper.fromJson(curField.getTag(), GeneralFormFieldDTO.class);
                final PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(curFieldDto.getFieldName());
                item.setFieldValue(curField.getString());
                item.setFieldType(curFieldDto.getFieldType());
                values.add(item);
            } else if (field instanceof EditPickerInput) {
                EditPickerInput curField = (EditPickerInput) field;
                GeneralFormFieldDTO curFieldDto = GsonHelper.fromJson(curField.getTag(), GeneralFormFieldDTO.class);
                final PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(curFieldDto.getFieldName());
                item.setFieldValue(curField.getString());
                item.setFieldType(curFieldDto.getFieldType());
                values.add(item);
            } else if (field instanceof SubFormView) {
                SubFormView curField = (SubFormView) field;
                // A nested sub-form is written as JSON of a PostApprovalFormSubformValue that
                // holds its own per-item forms.
                if (curField.getForms() != null) {
                    GeneralFormFieldDTO curFieldDto = GsonHelper.fromJson(curField.getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(curFieldDto.getFieldName());
                    PostApprovalFormSubformValue subformValue = new PostApprovalFormSubformValue();
                    subformValue.setForms(curField.getForms());
                    item.setFieldValue(GsonHelper.toJson(subformValue));
                    item.setFieldType(curFieldDto.getFieldType());
                    values.add(item);
                }
            } else if (field instanceof EditTextInput) {
                EditTextInput curField = (EditTextInput) field;
                GeneralFormFieldDTO curFieldDto = GsonHelper.fromJson(curField.getTag(), GeneralFormFieldDTO.class);
                final PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(curFieldDto.getFieldName());
                item.setFieldValue(curField.getString());
                item.setFieldType(curFieldDto.getFieldType());
                values.add(item);
            } else if (field instanceof EditTextMultiLineInput) {
                EditTextMultiLineInput curField = (EditTextMultiLineInput) field;
                GeneralFormFieldDTO curFieldDto = GsonHelper.fromJson(curField.getTag(), GeneralFormFieldDTO.class);
                final PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(curFieldDto.getFieldName());
                item.setFieldValue(curField.getString());
                item.setFieldType(curFieldDto.getFieldType());
                values.add(item);
            } else if (field instanceof EditAttachments) {
                EditAttachments curField = (EditAttachments) field;
                String tagName = curField.getTagName();
                PostApprovalFormImageValue imageValue = new PostApprovalFormImageValue();
                // Images are collected from the upload results, not from the view, so they appear
                // only after the upload chain has recorded them for this item.
                imageValue.setUris(new ArrayList<String>());
                imageValue.setUrls(new ArrayList<String>());
                imageValue.setImageNames(new ArrayList<String>());
                List<ApprovalActivity.AttachmentInfo> attachmentInfos = mAttachmentMap.get(approvalEditor);
                if (attachmentInfos != null) {
                    for(ApprovalActivity.AttachmentInfo attachmentInfo: attachmentInfos) {
                        if (!TextUtils.isEmpty(attachmentInfo.contentType)) {
                            // Only results whose metadata field name equals this field's tag name,
                            // and whose content type maps to IMAGE, are added.
                            if (TextUtils.equals(attachmentInfo.targetFieldName, tagName)) {
                                FieldContentType fieldContentType = FieldContentType.fromCode(attachmentInfo.contentType);
                                switch (fieldContentType) {
                                    case IMAGE:
                                        PostApprovalFormFileDTO fileDTO = attachmentInfo.file;
                                        String url = attachmentInfo.url;
                                        String uri = "";
                                        String imageName = "";
                                        // Missing url, uri or name become empty strings, so the
                                        // three lists stay aligned by index.
                                        if (url == null) {
                                            url = "";
                                        }
                                        if (fileDTO.getUri() != null) {
                                            uri = fileDTO.getUri();
                                        }
                                        if (fileDTO.getFileName() != null) {
                                            imageName = fileDTO.getFileName();
                                        }
                                        imageValue.getUris().add(uri);
                                        imageValue.getUrls().add(url);
                                        imageValue.getImageNames().add(imageName);
                                        break;
                                }
                            }
                        }
                    }
                }
                PostApprovalFormItem item = new PostApprovalFormItem();
                // The item is keyed by the view's tag name with a fixed IMAGE type, and it is
                // added even when no image matched.
                item.setFieldName(tagName);
                item.setFieldValue(GsonHelper.toJson(imageValue));
                item.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                values.add(item);
            } else if (field instanceof EditFile) {
                // File fields take their uri, name and url straight from the view's upload info
                // list, without the upload chain.
                EditFile curField = (EditFile) field;
                String tagName = curField.getTagName();
                PostApprovalFormFileValue fileValue = new PostApprovalFormFileValue();
                fileValue.setFiles(new ArrayList<PostApprovalFormFileDTO>());
                fileValue.setUrls(new ArrayList<String>());
                final ArrayList<UploadFileInfo> uploadFileInfoList = curField.getUploadFileInfoList();
                if (uploadFileInfoList != null) {
                    for (UploadFileInfo fileInfo : uploadFileInfoList) {
                        PostApprovalFormFileDTO fileDTO = new PostApprovalFormFileDTO();
                        fileDTO.setFileName(fileInfo.getFileName());
                        fileDTO.setUri(fileInfo.getUri());
                        fileValue.getFiles().add(fileDTO);
                        fileValue.getUrls().add(fileInfo.getUrl());
                    }
                }
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tagName);
                item.setFieldValue(GsonHelper.toJson(fileValue));
                item.setFieldType(GeneralFormFieldType.FILE.getCode());
                values.add(item);
            } else if (field instanceof EditMultiSelectView) {
                EditMultiSelectView curField = (EditMultiSelectView) field;
                GeneralFormFieldDTO curFieldDto = GsonHelper.fromJson(curField.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(curFieldDto.getFieldName());
                item.setFieldValue(curField.getString());
                item.setFieldType(curFieldDto.getFieldType());
                values.add(item);
            } else if (field instanceof EditPunchExchange) {
                EditPunchExchange curField = (EditPunchExchange) field;
                GeneralFormFieldDTO curFieldDto = GsonHelper.fromJson(curField.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(curFieldDto.getFieldName());
                item.setFieldValue(curField.getString());
                item.setFieldType(curFieldDto.getFieldType());
                values.add(item);
            }
        }
        return values;
    }

    /**
     * Records, for each attachments field of every item, whether it holds attachments. When none
     * do it returns false and starts no upload. Otherwise it starts the chain at item 0 with fresh
     * records and returns true, and the result arrives later as an AttachmentUploadSuccessEvent.
     */
    public boolean commit() {
        List<Boolean> result = new ArrayList<>();
        for(ApprovalEditor approvalEditor: mApprovalEditors) {
            List<EditAttachments> viewList = approvalEditor.getEditAttachmentses();
            int size =  viewList.size();
            for (int i=0; i<size; i++) {
                EditAttachments editAttachments = viewList.get(i);
                ArrayList<AttachmentDTO> attachments = editAttachments.getAttachments();
                if (CollectionUtils.isNotEmpty(attachments)) {
                    result.add(true);
                } else {
                    result.add(false);
                }
            }
        }
        currentPosition = 0;
        boolean commitable = result.contains(true);
        if(commitable) {
            upload(mApprovalEditors.get(currentPosition), true);
        }
        return commitable;
    }

    @Override
    public void onUploadFailed(UploadRequest uploadRequest, String s) {
        // Any failed request posts a failure event. The queue is not advanced afterwards, so the
        // chain stops for this commit.
        notifyCommit(false);
    }

    @Override
    public void onUploadComplete(UploadRequest uploadRequest, UploadRestResponse uploadRestResponse) {
        // Completions whose id is not in mAttachMap are ignored, so requests from other sources do
        // not change the count.
        if (mAttachMap != null && mAttachMap.containsKey(uploadRequest.getId())) {
            if (this.mUploadRequestList.size() > 0) {
                // The next queued request starts before this result is recorded, so uploads of one
                // item run one after another.
                this.mUploadRequestList.remove(0).call();
            }
            synchronized (SubFormView.this) {
                this.mAttachmentCount--;
            }
            ApprovalActivity.AttachmentInfo attachmentInfo = new ApprovalActivity.AttachmentInfo();
            AttachmentDTO attachmentDTO = this.mAttachMap.get(uploadRequest.getId());
            if (attachmentDTO != null) {
                String metadata = attachmentDTO.getMetadata();
                try {
                    JSONObject jsonObject = new JSONObject(metadata);
                    attachmentInfo.targetFieldName = jsonObject.optString("meta_fieldname");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                attachmentInfo.contentType = attachmentDTO.getContentType();
                // The stored uri and url come from the upload response, while the name is the
                // local file name kept when the request was queued.
                attachmentInfo.file.setUri(uploadRestResponse.getResponse().getUri());
                attachmentInfo.file.setFileName(this.mFileNameMap.get(uploadRequest.getId()));
                attachmentInfo.url = uploadRestResponse.getResponse().getUrl();
                List<ApprovalActivity.AttachmentInfo> attachmentInfos = mAttachmentMap.get(mApprovalEditors.get(currentPosition));
                if (attachmentInfos == null) {
                    attachmentInfos = new ArrayList<>();
                    mAttachmentMap.put(mApprovalEditors.get(currentPosition), attachmentInfos);
                }
                attachmentInfos.add(attachmentInfo);
            }
            // The last pending upload of the current item moves the chain on to the next item.
            if (this.mAttachmentCount == 0) {
                nextStep();
            }
        }
    }

    public List<ApprovalEditor> getApprovalEditors() {
        return mApprovalEditors;
    }

    /**
     * Flattens the views of all items, in item order, into a new list. With no items it returns an
     * empty list.
     */
    public List<EditView> getEditViews() {
        List<EditView> editViews = new ArrayList<>();
        if (mApprovalEditors == null || mApprovalEditors.isEmpty()) {
            return editViews;
        }
        for(ApprovalEditor thatApprovalEditor: mApprovalEditors) {
            List<EditView> thatEditViews = thatApprovalEditor.getEditViews();
            if (thatEditViews != null && !thatEditViews.isEmpty()) {
                editViews.addAll(thatEditViews);
            }
        }
        return editViews;
    }

    /**
     * Produces one PostApprovalFormSubformItemValue per item in list order, each holding that
     * item's fields as built by getFormInput.
     */
    public List<PostApprovalFormSubformItemValue> getForms() {
        List<PostApprovalFormSubformItemValue> values = new ArrayList<>();
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            List<PostApprovalFormItem> items = getFormInput(approvalEditor);
            PostApprovalFormSubformItemValue itemValue = new PostApprovalFormSubformItemValue();
            itemValue.setValues(items);
            values.add(itemValue);
        }
        return values;
    }

}
