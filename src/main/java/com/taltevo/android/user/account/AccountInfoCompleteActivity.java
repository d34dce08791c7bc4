/*
 * Lets a user fill in a nickname, gender and avatar, then either returns RESULT_OK or goes on to
 * real-name authentication. onCreate fills the widgets from the cached UserInfo. Tapping the
 * avatar opens a bottom dialog; the choice sets a fresh temp path in avatarPath, checks permission
 * and starts PicturePicker, and its result starts an upload that stores uploadedAvatarUri. The
 * commit menu item validates the nickname and sends a SetUserInfoRequest, which carries that
 * avatar only if an upload has finished. Back or home calls UserInfoUtils.exitOffline and opens
 * LogonActivity instead of returning a result.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.UserInfo;

import java.io.File;
import java.util.ArrayList;

public class AccountInfoCompleteActivity extends BaseFragmentActivity implements RestCallback
        , UploadRestCallback, PermissionUtils.PermissionListener {
    /**
     * Set to true once the server accepts the update, before any move to real-name authentication.
     */
    public boolean accountInfoCompleted = false;

    /**
     * Activity request code for PicturePicker; it shares the value 1 with REST_UPDATE_USER_INFO,
     * but that one is a REST request id in a separate space.
     */
    public static final int REQUEST_CODE_PORTRAIT = 1;

    /**
     * Used as BottomDialogItem ids; the dialog adds album before camera, so the on-screen order
     * does not follow these values.
     */
    public static final int INDEX_CAMERA = 0;
    public static final int INDEX_ALBUM = 1;
    public static final int INDEX_CANCEL  = 2;


    /**
     * The nickname must be non-empty and at most 16 UTF-16 chars, counted untrimmed; a 17-char
     * name shows info_editor_error and blocks the commit.
     */
    private boolean check() {
        if (etAlias.getText() == null
                || Utils.isNullString(etAlias.getText().toString())) {
            ToastManager.showToastShort(AccountInfoCompleteActivity.this, getString(R.string.nick_name_empty_hint));
            return false;
        } else if (etAlias.getText().toString().length() > 16) {
            ToastManager.showToastShort(AccountInfoCompleteActivity.this, getString(R.string.info_editor_error));
            return false;
        }

        return true;
    }

    /**
     * Does nothing when no user is cached; the nickname is trimmed and the cursor placed at its
     * end.
     */
    private void fillInfo() {
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo == null) {
            return;
        }

        String nickName = userInfo.getNickName();
        if (!Utils.isNullString(nickName)) {
            etAlias.setText(nickName.trim());
            etAlias.setSelection(nickName.trim().length());
        }
        Byte genderCode = userInfo.getGender();
        if (genderCode != null) {
            Gender gender = Gender.fromCode(genderCode);
            // Only MALE and FEMALE check a button; any other code leaves the group as the layout
            // set it.
            switch (gender) {
                case MALE:
                    radioGroup.check(R.id.rbtn_male);
                    break;
                case FEMALE:
                    radioGroup.check(R.id.rbtn_female);
                    break;
            }
        }

        if (userInfo.getAvatarUrl() != null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.logon_avatar_empty_selector, userInfo.getAvatarUrl());
        }
    }

    /**
     * Maps the checked button back to a code; with nothing checked (-1) or any other id the result
     * is SECRET.
     */
    private byte getGender() {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.rbtn_male) {
            return Gender.MALE.getCode();
        } else if (selectedId == R.id.rbtn_female) {
            return Gender.FEMALE.getCode();
        } else {
            return Gender.SECRET.getCode();
        }
    }

    /**
     * A null activity is ignored; the outcome reaches the caller's onActivityResult under
     * requestCode.
     */
    public static void request(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, AccountInfoCompleteActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final int REST_UPDATE_USER_INFO = 1;

    /**
     * Read from the picker result's need_compress extra (default true) and passed on to the next
     * upload.
     */
    public boolean needCompress;
    /**
     * Avatar fields are sent only after a finished upload, so an unchanged avatar is left out; the
     * nickname goes as typed, untrimmed. The id lets onRestComplete pick its branch.
     */
    private void setUserInfo() {
        SetUserInfoCommand command = new SetUserInfoCommand();
        if (uploadedAvatarUri != null) {
            command.setAvatarUri(uploadedAvatarUri.getUri());
            command.setAvatarUrl(uploadedAvatarUri.getUrl());
        }
        command.setNickName(etAlias.getText().toString());
        command.setGender(getGender());

        SetUserInfoRequest request = new SetUserInfoRequest(this, command);
        request.setId(REST_UPDATE_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_UPDATE_USER_INFO:

                // The cache is rebuilt from the widgets as they are when the reply arrives, not
                // from the sent command, and is then written back.
                UserInfo userInfo = UserCacheSupport.get(this);
                userInfo.setGender(getGender());
                userInfo.setNickName(etAlias.getText().toString());
                if (uploadedAvatarUri != null) {
                    userInfo.setAvatarUri(uploadedAvatarUri.getUri());
                    userInfo.setAvatarUrl(uploadedAvatarUri.getUrl());
                }
                UserCacheSupport.update(this, userInfo);
                // Cleared so a later save does not resend this avatar unless a new upload
                // completes.
                uploadedAvatarUri = null;

                accountInfoCompleted = true;
                // A user not yet real-named is sent to one of two authentication screens, chosen
                // by NamespaceHelper; this activity stays open until that result comes back.
                if (!UserInfoUtils.isRealName(userInfo)) {
                    if (NamespaceHelper.isZhiHuiRongJiang()) {
                        RjRealNameAuthenticationActivity.actionActivity(this, REQUEST_CODE_CERTIFICATION, 0);
                    } else {
                        RealNameAuthenticationActivity.request(this, REQUEST_CODE_CERTIFICATION, 0);
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        ToastManager.showToastShort(AccountInfoCompleteActivity.this, R.string.info_editor_update_error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress dialog shown while running is hidden on both QUIT and DONE.
        switch (state) {
            case RUNNING:
                showProgressDialog(3);
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    private static final int REQUEST_CODE_CERTIFICATION = 2000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PORTRAIT) {
            needCompress = data.getBooleanExtra("need_compress", true);
            uploadAvatar();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CERTIFICATION){
            Boolean isRealName = data.getBooleanExtra("isRealName", true);
            if(isRealName){
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        UserInfoUtils.exitOffline(this);
        LogonActivity.actionActivity(this);
        finish();
    }

    public RadioGroup radioGroup;
    public CleanableEditText etAlias;
    public CircleImageView imgAvatar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_accomplete);
        setSupportHomeButtonFinish(false);

        this.imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        this.etAlias = (CleanableEditText) findViewById(R.id.et_alias);
        this.radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        // Clears any error on the nickname field once it gains focus.
        etAlias.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AccountInfoCompleteActivity.this.etAlias.setError(null);
                }
            }
        });
        imgAvatar.setOnClickListener(mMildClickListener);
        fillInfo();
    }

    /**
     * Output path for the picker; uploadAvatar reads it back after the picker returns.
     */
    public String avatarPath;

    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // Built on first tap and reused on every later tap.
            if (avatarDialog == null) {
                ArrayList<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));

                avatarDialog = new BottomDialog(AccountInfoCompleteActivity.this, items, new AvatarListener());
            }
            avatarDialog.show();
        }
    };

    public BottomDialog avatarDialog;

    public class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        private AvatarListener() {}

        @Override
        public void onClick(BottomDialogItem bottomDialogItem) {
            if (bottomDialogItem.id == 65536) {
                return;
            }

            // 头像文件
            File file = FileManager.getTempFile(ModuleApplication.getContext(), "portrait_tmp_"
                    + System.currentTimeMillis() + ".jpg");
            // Named with the current millis, so each choice gets a new file. It is set before the
            // permission check so onPermissionGranted later uses the same path.
            avatarPath = file.toString();

            switch (bottomDialogItem.id) {
                case INDEX_ALBUM:
                    // Without permission, the request codes 2 (storage) and 4 (camera) are sent;
                    // the picker is then started from onPermissionGranted.
                    if (!PermissionUtils.hasPermissionForStorage(AccountInfoCompleteActivity.this)) {
                        PermissionUtils.requestPermissions(AccountInfoCompleteActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                    }else {
                        PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, avatarPath);
                    }
                    break;
                case INDEX_CAMERA:
                    if (!PermissionUtils.hasPermissionForCamera(AccountInfoCompleteActivity.this)) {
                        PermissionUtils.requestPermissions(AccountInfoCompleteActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                    }else {
                        PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, 1, 1, avatarPath);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        // Home and back share one path: log out offline and go to logon.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_commit) {
            // Nothing is sent unless check() passes; its toast explains the failure.
            if (check()) {
                setUserInfo();
            }
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public UploadedUri uploadedAvatarUri;

    /**
     * Skipped when no picked file exists at avatarPath. The progress dialog opened here is closed
     * in onUploadComplete or onUploadFailed.
     */
    private void uploadAvatar() {
        if (avatarPath != null && new File(avatarPath).exists()) {
            UploadRequest request = new UploadRequest(this, avatarPath, this);
            request.setNeedCompress(needCompress);
            request.call();
            showProgressDialog(2);
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Only held and shown here; the profile on the server changes when the user commits.
        uploadedAvatarUri = response.getResponse();
        RequestManager.applyPortrait(imgAvatar, R.drawable.logon_avatar_empty_normal_btn, uploadedAvatarUri.getUrl());
        hideProgress();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        hideProgress();
        ToastManager.showToastShort(AccountInfoCompleteActivity.this, getString(R.string.upload_failed));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If PermissionUtils handles the result it calls onPermissionGranted or
        // onPermissionDenied; otherwise the platform default runs.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes 2 and 4 match those passed in AvatarListener and start the same picker with the
        // path chosen there.
        switch (requestCode) {
            case 2:
                PicturePicker.action(this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, avatarPath);
                break;
            case 4:
                PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, 1, 1, avatarPath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }
}
