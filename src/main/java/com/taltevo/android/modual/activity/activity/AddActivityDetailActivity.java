/*
 * Lets the user edit an activity's detail text and attach images, then hands both back to the
 * caller. onCreate fills the editor and the image grid from the "content" and "attaches" extras.
 * New images come from the camera or the album chooser, picked through a bottom dialog, and
 * onActivityResult passes them to addImages. addImages records each image in imageMap, which the
 * grid displays, and in attachments, which is returned; the grid's delete callback keeps
 * attachments in step. The complete menu item writes the text and the attachments as JSON onto the
 * launching intent and finishes with RESULT_OK.
 */
package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;

//活动详情只能添加图片附件
public class AddActivityDetailActivity extends BaseFragmentActivity implements GridImageContainer.OnImageKeeperChanged, PermissionUtils.PermissionListener {

    /**
     * Shared by the bottom dialog; turns an album or camera choice into a permission check
     * followed by the matching picker launch.
     */
    public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();

    public String uri;

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on these two and
     * throws on any other code.
     */
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;

    /**
     * Ids of the bottom dialog items; only album and camera are put into the dialog, and the
     * values are matched in AttachMediaChoosenListener, not in onActivityResult.
     */
    public static final int ATTACH_CAMERA = 0;
    public static final int ATTACH_ALBUM = 1;
    public static final int ATTACH_CANCEL = 2;
    /**
     * Extra keys, read from the launching intent in onCreate and written back onto it when the
     * user completes.
     */
    public static final String KEY_CONTENT = "content";
    public static final String KEY_ATTACHES = "attaches";
    public static final String KEY_NEED_COMPRESS = "need_compress";

    public EditText mEditText;
    public ImageView imgAction;
    public GridImageContainer imageContainer;
    public BottomDialog bottomDialog;
    /**
     * File the camera writes to; it is set before the camera is launched and saved in the instance
     * state so the result can still find the file after the activity is recreated.
     */
    public String currentPicturePath;
    /**
     * Backing map handed to the grid container, keyed by random ints; LinkedHashMap keeps the
     * images in the order they were added.
     */
    public LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();
    /**
     * Attachments returned to the caller; addImages appends to it and the grid's delete callback
     * removes from it, so it mirrors imageMap.
     */
    public List<AttachmentDTO> attachments = new ArrayList<>();

    /**
     * Square cell for a four-column grid: display width minus the 16dp left inset minus 10dp per
     * column, divided by 4, e.g. 1080px at density 3 gives (1080 - 48 - 120) / 4 = 228px.
     */
    private LinearLayout.LayoutParams getDefaultLayoutParams() {
        int col = 4;
        int imageSize = (StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(16) - StaticUtils.dpToPixel(10) * col) / col;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
        params.setMargins(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(10));
        return params;
    }

    /**
     * Counts images through the container, giving 0 before onCreate has found it.
     */
    private int getImageCount() {
        int imageSize = 0;
        if (imageContainer != null) {
            imageSize += imageContainer.getRealMapSize();
        }
        return imageSize;
    }

    /**
     * Builds the dialog once, with album listed before camera, and reuses it on later taps.
     */
    @Override
    public void onImageKeeperAddClicked() {
        if (bottomDialog == null) {
            ArrayList<BottomDialogItem> itemList = new ArrayList<>();
            itemList.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            itemList.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            bottomDialog = new BottomDialog(this, itemList, mAttachMediaChoosenListener);
        }
        bottomDialog.show();
    }

    @Override
    public void onImageKeeperChanged() {
        updateUI();
    }

    /**
     * Shows either the lone add button (no images) or the grid, never both.
     */
    private void updateUI() {
        if (getImageCount() > 0) {
            imgAction.setVisibility(View.GONE);
            imageContainer.setVisibility(View.VISIBLE);
        } else {
            imgAction.setVisibility(View.VISIBLE);
            imageContainer.setVisibility(View.GONE);
        }
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.img_action:
                    onImageKeeperAddClicked();
                    break;
            }
        }
    };

    /**
     * Hides the keyboard on every finish path, including the complete action and the home button.
     */
    @Override
    public void finish() {
        hideSoftKeyBoard();
        super.finish();
    }

    private void hideSoftKeyBoard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or chooser adds nothing and leaves the UI unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                uri = null;
                ArrayList<Image> cameras = new ArrayList<>();
                // The camera returns no data here; the image is the file at currentPicturePath,
                // which was set before launch or restored in onCreate.
                cameras.add(new Image(currentPicturePath));
                addImages(cameras);
                break;
            case REQUEST_CODE_ALBUM:
                uri = null;
                ArrayList<Image> files;
                if (null != data) {
                    // The chooser returns its selected images under the "files" extra.
                    files = data.getParcelableArrayListExtra("files");
                    if (files != null) {
                        addImages(files);
                        currentPicturePath = files.get(0).urlPath;
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("不支持的requestCode" + requestCode);
        }
        updateUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_activity_detail);
        Intent intent = getIntent();
        final String content = intent.getStringExtra(KEY_CONTENT);
        final String attaches = intent.getStringExtra(KEY_ATTACHES);

        mEditText = (EditText) findViewById(R.id.et_edit_text);

        imgAction = (ImageView) findViewById(R.id.img_action);
        imgAction.setLayoutParams(getDefaultLayoutParams());

        imageContainer = (GridImageContainer) findViewById(R.id.img_keeper);
        // Limits the grid to 9 images; the delete callback removes the same DTO from attachments
        // so the result never holds a deleted image.
        imageContainer.setImageMap(imageMap, this, 9, new GridImageContainer.OnDeleteImage() {
            @Override
            public void onDeleteImageListener(AttachmentDTO attachmentDTO) {
                attachments.remove(attachmentDTO);
            }
        });

        imgAction.setOnClickListener(mMildClickListener);

        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        }

        // attaches is a JSON array of AttachmentDTO; each entry is rebuilt as an Image from its
        // content URI and re-added through addImages, which creates fresh DTOs.
        if (!Utils.isNullString(attaches)) {
            List<AttachmentDTO> dtos = new Gson().fromJson(attaches, new TypeToken<List<AttachmentDTO>>() {
            }.getType());
            ArrayList<Image> files = new ArrayList<>();
            for (AttachmentDTO dto : dtos) {
                files.add(new Image(dto.getContentUri()));
            }
            addImages(files);
        }
        // Restores the camera target path so a capture that finishes after recreation is still
        // found.
        if (savedInstanceState != null) {
            currentPicturePath = savedInstanceState.getString("current_picture_path");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_picture_path", currentPicturePath);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_complete) {
            // Completion is refused only when the text and the attachments are both empty; either
            // one alone is enough.
            if (TextUtils.isEmpty(mEditText.getText().toString()) && CollectionUtils.isEmpty(attachments)) {
                ToastManager.show(this, "活动详情不能为空");
                return false;
            }
            // Reuses the launching intent as the result, so any extras the caller passed in come
            // back alongside the edited ones.
            Intent intent = getIntent();
            intent.putExtra(KEY_CONTENT, mEditText.getText().toString());
            intent.putExtra(KEY_ATTACHES, GsonHelper.toJson(attachments));
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Null or empty input is ignored and null entries are skipped; each image becomes an
     * IMAGE-type AttachmentDTO that carries its needCompress flag, and the grid is notified once
     * after the loop.
     */
    public void addImages(ArrayList<Image> files) {
        if (null == files) {
            return;
        }
        if (files.size() == 0) {
            return;
        }
        for (int i = 0; i < files.size(); i++) {
            if (null == files.get(i))
                continue;
            String file = files.get(i).urlPath;
            // The key is the hash of a random UUID; if it collides with an existing key, that
            // image is skipped rather than overwriting the earlier one.
            int key = UUID.randomUUID().hashCode();
            if (!imageMap.containsKey(key)) {
                AttachmentDTO attachmentDTO = new AttachmentDTO();
                attachmentDTO.setContentUri(file);
                attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
                AttachmentUtils.setNeedCompress(attachmentDTO, files.get(i).needCompress);
                imageMap.put(key, attachmentDTO);
                attachments.add(attachmentDTO);
            }
        }
        updateUI();
        imageContainer.notifyImageChanged();
    }

    /**
     * The private constructor means only the outer activity creates this listener.
     */
    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        private AttachMediaChoosenListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case 65536:
                    //do nothing
                    break;
                case ATTACH_CAMERA:
                    // With camera permission, a FileProvider URI for a new image file goes in
                    // EXTRA_OUTPUT so the camera writes there; without it, permission is requested
                    // with code 4 and onPermissionGranted repeats these steps.
                    if (PermissionUtils.hasPermissionForCamera(AddActivityDetailActivity.this)) {
                        currentPicturePath = FileManager.createImagePath(AddActivityDetailActivity.this);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(AddActivityDetailActivity.this, new File(currentPicturePath)));
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    } else {
                        // 4: camera permission request code
                        PermissionUtils.requestPermissions(AddActivityDetailActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                    }
                    break;
                case ATTACH_ALBUM:
                    if (PermissionUtils.hasPermissionForStorage(AddActivityDetailActivity.this)) {
                        Intent intent = new Intent(AddActivityDetailActivity.this, ImageChooserActivity.class);
                        // Asks only for the remaining capacity, e.g. with 3 images already added
                        // the chooser allows 6 more.
                        intent.putExtra("img_request_num", 9 - getImageCount());
                        startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    } else {
                        // 2: storage permission request code
                        PermissionUtils.requestPermissions(AddActivityDetailActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                    }
                    break;
                case ATTACH_CANCEL:
                    //do nothing
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // When PermissionUtils handles the result it reports through onPermissionGranted or
        // onPermissionDenied; otherwise the result falls through to the superclass.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes 4 and 2 are the ones the dialog listener requests with; each case repeats that
        // listener's camera or album launch.
        switch (requestCode) {
            case 4:
                currentPicturePath = FileManager.createImagePath(this);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(this, new File(currentPicturePath)));
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case 2:
                Intent imageIntent = new Intent(this, ImageChooserActivity.class);
                imageIntent.putExtra("img_request_num", 9 - getImageCount());
                startActivityForResult(imageIntent, REQUEST_CODE_ALBUM);
                break;
        }
    }

    /**
     * A denial leaves the screen as it was, with no message.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }
}
