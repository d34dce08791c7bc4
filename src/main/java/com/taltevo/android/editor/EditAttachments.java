/*
 * A form field for an editor that collects attachments, either a set of images or a single
 * recorded audio clip, and hands them back as AttachmentDTO objects or as JSON. getView inflates
 * the layout and gives imageMap to a GridImageContainer. A tap opens a BottomDialog,
 * AttachMediaChoosenListener checks permissions and starts the camera, ImageChooserActivity or a
 * RecordBottomDialog, and the results come back through onActivityResult or mRecordStateListener.
 * mMediaFileType records the mode (TEXT, IMAGE or AUDIO), and both updateUi and getAttachments
 * switch on it. getView must run before any method that touches the views, and destroy must be
 * called to unregister from the EventBus and release the static viewer owner.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.RecordBottomDialog;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.json.JsonUtils;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the grid's change and add listener and as the permission callback target, so grid
 * edits and permission results flow back into the same instance.
 */
public class EditAttachments extends EditView implements GridImageContainer.OnImageKeeperChanged, PermissionUtils.PermissionListener {
    public static final String TAG = EditAttachments.class.getName();
    public static final String KEY_META_FIELDNAME = "meta_fieldname";

    /**
     * Item ids for the BottomDialog entries, matched in AttachMediaChoosenListener.onClick.
     */
    public static final int ATTACH_CAMERA = 0;
    public static final int ATTACH_AUDIO = 1;
    public static final int ATTACH_ALBUM = 2;

    public String mTagName;
    public LinearLayout mLinearTitle;
    public TextView mTvTitle;
    public TextView mTvHint;
    public TextView mTvIsImportant;
    public View mMediaTypeChooserView;
    public View mMediaShowcaseView;
    public GridImageContainer mImageKeeperView;
    public LinearLayout layoutAudioEditor;

    public AttachmentDTO mAudio;

    public boolean mIsRequire;
    public boolean mTitleVisible = false;
    public boolean mAudioEnable = false;

    public BottomDialog mPicBottomDialog;
    public BottomDialog mMediaBottomDialog;
    public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();

    /**
     * The PostContentType code that drives the UI. TEXT means nothing is attached and the chooser
     * tile is shown. IMAGE and AUDIO show the matching showcase.
     */
    public String mMediaFileType = PostContentType.TEXT.getCode();
    /**
     * Insertion order is kept, so attachments come out in the order they were added. Keys are hash
     * codes of random UUIDs, or positions 0..n-1 after a viewer delete event. getAttachments
     * replaces this reference with the grid container's own map.
     */
    public LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();
    /**
     * Field-level entries merged into the metadata of every DTO at the moment that DTO is built,
     * not afterwards.
     */
    public JSONObject mMetaData;

    /**
     * Set just before the camera is launched and read again when its result arrives, so it must
     * not change in between.
     */
    public String currentPicturePath;
    /**
     * Activity request codes. They differ from the permission request codes 4, 6 and 2 used with
     * PermissionUtils.
     */
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;
    public View view;

    /**
     * Compared against getImageCount before any picker is opened. With the default 9 and 4 images
     * held, the album picker is asked for 5 more.
     */
    public int mAttachmentNumLimit = 9;
    public long mFileSizeLimit = Integer.MAX_VALUE;

    // The field that last opened the image viewer; only it applies the viewer's delete events.
    private static EditAttachments sViewerOwner;

    /**
     * Every constructor registers with the default EventBus so onImageDeleteEvent can run. The bus
     * keeps this instance reachable until destroy unregisters it.
     */
    public EditAttachments(@NonNull String key) {
        super(key);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mMetaData = new JSONObject();
    }

    public EditAttachments(@NonNull String key, boolean titleVisible) {
        super(key);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mMetaData = new JSONObject();
        mTitleVisible = titleVisible;
    }

    public EditAttachments(@NonNull String key, boolean titleVisible, boolean isRequired) {
        super(key);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mMetaData = new JSONObject();
        mTitleVisible = titleVisible;
        mIsRequire = isRequired;
    }

    public EditAttachments(@NonNull String key, String tagName, boolean titleVisible, boolean isRequired) {
        super(key);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mMetaData = new JSONObject();
        mTagName = tagName;
        mTitleVisible = titleVisible;
        mIsRequire = isRequired;
    }

    /**
     * Returns this for chaining. It must be set before the first tap on the chooser, because the
     * media dialog is built once and then reused, so a later change never adds or removes the
     * audio item.
     */
    public EditAttachments setAudioEnable(boolean audioEnable) {
        mAudioEnable = audioEnable;
        return this;
    }

    /**
     * A repeated key overwrites the earlier value. Only DTOs built after this call pick the entry
     * up.
     */
    public void setMetaData(String metaKey,String metaValue){
        if (null == mMetaData){
            mMetaData = new JSONObject();
        }
        mMetaData.put(metaKey,metaValue);
    }

    /**
     * Builds square tiles sized to fit four per row. On a 1080px screen where 16dp is 48px and
     * 10dp is 30px, width = (1080 - 48 - 120) / 4 = 228px, with integer division dropping any
     * remainder.
     */
    private LinearLayout.LayoutParams getDefaultLayoutParams() {
        //grid view set layout params
        int width = (StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(16)
                - StaticUtils.dpToPixel(10) * 4) /
                4;
        LinearLayout.LayoutParams listLlp = new LinearLayout.LayoutParams(
                width, width);
        listLlp.setMargins(StaticUtils.dpToPixel(16),
                StaticUtils.dpToPixel(10),
                StaticUtils.dpToPixel(10),
                StaticUtils.dpToPixel(10));
        return listLlp;
    }

    /**
     * The owner slot is static, so it is cleared here. Otherwise later delete events would still
     * be routed to this destroyed field and the instance would stay reachable.
     */
    @Override
    public void destroy() {
        // 取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (sViewerOwner == this) {
            sViewerOwner = null;
        }
        imageMap.clear();
        if (null != mPlayVoice)
            mPlayVoice.stopPlay();
        super.destroy();
    }

    /**
     * The view is built once and cached. Later calls return the same view and ignore the inflater
     * and container they are given.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (null != view)
            return view;
        this.view = inflater.inflate(R.layout.post_editor_attachments, container, false);
        mLinearTitle = (LinearLayout) view.findViewById(R.id.linear_title);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvIsImportant = view.findViewById(R.id.tv_is_important);
        mTvHint = view.findViewById(R.id.tv_hint);
        mMediaTypeChooserView = view.findViewById(R.id.media_type_chooser);
        mMediaTypeChooserView.setLayoutParams(getDefaultLayoutParams());
        mMediaShowcaseView = view.findViewById(R.id.layout_media_showcase);
        mImageKeeperView = (GridImageContainer) view.findViewById(R.id.image_showcase);
        // Shares this instance's imageMap with the grid and makes this object its change and add
        // listener.
        mImageKeeperView.setImageMap(imageMap,this);

        layoutAudioEditor = view.findViewById(R.id.audio_showcase);
        tvAudio = view.findViewById(R.id.audio_showcase_control);

        mLinearTitle.setVisibility(mTitleVisible ? View.VISIBLE : View.GONE);

        setOnClickListener(R.id.media_type_chooser);
        setOnClickListener(R.id.audio_showcase_clear);
        setOnClickListener(R.id.audio_showcase_control);

        return view;
    }

    /**
     * In TEXT mode getAttachments returns null, and that null is what is handed to GsonHelper.
     */
    @Override
    public String getString() {
        ArrayList<AttachmentDTO> attachments = getAttachments();

        return GsonHelper.toJson(attachments);
    }

    /**
     * Reports non-empty only when the root view is VISIBLE and imageMap holds entries. A hidden or
     * gone field counts as empty. Requires getView to have run, since view is dereferenced.
     */
    @Override
    public boolean isEmpty(){
        switch (view.getVisibility()) {
            case View.VISIBLE:
                if(null == imageMap || imageMap.isEmpty()) {
                    return true;
                } else {
                    return false;
                }
            default:
                break;
        }
        return true;
    }


    /**
     * Existing metadata that fails to parse is silently replaced by an empty object. The parsed
     * object and mMetaData go to JsonUtils.copyTo, and the parsed object's string form is stored.
     * If that step throws, the DTO's metadata is left unchanged.
     */
    private void addExtraMetaToAttachmentDto(AttachmentDTO attachmentDTO){
        if (null != mMetaData){
            JSONObject metaObj = new JSONObject();
            String metaData = attachmentDTO.getMetadata();
            try{
                if (!TextUtils.isEmpty(metaData)){
                    metaObj = new JSONObject(metaData);
                }
            }catch (Exception e){

            }
            try{
                JsonUtils.copyTo(mMetaData,metaObj);
                attachmentDTO.setMetadata(metaObj.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * A urlPath that RegexUtils recognises as a URL becomes contentUrl, with image.uri kept as
     * contentUri. Any other urlPath is treated as a local path and becomes contentUri. A null
     * image still yields an IMAGE DTO carrying only the merged metadata.
     */
    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO attachmentDTO = new AttachmentDTO();
        if(null != image) {

            String uri = image.urlPath;
            boolean urlFlag = RegexUtils.isURL(uri);
            String fileName = image.fileName;

            if (urlFlag) {
                attachmentDTO.setContentUrl(uri);
                attachmentDTO.setContentUri(image.uri);
            } else {
                attachmentDTO.setContentUri(uri);
            }
            attachmentDTO.setFileName(fileName);
            boolean needCompress = image.needCompress;
            AttachmentUtils.setNeedCompress(attachmentDTO, needCompress);
        }
        attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
        addExtraMetaToAttachmentDto(attachmentDTO);
        return attachmentDTO;
    }

    /**
     * IMAGE mode syncs imageMap to the grid's real map, so removals made in the grid are
     * reflected. AUDIO mode returns a one-element list holding mAudio. TEXT, or any other code,
     * returns null.
     */
    public ArrayList<AttachmentDTO> getAttachments() {
        ArrayList<AttachmentDTO> attachments = null;
        switch (PostContentType.fromCode(mMediaFileType)) {
            case IMAGE:
                imageMap = mImageKeeperView.getRealImageMap();
                attachments = new ArrayList<>(imageMap.values());
                break;
            case AUDIO:
                attachments = new ArrayList<>();
                attachments.add(mAudio);
                break;
        }
        return attachments;
    }

    /**
     * Requires getView. TEXT shows the chooser tile and hides the showcase, returning early. AUDIO
     * and IMAGE toggle the two showcases and then swap the chooser for the showcase.
     */
    private void updateUi() {
        switch (PostContentType.fromCode(mMediaFileType)) {
            case TEXT:
                mMediaTypeChooserView.setVisibility(View.VISIBLE);
                mMediaShowcaseView.setVisibility(View.GONE);

                return;
            case AUDIO:
                mImageKeeperView.setVisibility(View.GONE);
                layoutAudioEditor.setVisibility(View.VISIBLE);
                break;
            case IMAGE:
                mImageKeeperView.setVisibility(View.VISIBLE);
                layoutAudioEditor.setVisibility(View.GONE);
                break;
            default:
                // Any mode other than the three handled above is rejected with a localized message
                // naming the code.
                throw new IllegalArgumentException(view.getContext().getString(R.string.media_type_unsupported, mMediaFileType));

        }

        mMediaTypeChooserView.setVisibility(View.GONE);
        mMediaShowcaseView.setVisibility(View.VISIBLE);
    }

    public void setTitle(@StringRes int resId) {
        mTvTitle.setText(ModuleApplication.getContext().getResources().getText(resId));
    }

    public void setTitle(CharSequence text) {
        mTvTitle.setText(text);
    }

    public void setHint(String text) {
        mTvHint.setVisibility(Utils.isNullString(text) ? View.GONE : View.VISIBLE);
        mTvHint.setText(text);
    }

    /**
     * The toast text is the fixed prefix followed by the current title text. Returning false lets
     * the caller stop the submission.
     */
    @Override
    public boolean checkValid() {
        if (mIsRequire) {
            // Either images or a recorded audio clip satisfy a required field.
            if ((null == imageMap || imageMap.isEmpty()) && mAudio == null) {
                ToastManager.showToastShort(ModuleApplication.getContext(), "请上传" + mTvTitle.getText());
                return false;
            }
        }
        return true;
    }

    public boolean isRequire() {
        return mIsRequire;
    }

    public void setRequire(boolean aRequire) {
        mIsRequire = aRequire;
    }

    /**
     * A null list is ignored and changes nothing. Each DTO in a non-null list is modified in
     * place, forced to IMAGE and given the merged metadata. An empty list switches the field back
     * to TEXT, showing the chooser.
     */
    public void setAttachmentList(List<AttachmentDTO> dtoList) {
        if (dtoList != null) {
            imageMap.clear();
            for (AttachmentDTO dto : dtoList) {
                dto.setContentType(PostContentType.IMAGE.getCode());
                addExtraMetaToAttachmentDto(dto);
                imageMap.put(UUID.randomUUID().hashCode(), dto);
            }
            if(imageMap.size() == 0) {
                mMediaFileType = PostContentType.TEXT.getCode();
            } else {
                mMediaFileType = PostContentType.IMAGE.getCode();
            }
            // The mode is updated first so the right showcase is visible. The grid is then
            // redrawn, and the preview touches are rebound to the new children.
            updateUi();
            mImageKeeperView.notifyImageChanged();
            refreshImageClick();
        }
    }

    @Override
    public void saveDraft(String key, SparseArray<String> map) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> map) {

    }

    //设置能上传的图片最大数
    public void setAttachmentNumLimit(int mAttachmentNumLimit) {
        this.mAttachmentNumLimit = mAttachmentNumLimit;
        mImageKeeperView.setMediaLimit(mAttachmentNumLimit);
    }

    /**
     * Cancelled or failed results are dropped. After a cancelled capture, the path made for the
     * camera is simply never read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ArrayList<Image> photoList = new ArrayList<>();
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The camera wrote to currentPicturePath because that file was passed as
                // EXTRA_OUTPUT, so no data is read from the Intent.
                photoList.add(new Image(currentPicturePath));
                addImages(photoList);
                break;
            case REQUEST_CODE_ALBUM:
                if (data == null) {
                    return;
                }
                // The chooser returns its picks under the "files" extra. A missing list is treated
                // as nothing picked, because addImages returns early on null.
                ArrayList<Image> images = data.getParcelableArrayListExtra("files");
                addImages(images);
                break;
            default:
                break;
        }

    }

    /**
     * Counts the grid's real map, and returns 0 before getView has built the grid.
     */
    private int getImageCount() {
        return null == mImageKeeperView ? 0 : mImageKeeperView.getRealMapSize();
    }

    //设置发帖附件能存储的最大大小
    public void setFileSizeLimit(long mFileSizeLimit) {
        this.mFileSizeLimit = mFileSizeLimit;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public int getTitleSize() {
        return 0;
    }

    /**
     * Only one kind of attachment is kept at a time. Recording audio switches the mode to AUDIO
     * and discards every image. The caller runs updateUi afterwards to show the audio showcase.
     */
    private void setAudio(String path) {
        mAudio = null;
        mAudio = new AttachmentDTO();
        mAudio.setContentUri(path);
        mAudio.setContentType(PostContentType.AUDIO.getCode());
        addExtraMetaToAttachmentDto(mAudio);
        mMediaFileType = PostContentType.AUDIO.getCode();
        imageMap.clear();
        mImageKeeperView.notifyImageChanged();
    }

    /**
     * All three controls share mMildClickListener, which branches on the clicked view's id.
     */
    private void setOnClickListener(@IdRes int id) {
        view.findViewById(id).setOnClickListener(mMildClickListener);
    }

    /**
     * mPlayVoice is obtained only in the recording paths. Until then the play control returns
     * without doing anything, as it also does when there is no audio.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.media_type_chooser) {
                mTvTitle.requestFocus();
                // The dialog is created once and reused. Whether the audio item appears is fixed
                // by mAudioEnable at the first tap.
                if(mMediaBottomDialog == null) {
                    ArrayList<BottomDialogItem> bottomDialogItem = new ArrayList<>();
                    bottomDialogItem.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    bottomDialogItem.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    if(mAudioEnable) {
                        bottomDialogItem.add(new BottomDialogItem(ATTACH_AUDIO, R.string.media_type_audio));
                    }
                    mMediaBottomDialog = new BottomDialog(view.getContext(), bottomDialogItem,mAttachMediaChoosenListener);
                }
                mMediaBottomDialog.show();
            } else if(v.getId() == R.id.audio_showcase_control) {
                if(mAudio == null) {
                    return;
                }
                if(mPlayVoice == null) {
                    return;
                }

                // The selected state mirrors playback: true only when play reports success.
                // mVoiceStatusChangedListener.onStop sets it back to false.
                tvAudio.setSelected(false);

                boolean play = mPlayVoice.play(mAudio.getContentUri(), view, mVoiceStatusChangedListener);
                if(play) {
                	tvAudio.setSelected(true);
                } else {
                	tvAudio.setSelected(false);
                }
            } else if(v.getId() == R.id.audio_showcase_clear) {
                if(mPlayVoice != null) {
                    mPlayVoice.stopPlay();
                }
                mAudio = null;
                mMediaFileType = PostContentType.TEXT.getCode();
                updateUi();
            }
        }
    };

    /**
     * Called by the grid after its images change. Once no image and no audio remain, the field
     * returns to TEXT and shows the chooser tile again.
     */
    @Override
    public void onImageKeeperChanged() {
        if(getImageCount() == 0 && mAudio == null) {
            mMediaFileType = PostContentType.TEXT.getCode();
            updateUi();
        }
    }

    /**
     * The grid's add tile uses its own dialog with no audio item, since the field is already in
     * image mode at that point.
     */
    @Override
    public void onImageKeeperAddClicked() {
        if (mPicBottomDialog == null) {
            ArrayList<BottomDialogItem> bottomDialogItem = new ArrayList<>();
            bottomDialogItem.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            bottomDialogItem.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mPicBottomDialog = new BottomDialog(view.getContext(), bottomDialogItem,mAttachMediaChoosenListener);
        }
        mPicBottomDialog.show();
    }

    /**
     * Runs on the main thread for every registered field, but only the field that opened the
     * viewer applies the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event) {
        if (event == null || sViewerOwner != this) {
            return;
        }
        ArrayList<Image> images;
        if(event.getImages() == null){
            images = new ArrayList();
        } else{
            images = event.getImages();
        }
        // The grid's real map is rebuilt from scratch with keys 0..n-1, skipping null entries.
        // DTOs are rebuilt from the Image fields, so only the URL, URI, file name and compress
        // flag carry over, with current mMetaData merged in. For example, 3 images coming back
        // after one of 4 was deleted get keys 0, 1 and 2.
        LinkedHashMap<Integer,AttachmentDTO> realmap = mImageKeeperView.getRealImageMap();
        int length = images.size();
        realmap.clear();
        if(length <= 0){
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mMediaShowcaseView.setVisibility(View.GONE);
        } else{
            int i = 0;
            while(i < length) {
                Image image = images.get(i);
                if(image != null) {
                    AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                    realmap.put(i,attachmentDTO);
                }
                i++;
            }
        }
        mImageKeeperView.notifyImageChanged();
        refreshImageClick();

    }

    /**
     * The count limit is not checked here. It is applied earlier, through img_request_num and the
     * camera check. A null or empty list returns before the mode changes.
     */
    public void addImages(ArrayList<Image> images) {
        if (images == null || images.size() == 0) {
            return;
        }

        int i = 0;
        while (i < images.size()) {
            Image image = images.get(i);
            if (image != null){
                // A random key that already exists skips that image rather than overwriting the
                // earlier entry.
                int sign = UUID.randomUUID().hashCode();
                if(!imageMap.containsKey(sign)) {
                    AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                    if(attachmentDTO != null) {
                        imageMap.put(sign, attachmentDTO);
                    }
                }
            }
            i++;
        }

        mMediaFileType = PostContentType.IMAGE.getCode();
        updateUi();
        mImageKeeperView.notifyImageChanged();
        refreshImageClick();

    }





    /**
     * The request codes 4, 6 and 2 match the ones passed in AttachMediaChoosenListener. After a
     * grant, the action the user first picked is repeated, with the same limit check.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 4: // camera permission request
                if(getImageCount() < mAttachmentNumLimit) {
                    currentPicturePath = FileManager.createImagePath(view.getContext());
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(view.getContext(), currentPicturePath));
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else{
                    ToastManager.showToastShort(view.getContext(),view.getContext().getString(R.string.forum_attach_picture_num,mAttachmentNumLimit));
                }
                break;
            case 6: // audio permission request
                if(null == mPlayVoice){
                    mPlayVoice = TaltevoApp.getPlayVoice();
                }
                new RecordBottomDialog(view.getContext(),mPlayVoice, mRecordStateListener).show();
                break;
            case 2: // storage permission request
                if(getImageCount() < mAttachmentNumLimit) {
                    Intent intent=new Intent(view.getContext(), ImageChooserActivity.class);
                    // Asks the chooser only for the remaining slots. With a limit of 9 and 7
                    // images held, that is 2.
                    intent.putExtra("img_request_num",mAttachmentNumLimit - getImageCount());
                    startActivityForResult(intent,REQUEST_CODE_ALBUM);
                } else{
                    ToastManager.showToastShort(view.getContext(),view.getContext().getString(R.string.forum_attach_picture_num,mAttachmentNumLimit));
                }
                break;
        }
    }

    /**
     * The explanation dialog is shown only when the field's context is an Activity, and nothing
     * happens otherwise.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        if(view.getContext() instanceof Activity) {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, (Activity) view.getContext(), requestCode);
        }
    }

    /**
     * Shared by both bottom dialogs. Missing permissions are requested and the action stops there,
     * to resume in onPermissionGranted. Without an Activity context, nothing is requested.
     */
    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        private AttachMediaChoosenListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            // Despite its name, numLimit holds the current image count, which is compared against
            // mAttachmentNumLimit.
            int numLimit = getImageCount();
            switch (item.id){
                case ATTACH_CAMERA:
                    if(!PermissionUtils.hasPermissionForCamera(view.getContext())) {
                        if(view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_CAMERA, 4);
                        }
                    } else {
                        if (numLimit < mAttachmentNumLimit) {
                            // A fresh file path is made for each capture and exposed through
                            // FileProviderUtil, so the camera can write to it.
                            currentPicturePath = FileManager.createImagePath(view.getContext());
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(view.getContext(), currentPicturePath));
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        } else {
                            ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                        }
                    }
                    break;
                case ATTACH_AUDIO:
                    if(!PermissionUtils.hasPermissionForAudio(view.getContext())) {
                        if(view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_AUDIO, 6);
                        }
                    } else {
                        if(mPlayVoice == null) {
                            mPlayVoice = TaltevoApp.getPlayVoice();
                        }
                        new RecordBottomDialog(view.getContext(), mPlayVoice, mRecordStateListener).show();
                    }
                    break;
                case ATTACH_ALBUM:
                    if(!PermissionUtils.hasPermissionForStorage(view.getContext())) {
                        if(view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_STORAGE, 2);
                        }
                    } else {
                        if(numLimit < mAttachmentNumLimit) {
                            Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                            intent.putExtra("img_request_num", mAttachmentNumLimit - numLimit);
                            startActivityForResult(intent, REQUEST_CODE_ALBUM);
                        } else {
                            ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A finished recording replaces any earlier audio and all images through setAudio. updateUi
     * then shows the audio showcase.
     */
    public RecordBottomDialog.OnRecodeDone mRecordStateListener = new RecordBottomDialog.OnRecodeDone(){
        @Override
        public void onRecordDone(String path) {
            setAudio(path);
            updateUi();
        }
    };

    public TextView tvAudio;
    public PlayVoice mPlayVoice;
    /**
     * Only a stop matters here. It clears the play control's selected state that onMildClick set
     * when playback started.
     */
    public PlayVoice.OnVoiceStatusChanged mVoiceStatusChangedListener = new PlayVoice.OnVoiceStatusChanged() {
        @Override
        public void onPrepare(int duration) {

        }

        @Override
        public void onStop() {
            tvAudio.setSelected(false);
        }
    };

    /**
     * Child i of the grid is assumed to be the tile for attachment i, so this runs after
     * notifyImageChanged has rebuilt the children.
     */
    private void refreshImageClick() {
        ArrayList<AttachmentDTO> attachments = getAttachments();
        if(attachments != null && attachments.size()  > 0) {
            final int length = attachments.size();
            for(int i = 0;i < length;i++) {
                final int position = i;
                mImageKeeperView.getChildAt(i).findViewById(R.id.preview).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // The viewer opens on ACTION_DOWN rather than on a click, and every touch
                        // is consumed. The image list is rebuilt at touch time, so it reflects
                        // changes made after binding. A remote URL is preferred over the local
                        // URI, and DTOs with neither are left out.
                        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            ArrayList<AttachmentDTO> attachments = getAttachments();
                            final int length = attachments.size();
                            ArrayList<Image> images = new ArrayList();
                            for(int i = 0;i < length;i++) {
                                AttachmentDTO dto = attachments.get(i);
                                String uri = dto.getContentUri();
                                String url = dto.getContentUrl();
                                String fileName = dto.getFileName();
                                Image image = new Image();
                                image.fileName = fileName;
                                image.uri = uri;
                                image.needCompress = isNeedCompress(dto);
                                if(!TextUtils.isEmpty(url)) {
                                    image.urlPath = url;
                                    images.add(image);
                                } else if(!TextUtils.isEmpty(uri)) {
                                    image.urlPath = uri;
                                    images.add(image);
                                }
                            }
                            // Claims the static owner slot before launching, so the viewer's
                            // DeleteImageEvent is applied to this field and ignored by the others.
                            sViewerOwner = EditAttachments.this;
                            ImageViewerActivity.activeActivity(view.getContext(), images, position, 2);
                        }
                        return true;
                    }
                });
            }
        }
    }

    public boolean isNeedCompress(AttachmentDTO dto){
        return AttachmentUtils.isNeedCompress(dto);
    }

    /**
     * Stops any playing clip when the editor is interrupted, before the base class handles the
     * interruption.
     */
    @Override
    public void onInterrupt() {
        if(null!=mPlayVoice)
            mPlayVoice.stopPlay();
        super.onInterrupt();
    }
}
