/*
 * Collects the images for one field of a task form and turns them into a list of
 * GeneralTaskImageValue through getInput. Taps on the empty chooser or on the grid's add cell open
 * a bottom dialog whose album or camera choice starts an activity, asking for a permission first
 * when needed and resuming in onPermissionGranted. The host is expected to hand the results back
 * to onAlbumResult or onCameraResult, which convert each Image into an AttachmentDTO stored in
 * imageMap, the map the GridImageContainer displays. Deletions made in the image viewer arrive as
 * a DeleteImageEvent on EventBus and rebuild that map, and onDestroy unregisters from the bus.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.taltevo.android.R;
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
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the grid's change listener and as the permission callback target, so both the grid and
 * the permission flow call back into this object.
 */
public class CreateTaskPicUploadView extends BaseCreateTaskView implements GridImageContainer.OnImageKeeperChanged ,
        PermissionUtils.PermissionListener {
    /**
     * These ids are both the bottom dialog item ids and the startActivityForResult request codes,
     * so a result for ATTACH_CAMERA belongs to onCameraResult and one for ATTACH_ALBUM to
     * onAlbumResult.
     */
    public final static int ATTACH_CAMERA = 0;
    public final static int ATTACH_ALBUM = 1;

    public GridImageContainer mImageKeeperView;
    public TextView mCountLimitHint;

    public BottomDialog mPicBottomDialog;
    public BottomDialog mMediaBottomDialog;
    /**
     * Checked before the camera or album is launched; the album chooser is asked only for the
     * remaining room.
     */
    public int mAttachmentNumLimit = 9;
    public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    /**
     * Set just before ActivityCompat.requestPermissions and cleared in both permission callbacks,
     * so callers can tell that a system permission prompt is pending.
     */
    public boolean isRequestingPermission;
    /**
     * Written before the camera starts and read by onCameraResult, so it must still hold the same
     * path when the capture result comes back.
     */
    public String currentPicturePath;

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, sent to the chooser as img_size_limit.
     */
    public int mLimitPerSize = 5 * 1024 * 1024;//单张限制5M,
    public TextView mTvTitle;
    public View mMediaTypeChooserView;
    public View mRoot;

    /**
     * Shared with the grid through setImageMap; insertion order is kept, so attachments come out
     * in the order the images were added.
     */
    public LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();

    /**
     * Values given at construction; read once in createView to prefill the grid.
     */
    public List<GeneralTaskImageValue> imageValues;

    public CreateTaskPicUploadView(Activity activity, ViewGroup parent, List<GeneralTaskImageValue> imageValues) {
        super(activity, parent);
        this.imageValues = imageValues;
    }

    @Override
    public View createView() {
        // Inflated without attaching, so the caller is the one that adds mRoot to the parent.
        mRoot = LayoutInflater.from(mActivity).inflate(R.layout.task_create_component_input_media, mParent, false);
        mCountLimitHint = (TextView) mRoot.findViewById(R.id.tv_count_limit);
        mTvTitle = mRoot.findViewById(R.id.tv_title);
        mMediaTypeChooserView = mRoot.findViewById(R.id.media_type_chooser);
        // Must come after mRoot is inflated, because the size is computed from mRoot's margins and
        // padding.
        mMediaTypeChooserView.setLayoutParams(getDefaultLayoutParams());
        mTvTitle.setText("图片上传");
        mImageKeeperView = (GridImageContainer) mRoot.findViewById(R.id.image_showcase);
        // The grid is bound to the map and this listener before any prefill, so the
        // notifyImageChanged in addImages shows the prefilled images.
        mImageKeeperView.setImageMap(imageMap, this);
        // Saved values become Image objects so getAttachmentDTO applies the same remote-or-local
        // rule it uses for new picks.
        if (imageValues != null){
            ArrayList<Image> images = new ArrayList<>();
            for (GeneralTaskImageValue imageValue : imageValues){
                Image image = new Image();
                image.fileName = imageValue.getImageName();
                image.uri = imageValue.getUri();
                image.urlPath = imageValue.getUrl();
                images.add(image);
            }
            addImages(images);
        }
        updateLimitHint();
        initListeners();
        return mRoot;
    }

    /**
     * Reloads imageMap from the grid on every call, so removals done inside the grid are seen; the
     * returned list is a new ArrayList over the map's values.
     */
    public ArrayList<AttachmentDTO> getAttachments() {
        imageMap = mImageKeeperView.getRealImageMap();
        return new ArrayList<AttachmentDTO>(imageMap.values());
    }

    public List<GeneralTaskImageValue> getInput(){
        List<GeneralTaskImageValue> imageValues = new ArrayList<>();
        List<AttachmentDTO> attachmentDTOS = getAttachments();
        // A null or empty attachment list yields an empty result, never null.
        if (CollectionUtils.isNotEmpty(attachmentDTOS)){
            for (AttachmentDTO dto : attachmentDTOS){
                GeneralTaskImageValue imageValue = new GeneralTaskImageValue();
                // The uri, the content URL and the file name are carried into the output.
                imageValue.setUri(dto.getContentUri());
                imageValue.setUrl(dto.getContentUrl());
                imageValue.setImageName(dto.getFileName());
                imageValues.add(imageValue);
            }
        }
        return imageValues;
    }

    public boolean isRequestingPermission() {
        return isRequestingPermission;
    }

    /**
     * Shared by both bottom dialogs. Without the needed permission it requests it and returns; the
     * chosen action is then repeated in onPermissionGranted under request code 4 for the camera or
     * 2 for storage.
     */
    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        private AttachMediaChoosenListener() {
        }

        @Override
        public void onClick(BottomDialogItem bottomDialogItem) {
            int curSize = getImageCount();
            switch (bottomDialogItem.id) {
                case ATTACH_CAMERA:
                    if (!PermissionUtils.hasPermissionForCamera(mActivity)) {
                        if (mActivity != null) {
                            isRequestingPermission = true;
                            ActivityCompat.requestPermissions(mActivity, PermissionUtils.PERMISSION_CAMERA, 4);
                        }
                        return;
                    }

                    // With the limit at 9 and 9 images already present, the camera is not started
                    // and a toast shows the limit instead.
                    if (curSize < mAttachmentNumLimit) {
                        // A fresh file path is created for each capture and handed to the camera
                        // app as EXTRA_OUTPUT through a FileProvider URI.
                        currentPicturePath = FileManager.createImagePath(mActivity);

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(mActivity, currentPicturePath));
                        if (mActivity != null) {
                            mActivity.startActivityForResult(intent, ATTACH_CAMERA);
                        }
                    } else {
                        ToastManager.showToastShort(mActivity, mActivity.getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
                case ATTACH_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(mActivity)) {
                        if (mActivity != null) {
                            isRequestingPermission = true;
                            ActivityCompat.requestPermissions(mActivity, PermissionUtils.PERMISSION_STORAGE, 2);
                        }
                        return;
                    }

                    if (curSize < mAttachmentNumLimit) {
                        Intent photoImgsIntent = new Intent(mActivity, ImageChooserActivity.class);
                        // With 6 images and a limit of 9, the chooser is asked for at most 3.
                        photoImgsIntent.putExtra("img_request_num", mAttachmentNumLimit - curSize);
                        photoImgsIntent.putExtra("img_size_limit", mLimitPerSize);
                        if (mActivity != null) {
                            mActivity.startActivityForResult(photoImgsIntent, ATTACH_ALBUM);
                        }
                    } else {
                        ToastManager.showToastShort(mActivity, mActivity.getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
            }
        }
    }


    /**
     * Returns 0 before createView has set up the grid.
     */
    private int getImageCount() {
        if (mImageKeeperView == null) {
            return 0;
        }

        return mImageKeeperView.getRealMapSize();
    }

    /**
     * Fills form_count_limit with the current count and the limit, for example 3 and 9.
     */
    private void updateLimitHint() {
        int curSize = mImageKeeperView.getRealMapSize();
        mCountLimitHint.setText(mActivity.getString(R.string.form_count_limit, curSize, mAttachmentNumLimit));
    }

    /**
     * Null or empty input changes nothing. Each image gets a key from a random UUID's hash, and a
     * key already in the map is left as it is. Afterwards the grid replaces the chooser and touch
     * listeners are rebound; callers refresh the count hint themselves.
     */
    private void addImages(ArrayList<Image> images) {
        if (images == null || images.size() == 0) {
            return;
        }
        int len = images.size();
        Image image;
        for (int i = 0; i < len; i++) {
            image = images.get(i);
            if (image == null) {
                continue;
            }
            int key = UUID.randomUUID().hashCode();
            if (!imageMap.containsKey(key)) {
                AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                imageMap.put(key, attachmentDTO);
            }
        }
        mImageKeeperView.setVisibility(View.VISIBLE);
        mImageKeeperView.notifyImageChanged();
        mMediaTypeChooserView.setVisibility(View.GONE);
        refreshImageClick();
    }

    /**
     * A urlPath that RegexUtils accepts as a URL is treated as remote: it goes into contentUrl and
     * image.uri into contentUri. Otherwise the path is local, goes into contentUri, and contentUrl
     * stays unset. The content type is IMAGE even for a null image.
     */
    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO attachmentDTO = new AttachmentDTO();
        if (image != null) {
            String urlPath = image.urlPath;
            boolean isCloudResource = RegexUtils.isURL(urlPath);
            String fileName = image.fileName;
            if (isCloudResource) {
                attachmentDTO.setContentUrl(urlPath);
                attachmentDTO.setContentUri(image.uri);
            } else {
                attachmentDTO.setContentUri(urlPath);
            }
            attachmentDTO.setFileName(fileName);
            AttachmentUtils.setNeedCompress(attachmentDTO, image.needCompress);
        }
        attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
        return attachmentDTO;
    }

    /**
     * Request codes 4 and 2 match the ones passed to requestPermissions in the dialog listener;
     * the capacity check is repeated because the count is read again here.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        isRequestingPermission = false;

        int curSize = getImageCount();

        switch (requestCode) {
            case 4:
                if (curSize < mAttachmentNumLimit) {
                    currentPicturePath = FileManager.createImagePath(mActivity);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(mActivity, currentPicturePath));
                    if (mActivity != null) {
                        mActivity.startActivityForResult(intent, ATTACH_CAMERA);
                    }
                } else {
                    ToastManager.showToastShort(mActivity, mActivity.getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            case 2: {
                if (curSize < mAttachmentNumLimit) {
                    Intent photoImgsIntent = new Intent(mActivity, ImageChooserActivity.class);
                    photoImgsIntent.putExtra("img_request_num", mAttachmentNumLimit - curSize);
                    if (mActivity != null) {
                        mActivity.startActivityForResult(photoImgsIntent, ATTACH_ALBUM);
                    }
                } else {
                    ToastManager.showToastShort(mActivity, mActivity.getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
            }
        }
    }

    /**
     * Only clears the pending flag; the chosen action is dropped.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        isRequestingPermission = false;
    }

    /**
     * Registration is guarded because EventBus throws when the same subscriber is registered
     * twice.
     */
    private void initListeners() {
        mMediaTypeChooserView.setOnClickListener(mMildClickListener);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Drops the activity reference and stops event delivery; the null checks before
     * startActivityForResult rely on the cleared reference.
     */
    @Override
    public void onDestroy() {
        this.mActivity = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The event carries the images that remain after deletion in the
     * viewer, and the grid's map is rebuilt from them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings({"unused", "unchecked"})
    public void onImageDeleteEvent(DeleteImageEvent event) {
        if (null == event) {
            return;
        }
        ArrayList<Image> oastPictures = event.getImages();
        // A missing list is treated as empty, which clears every image.
        if (null == oastPictures) {
            oastPictures = new ArrayList<>();
        }
        LinkedHashMap<Integer, AttachmentDTO> map = mImageKeeperView.getRealImageMap();
        int len = oastPictures.size();
        // Old random keys are discarded; entries are re-keyed by list index, so the remaining
        // images keep the viewer's order.
        map.clear();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                Image image = oastPictures.get(i);
                if (image == null) {
                    continue;
                }
                AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                map.put(i, attachmentDTO);
            }
            imageMap = map;
        } else {
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }
        mImageKeeperView.notifyImageChanged();
        updateLimitHint();
        refreshImageClick();
    }

    /**
     * A null intent, for example from a cancelled chooser, is ignored; otherwise the picked images
     * are read from the "files" extra.
     */
    public void onAlbumResult(Intent data) {
        if (data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("files");
            addImages(images);
            updateLimitHint();
        }
    }

    /**
     * Adds the file written at currentPicturePath as a single new image.
     */
    public void onCameraResult() {
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(currentPicturePath));

        addImages(images);
        updateLimitHint();
    }


    /**
     * Called by the grid after its contents change; when the count reaches 0 the view swaps back
     * to the chooser.
     */
    @Override
    public void onImageKeeperChanged() {
        updateLimitHint();
        refreshImageClick();
        if (getImageCount() == 0) {
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }
    }

    /**
     * Built once and reused, with album listed before camera.
     */
    @Override
    public void onImageKeeperAddClicked() {
        if (mPicBottomDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mPicBottomDialog = new BottomDialog(mActivity, items, mAttachMediaChoosenListener);
        }

        mPicBottomDialog.show();
    }

    /**
     * Handles taps on the empty chooser; it uses its own dialog instance but the same choice
     * listener as the grid's add button.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.media_type_chooser:
                    // Moves focus onto the title before the dialog opens.
                    mTvTitle.requestFocus();
                    if (mMediaBottomDialog == null) {
                        ArrayList<BottomDialogItem> items = new ArrayList<>();
                        items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                        items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));

                        mMediaBottomDialog = new BottomDialog(mActivity, items, mAttachMediaChoosenListener);
                    }
                    mMediaBottomDialog.show();
                    break;
            }
        }
    };

    // Square cell for a four-column grid with 4dp gaps
    private LinearLayout.LayoutParams getDefaultLayoutParams() {
        ViewGroup.MarginLayoutParams marginParent;
        if (mRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            marginParent = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
        } else {
            marginParent = null;
        }

        // Horizontal margins count only when the root's layout params carry margins; otherwise
        // they are 0.
        int m = (null == marginParent)
                ? (0)
                : (marginParent.leftMargin + marginParent.rightMargin);

        // Example: a 1080 px screen, no margins, 32 px padding on each side and 4 dp = 12 px gives
        // (1080 - 64 - 36) / 4 = 245 px per side.
        int w = (DensityUtils.displayWidth(mActivity)
                - m
                - mRoot.getPaddingLeft()
                - mRoot.getPaddingRight()
                - StaticUtils.dpToPixel(4) * 3) / 4;

        return new LinearLayout.LayoutParams(w, w);
    }

    /**
     * Binds a touch handler to the preview of each grid child by position, so child order is
     * assumed to match attachment order; it is rerun after every change so positions stay current.
     */
    public void refreshImageClick() {
        ArrayList<AttachmentDTO> attachments = getAttachments();
        final int MAX = attachments.size();
        if (null != attachments && attachments.size() > 0) {
            for (int i = 0; i < MAX; i++) {
                final int position = i;
                View view = mImageKeeperView.getChildAt(position);
                view.findViewById(R.id.preview).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // The list is rebuilt at touch time so the viewer sees the current
                            // images rather than those present at binding.
                            ArrayList<AttachmentDTO> dtos = getAttachments();
                            int len = dtos.size();
                            ArrayList<Image> imageList = new ArrayList<>();
                            for (int q = 0; q < len; q++) {
                                AttachmentDTO attachment = dtos.get(q);
                                String uri = attachment.getContentUri();
                                String url = attachment.getContentUrl();
                                String fileName = attachment.getFileName();

                                Image imageItem = new Image();
                                imageItem.fileName = fileName;
                                imageItem.uri = uri;
                                imageItem.needCompress = AttachmentUtils.isNeedCompress(attachment);

                                // The remote URL is preferred over the local uri as the path the
                                // viewer loads; an entry with neither is left out of the list.
                                if (!TextUtils.isEmpty(url)) {
                                    imageItem.urlPath = url;
                                    imageList.add(imageItem);
                                } else if (!TextUtils.isEmpty(uri)) {
                                    imageItem.urlPath = uri;
                                    imageList.add(imageItem);
                                }
                            }

                            // Opens the viewer at the touched image's position.
                            ImageViewerActivity.activeActivity(view.getContext(), imageList, position, 2);
                        }
                        // Returning true consumes every touch on the preview, not only the press
                        // that opens the viewer.
                        return true;
                    }
                });
            }
        }
    }
}
