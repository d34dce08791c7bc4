/*
 * Lets the user edit a text description, one cover image and up to nine banner images, then hands
 * them back to the caller that launched this screen for a result. The caller's description and
 * JSON attachment lists arrive as intent extras; each attachment is stored twice, under a random
 * key in a map for the grid containers and in an ordered list that is returned. Adding a picture
 * goes from an add tap to a bottom dialog, through a permission check if needed, to the camera or
 * gallery picker. The picked images come back in onActivityResult. On completion the text is
 * checked, the two lists are serialized to JSON, and they are returned with compression flags
 * through setResult.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.forum.PostContentType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 编辑封面及简介
 */
public class LeaseDetailEditorActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener{

    /**
     * Ids of the bottom-dialog items; both chooser listeners switch on them. Cancel is never added
     * as an item and falls through to a no-op.
     */
    public static final int ATTACH_CAMERA = 0;                  //拍照
    public static final int ATTACH_ALBUM = 1;                   //相册
    public static final int ATTACH_CANCEL = 2;                  //取消

    /**
     * Request codes for startActivityForResult, routed in onActivityResult, where any other code
     * throws.
     */
    public static final int REQUEST_CODE_COVER_CAMERA = 1;      //封面拍照
    public static final int REQUEST_CODE_COVER_ALBUM = 2;       //从封面相册选择照片
    public static final int REQUEST_CODE_BANNER_CAMERA = 3;     //轮播图拍照
    public static final int REQUEST_CODE_BANNER_ALBUM = 4;      //从轮播图相册选择照片

    /**
     * Limits passed to the grid containers, used to work out how many more images the picker may
     * return, and checked again before returning the result.
     */
    public static final int BANNER_IMG_MAX_NUM = 9;             //轮播图最大添加图片数量
    public static final int COVER_IMG_MAX_NUM = 1;              //封面图片最大添加图片数量

    /**
     * Permission request codes given to PermissionUtils and matched in onPermissionGranted. They
     * share numeric values with the activity request codes but travel through a separate callback,
     * so they never clash.
     */
    public static final int COVER_REQUEST_PERMISSION_FOR_CAMERA = 1; //封面 Camera 权限请求码
    public static final int COVER_REQUEST_PERMISSION_FOR_STORAGE = 2;   //封面 Storage 权限请求码

    public static final int BANNER_REQUEST_PERMISSION_FOR_CAMERA = 3;  //轮播图 Camera 权限请求码
    public static final int BANNER_REQUEST_PERMISSION_FOR_STORAGE = 4;   //轮播图 Storage 权限请求码

    public CleanableEditText mEtDesc;
    public ImageView mImgActionAddCover;
    public ImageView mImgActionAddBanner;
    public GridImageContainer mImgCoverContainer;
    public GridImageContainer mImgBannerContainer;

    /**
     * Built on the first add tap and reused, so each chooser is created at most once per activity
     * instance.
     */
    public BottomDialog mCoverBottomDialog, mBannerBottomDialog;
    public CoverAttachMediaChooseListener mCoverAttachMediaChooseListener = new CoverAttachMediaChooseListener();
    public BannerAttachMediaChooseListener mBannerAttachMediaChooseListener = new BannerAttachMediaChooseListener();

    //LinkedHashMap 能够保证遍历顺序与插入的顺序保持一致
    public LinkedHashMap<Integer, AttachmentDTO> mCoverImageMap = new LinkedHashMap<>(); //key_hash_code value_attachmentDTO
    public LinkedHashMap<Integer, AttachmentDTO> mBannerImageMap = new LinkedHashMap<>();

    /**
     * Ordered lists that mirror the maps and are what gets serialized on completion. Deletions
     * from a grid are applied to them through the OnDeleteImage callbacks set in initView.
     */
    public List<AttachmentDTO> mCoverAttachments = new ArrayList<>();
    public List<AttachmentDTO> mBannerAttachments = new ArrayList<>();

    /**
     * File path the camera app is told to write to, read back when the capture result arrives.
     * After a gallery pick it holds the first picked image's path instead.
     */
    public String mCurrentCoverPicPath, mCurrentBannerPicPath;

    /**
     * Discard-confirmation dialog, created lazily in onBackPressed and then reused.
     */
    public AlertDialog alertDialog;

    /**
     * Cover grid callbacks: an add tap opens the album/camera chooser, and any change to the
     * grid's contents re-evaluates which of the add button and the grid is visible.
     */
    public GridImageContainer.OnImageKeeperChanged mCoverImageKeeperChanged = new GridImageContainer.OnImageKeeperChanged() {
        @Override
        public void onImageKeeperAddClicked() {
            if (mCoverBottomDialog == null) {
                ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<BottomDialogItem>();
                bottomDialogItems.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                bottomDialogItems.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                mCoverBottomDialog = new BottomDialog(LeaseDetailEditorActivity.this, bottomDialogItems, mCoverAttachMediaChooseListener);
            }
            mCoverBottomDialog.show();
        }

        @Override
        public void onImageKeeperChanged() {
            updateCoverUI();
        }
    };

    /**
     * Same wiring as the cover callbacks, but for the banner chooser and banner visibility.
     */
    public GridImageContainer.OnImageKeeperChanged mBannerImageKeeperChanged = new GridImageContainer.OnImageKeeperChanged() {
        @Override
        public void onImageKeeperAddClicked() {
            if (mBannerBottomDialog == null) {
                ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<BottomDialogItem>();
                bottomDialogItems.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                bottomDialogItems.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                mBannerBottomDialog = new BottomDialog(LeaseDetailEditorActivity.this, bottomDialogItems, mBannerAttachMediaChooseListener);
            }
            mBannerBottomDialog.show();
        }

        @Override
        public void onImageKeeperChanged() {
            updateBannerUI();
        }
    };

    /**
     * initView must run before loadData, because loadData fills the edit text and containers that
     * initView looks up. The camera paths are restored last so that a capture still in progress
     * can find its file after the activity is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_detail_editor);
        initView();
        loadData();
        initListener();
        if (savedInstanceState != null) {
            mCurrentCoverPicPath = savedInstanceState.getString("current_cover_pic_path");
            mCurrentBannerPicPath = savedInstanceState.getString("current_banner_pic_path");
        }
    }

    /**
     * Keeps the pending camera output paths across recreation. Without them, onActivityResult
     * would add an image with a null path after the system killed this activity while the camera
     * was open.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_cover_pic_path", mCurrentCoverPicPath);
        outState.putString("current_banner_pic_path", mCurrentBannerPicPath);
    }

    /**
     * Sends the standalone add buttons, which are shown when a grid is empty, to the same chooser
     * as the grid's own add slot.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.img_action_add_cover){
                mCoverImageKeeperChanged.onImageKeeperAddClicked();

            } else if (view.getId() == R.id.img_action_add_banner){
                mBannerImageKeeperChanged.onImageKeeperAddClicked();
            }
        }
    };

    /**
     * @param desc               详细介绍
     * @param cover_attachments  封面图片
     * @param banner_attachments 轮播图
     */
    public static void actionActivity(Context context, String desc, String cover_attachments, String banner_attachments) {
        // Each attachment string should be a JSON array of AttachmentDescriptor, which loadData
        // parses. The context is cast to Activity, so a non-Activity context throws
        // ClassCastException. The result arrives under request code 2, with the same extra keys
        // plus two compression flags.
        Intent intent = new Intent(context, LeaseDetailEditorActivity.class);
        intent.putExtra("desc", desc);
        intent.putExtra("cover_attachments", cover_attachments);
        intent.putExtra("banner_attachments", banner_attachments);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * Sizes a square slot so that four slots fit across the display after a 16dp inset and four
     * 10dp gaps. For example, with a width of 1080 px and dpToPixel giving 48 for 16 and 30 for
     * 10, the result is (1080 - 48 - 120) / 4 = 228 px, with a 10dp right margin.
     */
    private LinearLayout.LayoutParams getDefaultLayoutParams(){
        int itemWidth = 0, itemHeight = 0;
        itemWidth = (StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(16) - StaticUtils.dpToPixel(10)*4)/4;
        itemHeight = itemWidth;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams.setMargins(0, 0, StaticUtils.dpToPixel(10), 0);
        return layoutParams;
    }

    /**
     * Binds the maps, limits and callbacks to the containers before any image is added. The
     * containers read these maps, so the later puts in addCoverImages and addBannerImages show up
     * once notifyImageChanged is called.
     */
    private void initView() {
        mEtDesc = findViewById(R.id.et_desc);
        mImgActionAddCover = findViewById(R.id.img_action_add_cover);
        mImgActionAddBanner = findViewById(R.id.img_action_add_banner);
        mImgActionAddCover.setLayoutParams(getDefaultLayoutParams());
        mImgActionAddBanner.setLayoutParams(getDefaultLayoutParams());

        mImgCoverContainer = findViewById(R.id.img_cover_container);
        // Keeps the returned cover list in step when the user deletes an image from the grid.
        mImgCoverContainer.setImageMap(mCoverImageMap, mCoverImageKeeperChanged, COVER_IMG_MAX_NUM, new GridImageContainer.OnDeleteImage() {
            @Override
            public void onDeleteImageListener(AttachmentDTO attachmentDTO) {
                mCoverAttachments.remove(attachmentDTO);
            }
        });

        mImgBannerContainer = findViewById(R.id.img_banner_container);
        mImgBannerContainer.setImageMap(mBannerImageMap, mBannerImageKeeperChanged, BANNER_IMG_MAX_NUM, new GridImageContainer.OnDeleteImage() {
            @Override
            public void onDeleteImageListener(AttachmentDTO attachmentDTO) {
                mBannerAttachments.remove(attachmentDTO);
            }
        });
    }

    /**
     * Null or empty extras leave the fields untouched, so opening the screen without data starts
     * blank. The description cursor is placed at the end of the prefilled text.
     */
    private void loadData() {
        Intent intent = getIntent();
        String initialDesc = intent.getStringExtra("desc");
        String coverAttachments = intent.getStringExtra("cover_attachments");
        String bannerAttachments = intent.getStringExtra("banner_attachments");
        if (!Utils.isNullString(initialDesc)) {
            mEtDesc.setText(initialDesc);
            mEtDesc.setSelection(initialDesc.length());
        }

        if (!Utils.isNullString(coverAttachments)) {
            // The TypeToken lets Gson build a List of AttachmentDescriptor rather than raw maps.
            // Only each descriptor's content URI is kept, and it is re-wrapped as an Image so that
            // it passes through the same add path as newly picked pictures.
            List<AttachmentDescriptor> attachmentDescriptors = new Gson().fromJson(coverAttachments,
                new TypeToken<List<AttachmentDescriptor>>() {}.getType());
            ArrayList<Image> coverImages = new ArrayList<>();
            for (AttachmentDescriptor attachmentDescriptor : attachmentDescriptors) {
                coverImages.add(new Image(attachmentDescriptor.getContentUri()));
            }
            addCoverImages(coverImages);
        }

        if (!Utils.isNullString(bannerAttachments)) {
            List<AttachmentDescriptor> attachmentDescriptors = new Gson().fromJson(bannerAttachments,
                new TypeToken<List<AttachmentDescriptor>>() {}.getType());
            ArrayList<Image> bannerImages = new ArrayList<>();
            for (AttachmentDescriptor attachmentDescriptor : attachmentDescriptors) {
                bannerImages.add(new Image(attachmentDescriptor.getContentUri()));
            }
            addBannerImages(bannerImages);
        }
    }

    private void initListener(){
        mImgActionAddCover.setOnClickListener(mMildClickListener);
        mImgActionAddBanner.setOnClickListener(mMildClickListener);
    }

    /**
     * Handles the cover chooser's choice: it either asks for the missing permission or starts the
     * camera or the gallery picker. When permission has to be requested, the action is resumed in
     * onPermissionGranted.
     */
    public class CoverAttachMediaChooseListener implements BottomDialog.OnBottomDialogClickListener {

        private CoverAttachMediaChooseListener() {}

        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case ATTACH_CAMERA:
                    if (!PermissionUtils.hasPermissionForCamera(LeaseDetailEditorActivity.this)) {
                        PermissionUtils.requestPermissions(LeaseDetailEditorActivity.this, PermissionUtils.PERMISSION_CAMERA,
                            COVER_REQUEST_PERMISSION_FOR_CAMERA);
                    } else {
                        // A fresh file path is created and passed to the camera through a
                        // FileProvider URI, so the full-size picture lands at mCurrentCoverPicPath
                        // rather than coming back in the result intent.
                        mCurrentCoverPicPath = FileManager.createImagePath(LeaseDetailEditorActivity.this);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(LeaseDetailEditorActivity.this, new File(mCurrentCoverPicPath)));
                        startActivityForResult(intent, REQUEST_CODE_COVER_CAMERA);
                    }
                    break;
                case ATTACH_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(LeaseDetailEditorActivity.this)) {
                        PermissionUtils.requestPermissions(LeaseDetailEditorActivity.this, PermissionUtils.PERMISSION_STORAGE,
                            COVER_REQUEST_PERMISSION_FOR_STORAGE);
                    } else {
                        Intent intent = new Intent(LeaseDetailEditorActivity.this, ImageChooserActivity.class);
                        // Tells the picker how many slots remain. With the limit of one and no
                        // cover yet, this is 1 - 0 = 1.
                        intent.putExtra("img_request_num", COVER_IMG_MAX_NUM - getCoverImageCount());
                        startActivityForResult(intent, REQUEST_CODE_COVER_ALBUM);
                    }
                    break;
                case ATTACH_CANCEL:
                default:
                    break;
            }
        }
    }

    /**
     * Mirrors the cover listener, but for banners, with its own request codes and camera path.
     */
    public class BannerAttachMediaChooseListener implements BottomDialog.OnBottomDialogClickListener {

        private BannerAttachMediaChooseListener() {}

        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case ATTACH_CAMERA:
                    if (!PermissionUtils.hasPermissionForCamera(LeaseDetailEditorActivity.this)) {
                        PermissionUtils.requestPermissions(LeaseDetailEditorActivity.this, PermissionUtils.PERMISSION_CAMERA,
                            BANNER_REQUEST_PERMISSION_FOR_CAMERA);
                    } else {
                        mCurrentBannerPicPath = FileManager.createImagePath(LeaseDetailEditorActivity.this);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(LeaseDetailEditorActivity.this, new File(mCurrentBannerPicPath)));
                        startActivityForResult(intent, REQUEST_CODE_BANNER_CAMERA);
                    }
                    break;
                case ATTACH_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(LeaseDetailEditorActivity.this)) {
                        PermissionUtils.requestPermissions(LeaseDetailEditorActivity.this, PermissionUtils.PERMISSION_STORAGE,
                            BANNER_REQUEST_PERMISSION_FOR_STORAGE);
                    } else {
                        Intent intent = new Intent(LeaseDetailEditorActivity.this, ImageChooserActivity.class);
                        // With three banners already present, the picker is allowed 9 - 3 = 6
                        // more.
                        intent.putExtra("img_request_num", BANNER_IMG_MAX_NUM - getBannerImageCount());
                        startActivityForResult(intent, REQUEST_CODE_BANNER_ALBUM);
                    }
                    break;
                case ATTACH_CANCEL:
                default:
                    break;
            }
        }
    }

    /**
     * Null entries are skipped, and an empty or null list returns before the UI is touched. Each
     * image gets a key from a random UUID's hash code. If that key is already in the map, the
     * image is dropped rather than overwriting an existing entry.
     */
    public void addCoverImages(ArrayList<Image> images) {
        if (CollectionUtils.isEmpty(images)) {
            return;
        }
        String uri = "";
        AttachmentDTO attachmentDTO = null;
        int hash = -1;
        int size = images.size();
        for (int i = 0; i < size; i++) {
            if (images.get(i) != null) {
                uri = images.get(i).urlPath;
                hash = UUID.randomUUID().hashCode();
                if (!mCoverImageMap.containsKey(hash)) {
                    // Each entry is marked as image content and stored in both the map and the
                    // list, so the grid and the returned JSON see the same object.
                    attachmentDTO = new AttachmentDTO();
                    attachmentDTO.setContentUri(uri);
                    attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
                    mCoverImageMap.put(hash, attachmentDTO);
                    mCoverAttachments.add(attachmentDTO);
                }
            }
        }
        // Visibility is switched before the container is asked to redraw, so a first image both
        // reveals the grid and shows up in it.
        updateCoverUI();
        mImgCoverContainer.notifyImageChanged();
    }

    /**
     * Follows the same steps as addCoverImages, but stores entries in the banner map and list and
     * refreshes the banner container.
     */
    public void addBannerImages(ArrayList<Image> images) {
        if (CollectionUtils.isEmpty(images)) {
            return;
        }
        String uri = "";
        AttachmentDTO attachmentDTO = null;
        int hash = -1;
        int size = images.size();
        for (int i = 0; i < size; i++) {
            if (images.get(i) != null) {
                uri = images.get(i).urlPath;
                hash = UUID.randomUUID().hashCode();
                if (!mCoverImageMap.containsKey(hash)) {
                    attachmentDTO = new AttachmentDTO();
                    attachmentDTO.setContentUri(uri);
                    attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
                    mBannerImageMap.put(hash, attachmentDTO);
                    mBannerAttachments.add(attachmentDTO);
                }
            }
        }
        updateBannerUI();
        mImgBannerContainer.notifyImageChanged();
    }

    /**
     * Counts what the container reports from its map. It returns 0 when the container does not
     * exist yet, such as when it is called before initView.
     */
    private int getCoverImageCount() {
        if (mImgCoverContainer == null) {
            return 0;
        }
        return mImgCoverContainer.getRealMapSize();
    }

    private int getBannerImageCount() {
        if (mImgBannerContainer == null) {
            return 0;
        }
        return mImgBannerContainer.getRealMapSize();
    }

    /**
     * needCompress of the first image returned by the most recent gallery pick, returned to the
     * caller on completion. Camera captures do not change it.
     */
    public boolean coverNeedCompress;
    public boolean bannerNeedCompress;

    /**
     * A non-OK result, such as the camera or picker being cancelled, returns early and changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_COVER_CAMERA:
                ArrayList<Image> coverImages = new ArrayList<>();
                // The camera returns no data here; the picture is read from the path chosen before
                // launch.
                coverImages.add(new Image(mCurrentCoverPicPath));
                addCoverImages(coverImages);
                break;
            case REQUEST_CODE_COVER_ALBUM:
                if (data != null) {
                    ArrayList<Image> coverImages1 = data.getParcelableArrayListExtra("files");
                    if (coverImages1 != null) {
                        addCoverImages(coverImages1);
                        // The first picked image's path and compression flag replace the stored
                        // values, even when several images were picked.
                        mCurrentCoverPicPath = coverImages1.get(0).urlPath;
                        coverNeedCompress = coverImages1.get(0).needCompress;
                    }
                }
                break;
            case REQUEST_CODE_BANNER_CAMERA:
                ArrayList<Image> bannerImages = new ArrayList<>();
                bannerImages.add(new Image(mCurrentBannerPicPath));
                addBannerImages(bannerImages);
                break;
            case REQUEST_CODE_BANNER_ALBUM:
                if (data != null) {
                    ArrayList<Image> bannerImages1 = data.getParcelableArrayListExtra("files");
                    if (bannerImages1 != null) {
                        addBannerImages(bannerImages1);
                        mCurrentBannerPicPath = bannerImages1.get(0).urlPath;
                        bannerNeedCompress = bannerImages1.get(0).needCompress;
                    }
                }
                break;
            default:
                // Any request code not started by this screen ends in an exception.
                throw new IllegalArgumentException("不支持的requestCode" + requestCode);

        }
    }

    /**
     * 封面
     */
    private void updateCoverUI() {
        // Shows the grid once it holds at least one image and otherwise shows only the standalone
        // add button, so exactly one of the two is visible.
        if (getCoverImageCount() > 0) {
            mImgActionAddCover.setVisibility(View.GONE);
            mImgCoverContainer.setVisibility(View.VISIBLE);
        } else {
            mImgActionAddCover.setVisibility(View.VISIBLE);
            mImgCoverContainer.setVisibility(View.GONE);
        }
    }

    private void updateBannerUI(){
        if (getBannerImageCount() > 0) {
            mImgActionAddBanner.setVisibility(View.GONE);
            mImgBannerContainer.setVisibility(View.VISIBLE);
        } else {
            mImgActionAddBanner.setVisibility(View.VISIBLE);
            mImgBannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Resumes the action the user chose before the permission prompt: it opens the picker with the
     * remaining count, or creates a new camera path and starts the capture. The code passed in
     * tells whether the cover or the banner started the request.
     */
    @Override
    public void onPermissionGranted(int i) {
        Intent intent;
        String filePath;
        switch (i) {
            case COVER_REQUEST_PERMISSION_FOR_STORAGE:
                //权限授予完成，跳转到文件选择器
                intent = new Intent(LeaseDetailEditorActivity.this, ImageChooserActivity.class);
                intent.putExtra("img_request_num", COVER_IMG_MAX_NUM - getCoverImageCount());
                startActivityForResult(intent, REQUEST_CODE_COVER_ALBUM);
                break;
            case COVER_REQUEST_PERMISSION_FOR_CAMERA:
                //权限授予完成，打开相机
                filePath = FileManager.createImagePath(LeaseDetailEditorActivity.this);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mCurrentCoverPicPath = filePath;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(LeaseDetailEditorActivity.this, new File(filePath)));
                startActivityForResult(intent, REQUEST_CODE_COVER_CAMERA);
                break;
            case BANNER_REQUEST_PERMISSION_FOR_CAMERA:
                //权限授予完成，打开相机
                filePath = FileManager.createImagePath(LeaseDetailEditorActivity.this);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mCurrentBannerPicPath = filePath;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(LeaseDetailEditorActivity.this, new File(filePath)));
                startActivityForResult(intent, REQUEST_CODE_BANNER_CAMERA);
                break;
            case BANNER_REQUEST_PERMISSION_FOR_STORAGE:
                //权限授予完成，跳转到文件选择器
                intent = new Intent(LeaseDetailEditorActivity.this, ImageChooserActivity.class);
                intent.putExtra("img_request_num", BANNER_IMG_MAX_NUM - getBannerImageCount());
                startActivityForResult(intent, REQUEST_CODE_BANNER_ALBUM);
                break;
        }
    }

    /**
     * A denial leaves the screen as it was; the user has to tap add again.
     */
    @Override
    public void onPermissionDenied(int i) {

    }

    /**
     * PermissionUtils gets the first look. When it reports the result as handled, the base class
     * is skipped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, LeaseDetailEditorActivity.this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Editing is never discarded without confirmation. Only the positive button sets
     * RESULT_CANCELED and closes; the negative button just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage("确定放弃此次编辑?")
                .setNegativeButton(R.string.dialog_cancel_button_text, null)
                .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .create();
        }
        alertDialog.show();
    }

    /**
     * Trimmed description taken when the user completes; it is set only on that path.
     */
    public String desc;

    /**
     * Inflates the completion menu, whose item is handled in onOptionsItemMildSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return true;
    }

    /**
     * Sends the toolbar home button through the same discard confirmation as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning false after a toast keeps the screen open when the description is blank or a list
     * is over its limit. Image lists may be empty; only the description is required.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_complete) {
            desc = mEtDesc.getText().toString().trim();
            if (Utils.isNullString(desc)) {
                ToastManager.show(LeaseDetailEditorActivity.this, "请输入详情介绍");
                return false;
            }
            if (CollectionUtils.isNotEmpty(mCoverAttachments)) {
                if (mCoverAttachments.size() > COVER_IMG_MAX_NUM) {
                    ToastManager.show(LeaseDetailEditorActivity.this, "封面图最多" + COVER_IMG_MAX_NUM + "张");
                    return false;
                }
            }
            if (CollectionUtils.isNotEmpty(mBannerAttachments)) {
                if (mBannerAttachments.size() > BANNER_IMG_MAX_NUM) {
                    ToastManager.show(LeaseDetailEditorActivity.this, "轮播图片最多" + BANNER_IMG_MAX_NUM + "张");
                    return false;
                }
            }
            // The launching intent is reused for the result, so the caller's original extras come
            // back with the new description and attachments written over them.
            Intent intent = getIntent();
            intent.putExtra("desc", desc);
            intent.putExtra("cover_attachments", GsonHelper.toJson(mCoverAttachments));
            intent.putExtra("banner_attachments", GsonHelper.toJson(mBannerAttachments));
            intent.putExtra("cover_need_compress", coverNeedCompress);
            intent.putExtra("banner_need_compress", bannerNeedCompress);
            setResult(RESULT_OK, intent);
            finish();
            return true;

        } else {
            return super.onOptionsItemMildSelected(item);
        }
    }
}
