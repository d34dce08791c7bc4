/*
 * Renders an attachment field in the editor: a title, a hint, a chooser button and one row per
 * attached file. Tapping the chooser sends the current list and its limits as JSON to
 * FileUploadActivity, and onActivityResult reads back a JSON list that replaces
 * mUploadFileInfoList and rebuilds the rows. mUploadFileInfoList and mLayoutFiles are kept in step
 * by addFile and removeFile, and updateChooserView disables the chooser once the count limit is
 * reached. getView must run before anything that touches the views, because the views and the
 * inflater only exist after inflation.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditFile extends EditView {
    public static final String TAG = EditFile.class.getName();
    /**
     * Request code used by the chooser click and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_DOC = 1;

    public TextView mTvTitle;
    public TextView mTvHint;
    public LinearLayout mLayoutFiles;
    public LayoutInflater mInflater;
    public View mView;
    public View mMediaTypeChooserView;

    /**
     * Null until files are set or returned by the upload screen; readers treat null as an empty
     * list.
     */
    public ArrayList<UploadFileInfo> mUploadFileInfoList;
    public Animation mAnimationFadeIn = AnimationUtils.loadAnimation(ModuleApplication.getContext(), R.anim.fade_in);
    public Animation mAnimationFadeOut = AnimationUtils.loadAnimation(ModuleApplication.getContext(), R.anim.fade_out);

    public boolean mTitleVisible;
    public boolean mIsRequire;
    public String mTagName;
    public String metaData;

    public BusinessUploadInfo mBusinessUploadInfo;
    /**
     * Both limits default to Integer.MAX_VALUE, which means effectively no limit, until the
     * setters are called.
     */
    public int mFileNumLimit = Integer.MAX_VALUE;
    public long mFileSizeLimit = Integer.MAX_VALUE;

    public static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");

    /**
     * Passed unchanged to the upload screen as the allowed file extensions.
     */
    public String mSupportFileExtensions;

    /**
     * Leaves the title hidden and the field optional, because both booleans default to false.
     */
    public EditFile(String tag) {
        super(tag);
    }

    public EditFile(String tag, boolean titleVisible, boolean require){
        super(tag);
        this.mTitleVisible = titleVisible;
        this.mIsRequire = require;
    }

    public EditFile(String tag, String title, boolean titleVisible, boolean require){
        super(tag);
        this.mTagName = title;
        this.mTitleVisible = titleVisible;
        this.mIsRequire = require;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if(mView == null) {
            mInflater = layoutInflater;
            mView = layoutInflater.inflate(R.layout.post_editor_file, viewGroup, false);

            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvHint = (TextView) mView.findViewById(R.id.tv_hint);

            mMediaTypeChooserView = mView.findViewById(R.id.media_type_chooser);
            mMediaTypeChooserView.setOnClickListener(mMildClickListener);
            mTvTitle.setVisibility(mTitleVisible ? View.VISIBLE : View.GONE);
            mLayoutFiles = (LinearLayout) mView.findViewById(R.id.layout_files);
        }
        return mView;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            // Builds a fresh BusinessUploadInfo on each tap, holding the title, both limits, the
            // extensions and the current file list, so the upload screen opens with the files
            // already chosen.
            switch (v.getId()) {
                case R.id.media_type_chooser:
                    mTvTitle.requestFocus();

                    mBusinessUploadInfo = new BusinessUploadInfo();
                    mBusinessUploadInfo.setTitle(mTvTitle.getText().toString());
                    mBusinessUploadInfo.setLimitCount(mFileNumLimit);
                    // The size limit is narrowed to int here; the default Integer.MAX_VALUE fits
                    // exactly.
                    mBusinessUploadInfo.setLimitPerSize((int) mFileSizeLimit);
                    mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);
                    mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
                    mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList);

                    Intent intent = new Intent(ModuleApplication.getContext(), FileUploadActivity.class);
                    intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
                    // The result arrives in onActivityResult under REQUEST_CODE_DOC.
                    startActivityForResult(intent, REQUEST_CODE_DOC);
                    break;
            }
        }
    };

    /**
     * Appends one row for a file to mLayoutFiles without touching mUploadFileInfoList, so callers
     * keep the list in sync themselves. It skips a null entry or one whose URI Utils.isNullString
     * rejects.
     */
    private void addFile(final UploadFileInfo uploadFileInfo) {
        if (uploadFileInfo == null
                || Utils.isNullString(uploadFileInfo.getUri())) {
            return;
        }

        final View view = mInflater.inflate(R.layout.layout_edit_file_item, null);
        // The row is tagged with its info object so that removeFile can find it later with
        // findViewWithTag.
        view.setTag(uploadFileInfo);

        TextView fileNameView = (TextView) view.findViewById(R.id.tv_file_name);
        fileNameView.setText(uploadFileInfo.getFileName());

        view.findViewById(R.id.tv_delete).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                removeFile(uploadFileInfo);
            }
        });

        ImageView iconView = (ImageView) view.findViewById(R.id.iv_file_logo);
        // The icon is chosen from the file name through AttachmentUtils.
        iconView.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(uploadFileInfo.getFileName()));

        mLayoutFiles.addView(view);
        view.startAnimation(mAnimationFadeIn);

        // Runs after the row is added, so the new row becomes the last one and its divider is
        // hidden.
        updateFileItemDivider();
    }

    /**
     * Turns a comma-separated extension list into a pattern string. For example, "doc,pdf" splits
     * into ["doc","pdf"] and becomes "*.doc|*.pdf", with "|" only between entries. A null or empty
     * input returns null.
     */
    private String getGeneralFileExtension(String extensions) {
        StringBuffer stringBuffer = new StringBuffer();
        if (Utils.isNullString(extensions)) {
            return null;
        }

        String[] strArray = extensions.split(",");
        if (strArray.length <= 0) {
            return null;
        }

        for (int i = 0; i < strArray.length; i++) {
            String str = strArray[i];
            StringBuilder sb = new StringBuilder();
            sb.append("*.");
            sb.append(str);
            stringBuffer.append(sb.toString());
            if (i < strArray.length - 1) {
                stringBuffer.append("|");
            }
        }

        return stringBuffer.toString();
    }

    /**
     * Maps each extension to a MIME type through FileUtils, keeping the input order. A null or
     * empty array yields null rather than an empty array.
     */
    private String[] getSupportMimeTypes(String[] strArray) {
        String[] mimeTypes = null;
        if (strArray != null
                && strArray.length > 0) {
            mimeTypes = new String[strArray.length];

            int index = 0;
            for (String str : strArray) {
                String mimeType = FileUtils.getMimeType(str);
                mimeTypes[index++] = mimeType;
            }
        }

        return mimeTypes;
    }

    /**
     * Uses List.contains, so the match depends on how UploadFileInfo defines equals.
     */
    private boolean isFileAdded(UploadFileInfo uploadFileInfo) {
        boolean isAdded = false;
        if (uploadFileInfo != null
                && mUploadFileInfoList != null) {
            isAdded = mUploadFileInfoList.contains(uploadFileInfo);
        }

        return isAdded;
    }

    /**
     * The file leaves the list at once, but its row is removed only when the fade-out ends. The
     * dividers and the chooser state are refreshed at that point.
     */
    private void removeFile(UploadFileInfo uploadFileInfo) {
        mUploadFileInfoList.remove(uploadFileInfo);

        final View view = mLayoutFiles.findViewWithTag(uploadFileInfo);
        if (view != null) {
            mAnimationFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLayoutFiles.removeView(view);
                    updateFileItemDivider();
                    updateChooserView();
                }
            });
            view.startAnimation(mAnimationFadeOut);
        }
    }

    /**
     * Disables the chooser when the count reaches the limit. For example, with mFileNumLimit 3 and
     * three files it is disabled, and after one removal it is enabled again.
     */
    private void updateChooserView() {
        if (mUploadFileInfoList != null
                && mUploadFileInfoList.size() >= mFileNumLimit) {
            mMediaTypeChooserView.setEnabled(false);
        } else {
            mMediaTypeChooserView.setEnabled(true);
        }
    }

    /**
     * Only the last row's divider is hidden. For example, with three rows, row 2's divider is
     * hidden and row 1's is shown again, which restores a divider that was hidden while row 1 was
     * last.
     */
    private void updateFileItemDivider() {
        int childCount = mLayoutFiles.getChildCount();
        if (childCount > 0) {
            // Hide the last divider.
            ViewGroup lastFileItemViewGroup = (ViewGroup) mLayoutFiles.getChildAt(childCount - 1);
            View divider = lastFileItemViewGroup.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);

            // Show the second last divider.
            if (childCount > 1) {
                ViewGroup secondLastFileItemViewGroup = (ViewGroup) mLayoutFiles.getChildAt(childCount - 2);
                View secondLastDivider = secondLastFileItemViewGroup.findViewById(R.id.divider);
                secondLastDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public String getString() {
        // Serializes the list as JSON; when no files are set this is an empty JSON array.
        return GsonHelper.toJson(getUploadFileInfoList());
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    public void setHint(String hint) {
        // A hint that Utils.isNullString rejects hides the hint view instead of showing blank
        // space.
        mTvHint.setVisibility(Utils.isNullString(hint) ? View.GONE : View.VISIBLE);
        mTvHint.setText(hint);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitle(@StringRes int resId){
        Resources resources = ModuleApplication.getContext().getResources();
        mTvTitle.setText(resources.getText(resId));
    }

    @Override
    public int getTitleSize() {
        return 0;
    }

    @Override
    public boolean checkValid() {
        if(mIsRequire){
            if(mUploadFileInfoList == null || mUploadFileInfoList.isEmpty()){
                ToastManager.showToastShort(ModuleApplication.getContext(), "请上传"+mTvTitle.getText());
                return false;

            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        boolean isEmpty = true;
        int visibility = mView.getVisibility();
        if(visibility == View.VISIBLE){
            if(mUploadFileInfoList != null && !mUploadFileInfoList.isEmpty()){
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    /**
     * Returns the first file, or null when there are none.
     */
    public UploadFileInfo getUploadFileInfo() {
        UploadFileInfo uploadFileInfo = null;
        if (mUploadFileInfoList != null
                && !mUploadFileInfoList.isEmpty()) {
            uploadFileInfo = mUploadFileInfoList.get(0);
        }

        return uploadFileInfo;
    }

    public ArrayList<UploadFileInfo> getUploadFileInfoList() {
        // With files present, the live field list is returned and changes to it affect this field.
        // Otherwise a new, unattached empty list is returned.
        if (mUploadFileInfoList == null) {
            return new ArrayList<>();
        }

        return mUploadFileInfoList;
    }

    /**
     * A null or empty argument changes nothing, so existing files stay. Otherwise the list is
     * replaced and a row is added for each entry.
     */
    public void setUploadFileInfoList(List<UploadFileInfo> uploadFileInfoList) {
        if (uploadFileInfoList != null
                && uploadFileInfoList.size() > 0) {
            if (mUploadFileInfoList == null) {
                mUploadFileInfoList = new ArrayList<>();
            } else {
                mUploadFileInfoList.clear();
            }

            for (UploadFileInfo uploadFileInfo : uploadFileInfoList) {
                mUploadFileInfoList.add(uploadFileInfo);
                addFile(uploadFileInfo);
            }

            updateChooserView();
        }
    }

    public boolean isRequire(){
        return mIsRequire;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ELog.d(TAG, "onActivityResult " + requestCode + ", " + resultCode + ", " + data);
        // Cancelled or failed results are ignored and the current files are kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_DOC:
                String jsonString = data.getStringExtra("jsonString");
                // An empty or missing extra keeps the current files. Otherwise all rows are
                // removed before the returned list is parsed and rebuilt.
                if (!Utils.isNullString(jsonString)) {
                    mLayoutFiles.removeAllViews();

                    Gson gson = GsonHelper.newGson();
                    List<UploadFileInfo> uploadFileInfoList = gson.fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>(){}.getType());
                    // The parsed list becomes the field itself, replacing the earlier list object
                    // rather than copying into it.
                    mUploadFileInfoList = (ArrayList<UploadFileInfo>) uploadFileInfoList;

                    for (UploadFileInfo uploadFileInfo : uploadFileInfoList) {
                        addFile(uploadFileInfo);
                        updateChooserView();
                    }
                }
                break;
        }
    }

    public void setFileNumLimit(int fileNumLimit) {
        mFileNumLimit = fileNumLimit;
    }

    public void setFileSizeLimit(long fileSizeLimit) {
        mFileSizeLimit = fileSizeLimit;
    }

    public void setSupportFileExtensions(String supportFileExtensions) {
        mSupportFileExtensions = supportFileExtensions;
    }

    public void setMetaData(String metaData){
        this.metaData = metaData;
    }

    public String getMetaData(){
        return this.metaData;
    }

    @Override
    public void destroy() {
        if (mUploadFileInfoList != null) {
            mUploadFileInfoList.clear();
        }

        super.destroy();
    }
}
