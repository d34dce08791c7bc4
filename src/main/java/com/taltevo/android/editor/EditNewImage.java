/*
 * An image attachment field for an editor form. It turns picked or captured images into
 * AttachmentDTOs held in mUrlList and shows them in an EditImageAdapter grid that getView builds
 * once. An AddImageEvent opens a bottom dialog offering album or camera. The choice checks
 * permission and the remaining quota, then starts an activity whose result comes back through
 * onActivityResult into addImages, followed by a TopicImageCountEvent carrying the new count.
 * Tapping a tile rebuilds Image objects for the viewer and makes this field the owner that applies
 * the viewer's delete events. getView must run before addImages or the add and delete handlers,
 * which dereference view, mAdapter or mRecyclerView.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.editor.Adapter.EditImageAdapter;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.event.AddImageEvent;
import com.taltevo.android.forum.event.TopicImageCountEvent;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form editor field that collects up to mAttachmentNumLimit images as AttachmentDTOs, shown in a
 * grid. It listens on the default EventBus from construction until destroy(), so add and count
 * events reach every live instance; the viewer's delete events are applied only by the field that
 * opened it.
 */
public class EditNewImage extends EditView implements EditImageAdapter.OnItemClickListener, PermissionUtils.PermissionListener {
    public static final String TAG = EditNewImage.class.getName();
    public NestedRecyclerView mRecyclerView;
    public GridLayoutManager mGridLayoutManager;

    /**
     * Cached root; getView returns it on every later call, so the layout is inflated only once.
     */
    public View view;

    /**
     * 是否来自链接
     */
    public boolean isLink = false;

    /**
     * Its constructor is private, so only this class builds it; its onClick reads view, so getView
     * must have run before a dialog choice.
     */
    public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    /**
     * 最大可以上传的图片数量
     */
    public int mAttachmentNumLimit = 9;
    /**
     * Ids given to the bottom dialog items; onClick switches on them, and only ATTACH_ALBUM and
     * ATTACH_CAMERA are put into the dialog.
     */
    public static final int ATTACH_CAMERA = 0;
    public static final int ATTACH_AUDIO = 1;
    public static final int ATTACH_ALBUM = 2;

    /**
     * Activity request codes checked in onActivityResult; the permission request codes 4 (camera)
     * and 2 (storage) are separate and handled in onPermissionGranted.
     */
    public static final int REQUEST_CODE_CAMERA = 0; // 照相请求码
    public static final int REQUEST_CODE_ALBUM = 1; // 相册请求码
    /**
     * Set just before the capture intent is launched with EXTRA_OUTPUT pointing at this file;
     * onActivityResult wraps this same path in an Image.
     */
    public String currentPicturePath;// 照相后得到的图片的路径
    /**
     * Built on the first AddImageEvent and reused for later ones.
     */
    public BottomDialog mMediaBottomDialog;
    /**
     * 水平的item个数
     */
    public int mHorizontalCount = 3;
    public EditImageAdapter mAdapter;
    /**
     * The adapter receives this list through setUrls; useDraft swaps in a new list object, so the
     * reference is not fixed.
     */
    public List<AttachmentDTO> mUrlList = new ArrayList<>();
    public String mTagName;
    public boolean mIsRequire;
    /**
     * Width from EditViewUtils for mHorizontalCount columns, passed as both width and height of
     * each tile, so tiles are square.
     */
    public int mMaxWidth;

    // The field that last opened the image viewer; only it applies the viewer's delete events.
    private static EditNewImage sViewerOwner;

    public EditNewImage(String tagName) {
        super(tagName);
        // The guard skips registering again when this object is already registered, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * isRequire is stored as the initial requirement; setRequire can change it later.
     */
    public EditNewImage(String tagName, boolean isRequire) {
        super(tagName);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mIsRequire = isRequire;
    }

    /**
     * fullTag is what getTagName returns; the other constructors leave mTagName null, so
     * getTagName returns null for them.
     */
    public EditNewImage(String tagName, String fullTag, boolean isRequire) {
        super(tagName);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mTagName = fullTag;
        this.mIsRequire = isRequire;
    }

    public boolean isRequire() {
        return mIsRequire;
    }

    /**
     * Unregistering stops further events, and clearing the static owner stops it from holding this
     * field after destroy.
     */
    @Override
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (sViewerOwner == this) {
            sViewerOwner = null;
        }

        super.destroy();
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (view != null){
            return view;
        }
        view = inflater.inflate(R.layout.post_editor_new_image, container, false);
        mRecyclerView = (NestedRecyclerView) view.findViewById(R.id.recycler_view);
        // 不设置滚动
        mRecyclerView.setNestedScrollingEnabled(false);

        mGridLayoutManager = new GridLayoutManager(view.getContext(), mHorizontalCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Change animations are turned off, so refreshed tiles redraw without the change
        // animation.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mMaxWidth = EditViewUtils.getImageViewWidth(view.getContext(), mHorizontalCount);
        mAdapter = new EditImageAdapter(mUrlList, mMaxWidth, mMaxWidth);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        return view;
    }

    /**
     * A URL path goes into contentUrl, with image.uri kept as contentUri; any other path, such as
     * a local file, goes into contentUri. A null image yields a DTO with only the image content
     * type. onItemClick maps the two fields back.
     */
    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO dto = new AttachmentDTO();
        if (image != null) {
            String path = image.urlPath;
            boolean webPath = RegexUtils.isURL(path);

            if (webPath) {
                /* contentUrl: 表示网络地址，如：http://... */
                dto.setContentUrl(path);
                /* contentUri: 表示网络地址，如：cs://... */
                dto.setContentUri(image.uri);
            } else
                dto.setContentUri(path);

            dto.setFileName(image.fileName);
            AttachmentUtils.setNeedCompress(dto, image.needCompress);
        }
        dto.setContentType(PostContentType.IMAGE.getCode());
        return dto;
    }

    /**
     * 获取图片的数量
     *
     * @return
     */
    private int getImageCount() {
        if (mUrlList == null)
            return 0;

        return mUrlList.size();
    }

    /**
     * 图库添加图片
     *
     * @param images
     */
    public void addImages(ArrayList<Image> images) {
        // Null or empty input returns before the adapter is touched, and null entries are skipped.
        // The limit is not checked here; callers cap what the chooser may return.
        if (images == null || images.size() == 0)
            return;

        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            if (image != null) {
                AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                mUrlList.add(attachmentDTO);
            }
        }

        mAdapter.setUrls(mUrlList);
        // Shows the grid again, since onImageDeleteEvent hides it with GONE when the list empties.
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Draft keys are hashCodes of fixed strings, plus tagName for the image list. tagNamePrefix is
     * not used. The list is replaced by whatever the JSON parses to, or by an empty list if the
     * key is missing.
     */
    @Override
    public void useDraft(String tagNamePrefix, SparseArray<String> values) {
        // Before getView, or with no tagName, nothing is restored and isLink is left as it was.
        if (mRecyclerView == null || tagName == null) {
            return;
        }

        // get data
        String json = values.get(("cachemainkey_link_images" + tagName).hashCode());
        // These two keys contain no tagName, so every instance reads the same status and link
        // entries.
        String status = values.get("cachemainkey_link_state".hashCode());
        String linkString = values.get("cachemainkey_linklink".hashCode());

        List<AttachmentDTO> urlsList = (List<AttachmentDTO>) GsonHelper.fromJson(json, new TypeToken<List<AttachmentDTO>>() {
        }.getType());

        // The old list is emptied in place before being replaced, so any holder of the old object
        // sees it empty. A null or failed parse leaves an empty list.
        mUrlList.clear();
        mUrlList = urlsList != null ? urlsList : new ArrayList<AttachmentDTO>();

        // set data
        mAdapter.setUrls(mUrlList);

        // 是否显示 “查看原文”链接， 1： 起草， 2： 链接
        if (!Utils.isEmpty(status)) {
            // isLink turns true only for status "2" with a non-empty link, and nothing here sets
            // it back to false; onItemClick uses it to choose the viewer flag.
            if (status.equals("2")) {
                if (!Utils.isEmpty(linkString)) {
                    isLink = true;
                }
            }
        }
    }

    @Override
    public void saveDraft(String tagNamePrefix, SparseArray<String> values) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and currentPicturePath keeps its value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:// 相机
                ArrayList<Image> images = new ArrayList<>();
                Image image = new Image(currentPicturePath);
                images.add(image);
                addImages(images);
                EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
                break;
            case REQUEST_CODE_ALBUM:// 相册
                if (data != null) {
                    // A missing "files" extra gives null, which addImages ignores; the count is
                    // still posted.
                    ArrayList<Image> imagesList = data.getParcelableArrayListExtra("files");
                    addImages(imagesList);
                    EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageAddEvent(AddImageEvent event) {
        if (event == null)
            return;

        // Item order is album then camera; the dialog uses view's context, so getView must have
        // run.
        if (mMediaBottomDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mMediaBottomDialog = new BottomDialog(view.getContext(), items, mAttachMediaChoosenListener);
        }
        mMediaBottomDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event) {
        // The list is rebuilt from the images the viewer still holds rather than having items
        // removed. For example, 3 tiles with one deleted in the viewer arrive as 2 Images and
        // become 2 new DTOs. An empty or null list hides the grid without calling setUrls.
        if (event == null || sViewerOwner != this)
            return;

        ArrayList<Image> images = event.getImages() == null ? new ArrayList<Image>() : event.getImages();
        int size = images.size();
        mUrlList.clear();
        if (size > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                Image image = images.get(i);
                if (image != null) {
                    AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                    mUrlList.add(attachmentDTO);
                }
            }
            mAdapter.setUrls(mUrlList);
        } else
            mRecyclerView.setVisibility(View.GONE);

        // Posted even when the count drops to zero.
        EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
    }

    /**
     * 拍照和添加附件选择
     */
    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {

        private AttachMediaChoosenListener() {
        }

        @Override
        public void onClick(BottomDialogItem dialogItem) {

            // The count before this pick, used for the quota checks in both branches.
            int index = getImageCount();

            switch (dialogItem.id) {
                case ATTACH_CAMERA: {
                    // Without permission this requests it with code 4 and returns;
                    // onPermissionGranted repeats the launch. If the context is not an Activity,
                    // nothing is requested.
                    if (!PermissionUtils.hasPermissionForCamera(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_CAMERA, 4);
                        }
                        return;
                    }
                    if (index < mAttachmentNumLimit) {
                        // A fresh path for each capture, replacing the previous one.
                        currentPicturePath = FileManager.createImagePath(view.getContext());
                        // 指定调用相机拍照后照片的储存路径
                        Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(view.getContext(), currentPicturePath));
                        startActivityForResult(intentPhoto, REQUEST_CODE_CAMERA);
                    } else {
                        ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                }
                break;
                case ATTACH_ALBUM: {
                    // The storage request uses code 2, matched in onPermissionGranted.
                    if (!PermissionUtils.hasPermissionForStorage(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_STORAGE, 2);
                        }
                        return;
                    }
                    if (index < mAttachmentNumLimit) {
                        Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                        // The chooser may return only the remaining slots; with a limit of 9 and 4
                        // images already added, it is asked for 5.
                        intent.putExtra("img_request_num", mAttachmentNumLimit - index);
                        startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    } else {
                        ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                }
                break;
            }

        }
    }

    @Override
    public String getString() {
        // Images are not serialized as a string; callers read them through getImages.
        return "";
    }

    @Override
    public boolean isEmpty() {
        // A hidden root counts as empty whatever the list holds; requires getView to have run.
        if (view.getVisibility() == View.VISIBLE) {
            return mUrlList == null || mUrlList.isEmpty();
        } else {
            return true;
        }
    }

    @Override
    public boolean checkValid() {
        // Only a required field with no images fails. Unlike isEmpty, visibility is ignored.
        if (mIsRequire) {
            if (mUrlList == null || mUrlList.size() == 0) {
                ToastManager.showToastShort(ModuleApplication.getContext(), "请上传");
                return false;
            }
        }
        return true;
    }

    public List<AttachmentDTO> getImages() {
        return mUrlList;
    }

    public boolean isNeedCompress(AttachmentDTO dto) {
        return AttachmentUtils.isNeedCompress(dto);
    }

    @Override
    public void onItemClick(int position) {
        List<AttachmentDTO> list = mUrlList;

        int size = list.size();

        ArrayList<Image> images = new ArrayList<>();

        // DTOs with neither contentUrl nor contentUri get no Image; when both are set, contentUrl
        // wins as urlPath.
        for (int i=0; i<size; i++) {
            AttachmentDTO dto = list.get(i);
            String contentUri = dto.getContentUri();
            String contentUrl = dto.getContentUrl();

            Image image = new Image();
            image.fileName = dto.getFileName();
            image.uri = contentUri;
            image.needCompress = isNeedCompress(dto);
            if (!TextUtils.isEmpty(contentUrl)) {
                image.urlPath = contentUrl;
                images.add(image);
            } else {
                if (!TextUtils.isEmpty(contentUri)) {
                    image.urlPath = contentUri;
                    images.add(image);
                }
            }
        }

        int flag;
        // The viewer gets flag 0 for link content and 2 otherwise.
        if (isLink) {
            flag = 0;
        } else
            flag = 2;

        // Set before launching, so the viewer's DeleteImageEvent is applied by this field and
        // ignored by the others.
        sViewerOwner = this;
        ImageViewerActivity.activeActivity(view.getContext(), images, position, flag);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes 4 and 2 match the requests made in onClick. The quota is checked again because the
        // count is read at grant time.
        switch (requestCode) {
            case 4: {
                if (getImageCount() < mAttachmentNumLimit) {
                    currentPicturePath = FileManager.createImagePath(view.getContext());
                    // 指定调用相机拍照后照片的储存路径
                    Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(view.getContext(), currentPicturePath));
                    startActivityForResult(intentPhoto, REQUEST_CODE_CAMERA);
                } else {
                    ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
            }
            break;
            case 2: {
                if (getImageCount() < mAttachmentNumLimit) {
                    Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                    intent.putExtra("img_request_num", mAttachmentNumLimit - getImageCount());
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                } else {
                    ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
            }
            break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The explanation dialog is shown with the same request code, and only when the context is
        // an Activity.
        if (view.getContext() instanceof Activity) {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, (Activity) view.getContext(), requestCode);
        }
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }
}
