/*
 * Collects the fields of a new club on one form and submits it in two network steps. Row taps open
 * editor and category screens for result, and onActivityResult copies their values into the text
 * views. The avatar comes from the camera or the album, with a runtime permission detour through
 * onPermissionGranted. The complete item validates the form in checked(), uploads the local avatar
 * file, and only after that upload succeeds builds and sends the create command from the current
 * views and switches. mMenuComplete is disabled while a request runs and re-enabled by the error
 * and state callbacks; a successful create raises the joined count, posts a refresh event and
 * closes the screen.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.fragment.ClubEditorFragment;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.category.CategoryChoosenFragment;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.KeyboardChangeListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.DescriptionType;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupPostFlag;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.TouristPostPolicyFlag;
import com.taltevo.rest.visibility.VisibilityScope;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own callback for both the upload and the create request, and as the permission
 * listener that PermissionUtils is given.
 */
public class CreateClubActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback,
    Constant, PermissionUtils.PermissionListener {
    public static final String TAG = CreateClubActivity.class.getSimpleName();

    /**
     * Assigned in onCreateOptionsMenu and toggled by the upload and request callbacks, so a second
     * submit is blocked while one is in flight.
     */
    public MenuItem mMenuComplete;
    /**
     * Server URI of the uploaded avatar, filled in onUploadComplete and sent as the club avatar.
     */
    public String mAvatarUri;
    /**
     * Local file of the chosen avatar; checked() refuses to submit while it is null or empty, and
     * uploadAvatar uploads the file at this path.
     */
    public String mAvatarPath;
    /**
     * Target file handed to the camera app, chosen fresh on each dialog pick and kept in the saved
     * state so a recreated activity can still find the photo.
     */
    private String mCameraPath;
    public NetworkImageView mImgAvatar;
    public TextView mTvCategory;
    /**
     * Null until a category is picked, and sent as is in the create command.
     */
    public Long mCategoryId;
    public String mCategoryName;

    /**
     * Read from the launch intent; it sets the title, the name hint, the success message and which
     * joined count is raised.
     */
    public ClubType type;
    public ObservableScrollView mScrollView;

    public TextView mTvName;
    public TextView mTvDesc;
    public SwitchCompat mSwitchNeedVerify;
    public SwitchCompat mSwitchTouristPublic;

    public EditText mPhone;

    /**
     * Ids of the two avatar dialog items, matched in its click listener; they are not request
     * codes.
     */
    public static final int INDEX_CAMERA = 0;
    public static final int INDEX_ALBUM = 1;
    public BottomDialog mAvatarDialog;

    /**
     * Request codes for the three text screens; onActivityResult checks them in one switch with
     * the camera and album codes below, so all five values must stay distinct.
     */
    public static final int REQUEST_CATEGORY = 3;
    public static final int REQUEST_NAME = 2;
    public static final int REQUEST_DESC = 4;

    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;

    /**
     * Whether the upload compresses the image, taken from the camera result or from the chosen
     * album image.
     */
    public boolean needCompress;
    public KeyboardChangeListener keyboardChangeListener;

    /**
     * Routes taps on the four form rows by view id; each text row opens an editor prefilled with
     * the row's current text, or an empty string.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_avatar) {
                showAvatarDialog();
            } else if (v.getId() == R.id.layout_name) {
                // Name editor with a 20-character limit; the hint says the name can't be changed
                // once the club is created.
                startActivityForResult(ClubEditorFragment.buildNameIntent(CreateClubActivity.this, "名称", "20个字以内，" + ClubHelper.getTitle(type) + "创建成功后将不可修改", mTvName.getText() != null ? mTvName.getText().toString() : "", 20), REQUEST_NAME);
            } else if (v.getId() == R.id.layout_category) {
                // mCategoryId goes along with the request and is null before the first pick.
                startActivityForResult(CategoryChoosenFragment.buildIntent(CreateClubActivity.this, 1, 0l, mCategoryId, false), REQUEST_CATEGORY);
            } else if (v.getId() == R.id.layout_desc) {
                // Description editor limited to 30 characters.
                startActivityForResult(ClubEditorFragment.buildDescIntent(CreateClubActivity.this, "简介", mTvDesc.getText() != null ? mTvDesc.getText().toString() : "", "请输入简介", 30), REQUEST_DESC);
            }
        }
    };

    /**
     * Starts the screen for the club type whose byte code is given; onCreate turns it back into a
     * ClubType.
     */
    public static void actionActivity(Context context, byte bytes) {
        Intent intent = new Intent(context, CreateClubActivity.class);
        intent.putExtra("key_type", bytes);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 布局
        setContentView(R.layout.activity_uc_create);
        // Without the extra, the type falls back to ClubType.NORMAL.
        type = ClubType.fromCode(getIntent().getByteExtra("key_type", ClubType.NORMAL.getCode()));
        setTitle("创建" + ClubHelper.getTitle(type));
        // Views must be bound before initListener attaches listeners to them.
        initView();
        initListener();
        // Restores the camera target, so a photo taken while the activity was recreated is still
        // found in onActivityResult.
        if (savedInstanceState != null) {
            mCameraPath = savedInstanceState.getString("camera_path");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because the camera reports success only by writing the file at this path.
        outState.putString("camera_path", mCameraPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed child screen leaves every field as it was, including the
        // mAvatarPath chosen before the picker option was opened.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (data != null) {
                    // The camera writes into mCameraPath, which was set before launch. So only the
                    // compress flag is read here, and it defaults to true.
                    needCompress = data.getBooleanExtra("need_compress", true);
                } else {
                    needCompress = true;
                }
                // The photo lives in the file the camera was told to write, so the path is copied
                // from mCameraPath.
                mAvatarPath = mCameraPath;
                applyPortrait();
                break;
            case REQUEST_CODE_ALBUM:
                if (data != null) {
                    // The chooser was opened for one image, so only the first entry is used.
                    ArrayList<Image> images = data.getParcelableArrayListExtra("files");
                    // A result without the list leaves the previous avatar in place.
                    if (images != null) {
                        mAvatarPath = images.get(0).urlPath;
                        needCompress = images.get(0).needCompress;
                        applyPortrait();
                    }
                }
                break;
            case REQUEST_CATEGORY:
                // The three text screens are expected to return extras whenever they report
                // RESULT_OK.
                mCategoryId = data.getExtras().getLong("key_category_id");
                mCategoryName = data.getExtras().getString("key_category_name");
                // The row shows the category name, while the id is kept for the create command.
                handleTextChange(mTvCategory, mCategoryName);
                break;
            case REQUEST_NAME:
                String name = data.getExtras().getString("result");
                handleTextChange(mTvName, name);
                break;
            case REQUEST_DESC:
                String desc = data.getExtras().getString("result");
                handleTextChange(mTvDesc, desc);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Shows the chosen avatar on the form. When the path is empty or the file does not exist, the
     * image view is left unchanged.
     */
    private void applyPortrait() {
        if (TextUtils.isEmpty(mAvatarPath))
            return;
        File file = new File(mAvatarPath);
        if (!file.exists())
            return;

        // The thumbnail is decoded at the avatar_height_84 dimension in pixels.
        Bitmap bitmap = ImageUtils.decodeThumbnail(mAvatarPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
        RequestManager.applyPortrait(mImgAvatar, mAvatarPath);
        mImgAvatar.setImageBitmap(bitmap);
    }

    private void initView() {
        mScrollView = findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCategory = (TextView) findViewById(R.id.tv_category);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);

        mSwitchNeedVerify = (SwitchCompat) findViewById(R.id.verify_switch_compat);
        mSwitchTouristPublic = (SwitchCompat) findViewById(R.id.public_switch_compat);

        mPhone = (EditText) findViewById(R.id.tv_phone);

        // When the keyboard closes, focus is dropped from the phone field.
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    mPhone.clearFocus();
                }
            }
        });
    }

    private void initListener() {

        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // Only scrolls driven by a touch hide the keyboard, so programmatic scrolls leave
                // it open.
                if (mScrollView.isTouch()) {
                    SmileyUtils.hideSoftInput(CreateClubActivity.this, mPhone);
                }
            }
        });

        findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_name).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_category).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_desc).setOnClickListener(mMildClickListener);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        mMenuComplete = menu.findItem(R.id.menu_complete);
        // Enabled when created; the request callbacks toggle it afterwards.
        mMenuComplete.setEnabled(true);
        return true;
    }

    /**
     * Validates in the order avatar, name, category, description and stops at the first gap with a
     * toast naming it; the phone number is not checked.
     */
    private boolean checked() {
        if (Utils.isNullString(mAvatarPath)) {
            ToastManager.showToastShort(this, "请设置头像");
            return false;
        }
        if (Utils.isNullString(mTvName.getText().toString())) {
            ToastManager.showToastShort(this, "请设置名称");
            return false;
        }
        // The category is judged by its shown text, not by mCategoryId.
        if (Utils.isNullString(mTvCategory.getText().toString())) {
            ToastManager.showToastShort(this, "请选择分类");
            return false;
        }
        if (Utils.isNullString(mTvDesc.getText().toString())) {
            ToastManager.showToastShort(this, "请输入简介");
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_complete) {
            // The item is consumed even when validation fails, so nothing else handles it.
            if (checked()) {
                uploadAvatar();
            }
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    /**
     * First of the two submit steps: creation follows only from onUploadComplete. If the path is
     * null or the file is gone, nothing happens and the menu stays enabled.
     */
    private void uploadAvatar() {
        if (mAvatarPath != null) {
            File file = new File(mAvatarPath);
            if (file.exists()) {
                // Disabled before the call, so a second tap can't start a parallel upload.
                mMenuComplete.setEnabled(false);
                UploadRequest request = new UploadRequest(this, mAvatarPath, this);
                // One progress message covers both the upload and the create request that follows
                // it; onRestStateChanged or the failure callbacks hide it.
                String message = "创建中";
                showProgress(message);
                request.setNeedCompress(needCompress);
                request.call();
            }
        }
    }

    /**
     * Acts only on the create response; any other response is just acknowledged with true.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response != null) {
            if (response instanceof CreateRestResponse) {
                ((CreateRestResponse) response).getResponse();

                String message;
                // Club types that need approval get a message that the application was sent to the
                // admins, the others a plain success message.
                if (ClubHelper.getCreateVerifyFlag(type)) {
                    message = "申请成功，已通知管理员尽快处理";
                } else {
                    message = "创建成功";
                }
                ToastManager.showToastLong(this, message);

                // Raises the cached joined count for this club type and posts a RefreshClubEvent
                // before closing, so listeners for that type can reload.
                ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) + 1);
                EventBus.getDefault().post(new RefreshClubEvent(type));

                finish();
            }
        }
        return true;
    }

    /**
     * Error code 10000 marks content with improper words: a dialog is shown and the error is
     * reported as handled with true, while other errors return false.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // 隐藏进度
        hideProgress();
        mMenuComplete.setEnabled(true);
        if (request.getErrCode() == 10000) {
            // 敏感
            new AlertDialog.Builder(this)
                .setMessage(R.string.content_contains_improper_words)
                .setPositiveButton(R.string.forum_know, null)
                .create().show();
            return true;
        }
        return false;
    }

    /**
     * Keeps the complete item in step with the request: disabled while RUNNING, enabled in IDEL,
     * QUIT and DONE, with progress hidden on QUIT and DONE.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case IDEL:
                mMenuComplete.setEnabled(true);
                break;
            case RUNNING:
                mMenuComplete.setEnabled(false);
                break;
            case QUIT:
            case DONE:
                mMenuComplete.setEnabled(true);
                hideProgress();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener created in initView.
        keyboardChangeListener.destroy();
    }

    /**
     * Skips the update when the text is unchanged; otherwise it clears any error mark before
     * setting the text. For example, returning "Chess" to a row that already shows "Chess" leaves
     * the row untouched, error mark included.
     */
    private void handleTextChange(TextView tv, String text) {
        if (tv.getText().toString().equals(text)) {
            return;
        }
        tv.setError(null);
        tv.setText(text);
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // If the upload returns no URI, mAvatarUri keeps its previous value and creation still
        // goes ahead.
        UploadedUri uploadedUri = response.getResponse();
        if (uploadedUri != null) {
            mAvatarUri = uploadedUri.getUri();
        }

        // Second submit step; the progress and the disabled menu carry over from uploadAvatar.
        createPublicNC();
    }

    /**
     * Ends the flow here: progress hidden, menu enabled, and no create request sent.
     */
    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        mMenuComplete.setEnabled(true);
        ToastManager.showToastShort(this, R.string.file_upload_failed);
    }

    /**
     * The dialog is built once and reused. Each pick makes a new timestamped camera path, even for
     * the album, whose result goes to mAvatarPath instead.
     */
    private void showAvatarDialog() {
        if (mAvatarDialog == null) {
            // The album is listed before the camera.
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
            items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
            mAvatarDialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    File tempFile = FileManager.getTempFile(ModuleApplication.getContext(),
                        "portrait_tmp_" + System.currentTimeMillis() + ".jpg");
                    mCameraPath = tempFile.toString();
                    switch (item.id) {
                        case INDEX_CAMERA: {
                            // Without camera permission it asks with code 4, and
                            // onPermissionGranted launches the camera once that is granted.
                            if (!PermissionUtils.hasPermissionForCamera(CreateClubActivity.this)) {
                                PermissionUtils.requestPermissions(CreateClubActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                            } else {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera gets a provider URI for mCameraPath rather than the
                                // raw file path.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(CreateClubActivity.this, new File(mCameraPath)));
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            }
                            break;
                        }
                        case INDEX_ALBUM: {
                            // Without storage permission it asks with code 2 for the album flow.
                            if (!PermissionUtils.hasPermissionForStorage(CreateClubActivity.this)) {
                                PermissionUtils.requestPermissions(CreateClubActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                            } else {
                                Intent intent = new Intent(CreateClubActivity.this, ImageChooserActivity.class);
                                // Asks the chooser for one image and hides its original-image
                                // button.
                                intent.putExtra("img_request_num", 1);
                                intent.putExtra("key_show_original_btn", false);
                                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                            }
                            break;
                        }
                        default:
                    }
                }
            });
        }
        mAvatarDialog.show();
    }

    /**
     * Resumes the camera (4) or album (2) flow after permission is granted. It uses the
     * mCameraPath set in the dialog.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 4: {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(CreateClubActivity.this, new File(mCameraPath)));
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            }
            case 2: {
                Intent intent = new Intent(this, ImageChooserActivity.class);
                intent.putExtra("img_request_num", 1);
                intent.putExtra("key_show_original_btn", false);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * A denial leaves the form unchanged; the user can pick again from the dialog.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils handles the result it returns true, and the superclass is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the create command from the form views, the switches and the current community id,
     * then sends it with this activity as callback; the outcome arrives in onRestComplete or
     * onRestError.
     */
    private void createPublicNC() {
        CreateGroupCommand cmd = new CreateGroupCommand();
        cmd.setName(mTvName.getText().toString());
        cmd.setAvatar(mAvatarUri);
        cmd.setCategoryId(mCategoryId);
        cmd.setDescription(mTvDesc.getText().toString());
        // The club is always created public, with visibility scope ALL, a community visible region
        // and posting open to all.
        cmd.setPrivateFlag(GroupPrivacy.PUBLIC.getCode());
        cmd.setTag("");
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        // The current community id fills the visibility scope id, the visible region id and the
        // community id alike.
        cmd.setVisibilityScopeId(CommunityHelper.getCommunityId());
        cmd.setPostFlag(GroupPostFlag.ALL.getCode());
        cmd.setVisibleRegionType(VisibleRegionType.COMMUNITY.getCode());
        cmd.setVisibleRegionId(CommunityHelper.getCommunityId());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GroupJoinPolicy joinPolicy = null;
        // The verify switch chooses between NEED_APPROVE and FREE joining.
        if (mSwitchNeedVerify.isChecked()) {
            joinPolicy = GroupJoinPolicy.NEED_APPROVE;
        } else {
            joinPolicy = GroupJoinPolicy.FREE;
        }
        cmd.setJoinPolicy(joinPolicy.getCode());
        cmd.setClubType(type.getCode());
        TouristPostPolicyFlag touristPostPolicyFlag = null;
        // On selects INTERACT and off selects HIDE for the tourist post policy.
        if (mSwitchTouristPublic.isChecked()) {
            touristPostPolicyFlag = TouristPostPolicyFlag.INTERACT;
        } else {
            touristPostPolicyFlag = TouristPostPolicyFlag.HIDE;
        }
        cmd.setTouristPostPolicy(touristPostPolicyFlag.getCode());
        // Trimmed and possibly empty, since checked() does not require it.
        String phoneNumber = mPhone.getText().toString().trim();
        cmd.setPhoneNumber(phoneNumber);
        cmd.setDescriptionType(DescriptionType.TEXT.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        CreateRequest request = new CreateRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
}
