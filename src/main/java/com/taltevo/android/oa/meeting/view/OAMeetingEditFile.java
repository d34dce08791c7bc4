/*
 * An editor field that lets the user pick attachments for a meeting post. Tapping the chooser icon
 * packs the limits, the allowed extensions and the current selection as JSON into an intent for
 * FileUploadActivity. The JSON list that comes back replaces mUploadFileInfoList and rebuilds one
 * row per file in mLayoutFiles. Deleting a row fades it out and then passes the live list to the
 * OnUploadFileChangedListener. getView must run before isEmpty, clearData, setUploadFileInfoList
 * or any result handling, because mView, mLayoutFiles and mInflater are only set there.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OAMeetingEditFile extends EditView {
    public static final String TAG = OAMeetingEditFile.class.getName();
    public static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");

    /**
     * Passed to startActivityForResult when launching the picker, and matched in onActivityResult
     * to pick out that result.
     */
    public static final int REQUEST_CODE_DOC = 1;

    /**
     * Both animations are loaded once per instance from the application context. The fade-out
     * instance is reused for every deleted row, and removeFile sets its listener again each time.
     */
    public Animation mAnimationFadeIn = AnimationUtils.loadAnimation(ModuleApplication.getContext(), R.anim.fade_in);
    public Animation mAnimationFadeOut = AnimationUtils.loadAnimation(ModuleApplication.getContext(), R.anim.fade_out);

    public String mTagName;

    public boolean mTitleVisible;
    public boolean mIsRequire;

    public String metaData;
    public View mView;
    public ImageView mIvChooserView;
    public LinearLayout mLayoutFiles;

    public String mSupportFileExtensions;
    public int mFileNumLimit = 10;//文件数量 默认10
    /**
     * 10 * 1024 * 1024 = 10485760 bytes. The value is cast to int when handed to
     * BusinessUploadInfo.
     */
    public long mFileSizeLimit = 10 * 1024 * 1024;// 10M
    /**
     * Null until a picker result arrives or setUploadFileInfoList gets a non-empty list. The same
     * instance is handed to the listener and returned by getUploadFileInfoList, so callers see
     * later in-place changes.
     */
    public ArrayList<UploadFileInfo> mUploadFileInfoList;

    public BusinessUploadInfo mBusinessUploadInfo;

    public LayoutInflater mInflater;

    /**
     * Called with the current list after a picker result, after setUploadFileInfoList, and after a
     * deleted row finishes fading out.
     */
    public interface OnUploadFileChangedListener{
        void onUploadFileChanged(List<UploadFileInfo> list);
    }

    /**
     * The given name goes to the superclass as the title. mTagName stays null and both flags stay
     * false.
     */
    public OAMeetingEditFile(String tagName) {
        super(tagName);
    }

    public OAMeetingEditFile(String editTitle, boolean isTitleShow, boolean isNeed) {
        super(editTitle);
        this.mTitleVisible = isTitleShow;
        this.mIsRequire = isNeed;
    }

    public OAMeetingEditFile(String editTitle, String tagName, boolean isTitleShow, boolean isNeed) {
        super(editTitle);
        this.mTagName = tagName;
        this.mTitleVisible = isTitleShow;
        this.mIsRequire = isNeed;
    }

    public OnUploadFileChangedListener listener;

    public void setOnUploadFileChangedListener(OnUploadFileChangedListener listener){
        this.listener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The view is built only once. Later calls return the same view and ignore the new
        // inflater and container. mInflater is kept because addFile inflates each row with it.
        if (null == mView) {
            mInflater = inflater;

            // attachToRoot is false, so the caller is the one that adds the view to its container.
            mView = inflater.inflate(R.layout.oa_meeting_post_editor_file, container, false);

            mIvChooserView = (ImageView) mView.findViewById(R.id.iv_type_chooser);
            mIvChooserView.setOnClickListener(mMildClickListener);

            mLayoutFiles = (LinearLayout) mView.findViewById(R.id.layout_files);

        }
        return mView;
    }


    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.iv_type_chooser:{

                    mIvChooserView.requestFocus();

                    // A fresh BusinessUploadInfo is built on each tap from the current limits, so
                    // setters called earlier take effect on the next tap. The current selection is
                    // passed in, so the picker starts with the files already chosen, and a null
                    // selection is sent as an empty list.
                    mBusinessUploadInfo = new BusinessUploadInfo();
                    mBusinessUploadInfo.setLimitCount(mFileNumLimit);
                    mBusinessUploadInfo.setLimitPerSize((int) mFileSizeLimit);
                    mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);
                    mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
                    mBusinessUploadInfo.setInfos(null != mUploadFileInfoList ? mUploadFileInfoList : new ArrayList<>());

                    Intent intent = new Intent(ModuleApplication.getContext(), FileUploadActivity.class);
                    // The settings travel as JSON under the "jsonString" key. onActivityResult
                    // reads the returned selection under the same key.
                    intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
                    startActivityForResult(intent, REQUEST_CODE_DOC);

                    break;
                }
            }
        }
    };

    @Override
    public boolean isEmpty() {
        // A hidden field counts as empty even if it holds files. This dereferences mView, so it
        // needs getView to have run.
        return mView.getVisibility() != View.VISIBLE
                || null == mUploadFileInfoList || mUploadFileInfoList.isEmpty();
    }

    @Override
    public boolean checkValid() {
        // Accepts any state. Whether a file is required is exposed separately through isRequire.
        return true;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public int getTitleSize() {
        return 0;
    }

    public boolean isRequire(){
        return this.mIsRequire;
    }

    @Override
    public String getString() {
        // Goes through getUploadFileInfoList, so with no selection it serialises an empty list
        // ("[]") rather than null.
        return GsonHelper.toJson(getUploadFileInfoList());
    }

    @Override
    public void useDraft(String draftId, SparseArray<String> draftArray) {

    }

    @Override
    public void saveDraft(String draftId, SparseArray<String> draftArray) {

    }

    @Override
    public void destroy() {
        // The list is cleared in place, which also empties any reference to it held by the
        // listener or by callers of getUploadFileInfoList.
        if (null != mUploadFileInfoList) {
            mUploadFileInfoList.clear();
        }
        super.destroy();
    }



    private void addFile(UploadFileInfo uploadFileInfo) {

        // Entries without a uri get no row, but they remain in mUploadFileInfoList when the
        // callers have already stored them there.
        if(null == uploadFileInfo
                || Utils.isNullString(uploadFileInfo.getUri())){
            return;
        }

        View v = mInflater.inflate(R.layout.view_oa_meeting_edit_file_item, mLayoutFiles, false);
        // The entry is the row's tag so that removeFile can find the row again with
        // findViewWithTag, which matches tags by equals.
        v.setTag(uploadFileInfo);

        final TextView tvFileName = (TextView) v.findViewById(R.id.tv_file_name);
        tvFileName.setText(uploadFileInfo.getFileName());

        v.findViewById(R.id.tv_delete).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                removeFile(uploadFileInfo);
            }
        });

        //文件类型标识
        ImageView ivFileLogo = (ImageView) v.findViewById(R.id.iv_file_logo);
        // The file-type icon is chosen by AttachmentUtils from the file name.
        ivFileLogo.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(uploadFileInfo.getFileName()));

        mLayoutFiles.addView(v);

        v.startAnimation(mAnimationFadeIn);

        // Margins are recomputed after each add, because the previous last row has just stopped
        // being last.
        updateFileItemDivider();
    }

    private void removeFile(final UploadFileInfo uploadFileInfo) {

        // The entry leaves the list at once, but its row is removed only when the fade ends. The
        // listener is called at that later point.
        mUploadFileInfoList.remove(uploadFileInfo);

        final View v = mLayoutFiles.findViewWithTag(uploadFileInfo);
        // No row exists for entries that were skipped in addFile for lacking a uri. In that case
        // the entry is still removed, but the listener is not called.
        if (null == v) {
            return;
        }

        mAnimationFadeOut.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is removed inside onAnimationEnd so the fade can play while it is still
                // attached. Margins and the listener are updated only after the row is gone.
                mLayoutFiles.removeView(v);
                updateFileItemDivider();

                updateChooserView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        v.startAnimation(mAnimationFadeOut);
    }


    /**更新选择器状态*/
    private void updateChooserView(){
        if (null != this.listener) {
            this.listener.onUploadFileChanged(mUploadFileInfoList);
        }
    }


    /**文件MimeType数组*/
    private String[] getSupportMimeTypes(String[] supportFileExtensions) {
        if (null != supportFileExtensions && supportFileExtensions.length > 0) {
            String[] mimeTypes = new String[supportFileExtensions.length];
            int index = 0;
            for (String st : supportFileExtensions) {
                mimeTypes[index++] = FileUtils.getMimeType(st);
            }
            return mimeTypes;
        }
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ELog.d(TAG, "onActivityResult " + requestCode + ", " + resultCode + ", " + data);
        // Cancelled or failed picks leave both the selection and the rows unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_DOC: {
                String jsonString = data.getStringExtra("jsonString");
                if (!Utils.isNullString(jsonString)) {

                    // The result is the full selection, not an addition to it. For example, 2
                    // files chosen before and 3 returned leaves exactly 3 rows.
                    mLayoutFiles.removeAllViews();

                    // Gson produces a new ArrayList, so the previous list instance is dropped. A
                    // listener still holding it keeps the old contents until the next callback.
                    mUploadFileInfoList = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>() {}.getType());

                    for (UploadFileInfo uploadFileInfo : mUploadFileInfoList) {
                        addFile(uploadFileInfo);
                    }

                    updateChooserView();
                }
                break;
            }

            default:
                break;
        }
    }

    private void addBottomMargin(ViewGroup viewGroup, int margin) {
        ViewGroup.LayoutParams lp = viewGroup.getLayoutParams();
        // Only a bottom margin is set, and only when the view has margin layout params. Other
        // layout params are left untouched.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            marginLayoutParams.bottomMargin = margin;
        }
    }

    /**
     * 更新底部分割线
     */
    private void updateFileItemDivider() {
        // The last row gets 16dp of bottom margin and the one before it gets 4dp. Rows further up
        // keep their earlier value. For example, when a third row is added, row 3 gets 16dp and
        // row 2 drops from 16dp to 4dp. Every row must be a ViewGroup for the casts.
        int count = mLayoutFiles.getChildCount();
        int paddingLarge = DensityUtils.dp2px(ModuleApplication.getContext(), 4);
        int paddingNormal = DensityUtils.dp2px(ModuleApplication.getContext(), 16);

        if (count > 0) {
            //最后一个
            ViewGroup v = (ViewGroup) mLayoutFiles.getChildAt(count - 1);
            addBottomMargin(v, paddingNormal);
            if (count > 1) {
                v = (ViewGroup) mLayoutFiles.getChildAt(count - 2);
                addBottomMargin(v, paddingLarge);
            }
        }
    }


    private String getGeneralFileExtension(String supportFileExtensions) {
        StringBuffer sb = new StringBuffer();
        if (Utils.isNullString(supportFileExtensions)) {
            return null;
        }

        String[] fileExtensionArray = supportFileExtensions.split(",");
        if (fileExtensionArray.length <= 0) {
            return null;
        }

        for (int i = 0; i < fileExtensionArray.length; i++) {
            String s = fileExtensionArray[i];
            sb.append("*.");
            sb.append(s);

            if (i < fileExtensionArray.length - 1) {
                sb.append("|");
            }
        }
        return sb.toString();
    }

    /**
     * 清空数据
     */
    public void clearData(){

        // The list and rows are emptied without calling the listener. It needs getView to have
        // run, because mLayoutFiles is used.
        if(null != mUploadFileInfoList){
            mUploadFileInfoList.clear();
        }

        mLayoutFiles.removeAllViews();

    }


    /**
     * 设置文件扩展名类型
     */
    public void setSupportFileExtensions(String extensions){
        mSupportFileExtensions = extensions;
    }

    /**
     * 设置文件数量限制
     * @param limit 文件数量
     */
    public void setFileNumLimit(int limit){
        // Read only on the next chooser tap. Files already selected are not checked against a new
        // limit.
        mFileNumLimit = limit;
    }

    /**
     * 设置单文件限制
     * @param size 单文件大小
     */
    public void setFileSizeLimit(long size){
        mFileSizeLimit = size;
    }

    /**
     * 获取选择的文件
     *
     * @return 单个文件
     */
    public UploadFileInfo getUploadFileInfo(){

        // Returns the first selected file, or null when nothing is selected.
        if(null != mUploadFileInfoList
                && !mUploadFileInfoList.isEmpty()){
            return mUploadFileInfoList.get(0);
        }

        return null;
    }

    /**
     * 获取选择的文件
     *
     * @return 文件列表
     */
    public ArrayList<UploadFileInfo> getUploadFileInfoList(){

        if(null == mUploadFileInfoList){
            // This new empty list is not stored, so adding to it does not change the field's
            // selection.
            return new ArrayList<>();
        }

        return mUploadFileInfoList;
    }

    /**
     * 设置文件集合
     */
    public void setUploadFileInfoList(List<UploadFileInfo> list){

        // A null or empty list is ignored and cannot clear an existing selection. clearData does
        // that.
        if(null != list
                && list.size() > 0){

            // An existing list is reused and refilled rather than replaced, so anyone holding it
            // sees the new entries.
            if(null == mUploadFileInfoList){
                mUploadFileInfoList = new ArrayList<>();
            }else{
                mUploadFileInfoList.clear();
            }

            mLayoutFiles.removeAllViews();

            for(UploadFileInfo uploadFileInfo: list){
                mUploadFileInfoList.add(uploadFileInfo);
                addFile(uploadFileInfo);
            }

            updateChooserView();
        }
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }
}
