/*
 * Lets the user edit an existing club's settings and leave or dissolve the club. The club arrives
 * as a JSON GroupDTO in the launching Intent and is kept in mGroupDTO, the single shared copy that
 * every edit path changes. Each edit (phone number on keyboard close, switches, category,
 * description, uploaded avatar) writes into that object and then calls update(), which sends the
 * whole DTO as one update command. Leave and dissolve go out as separate requests. onRestComplete
 * tells the three requests apart by the ids set on them and posts EventBus events so other screens
 * refresh or close.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.fragment.ClubEditorFragment;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.category.CategoryChoosenFragment;
import com.taltevo.android.rest.group.DeleteByIdRequest;
import com.taltevo.android.rest.group.QuitAndTransferPrivilegeRequest;
import com.taltevo.android.rest.group.UpdateRequest;
import com.taltevo.android.scan.logon.PcLogonStepActivity;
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
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.DeleteGroupByIdCommand;
import com.taltevo.rest.group.DescriptionType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.QuitAndTransferPrivilegeCommand;
import com.taltevo.rest.group.TouristPostPolicyFlag;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.visibility.VisibilityScope;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One class is the REST and upload callback, the permission listener and the switch listener, so
 * every async result comes back to these methods on this instance.
 */
public class ClubSettingActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback, Constant
        , PermissionUtils.PermissionListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = ClubSettingActivity.class.getSimpleName();

    /**
     * Request codes checked in onActivityResult; they are separate from the INDEX_* values even
     * where the numbers match.
     */
    public static final int REQUEST_DESC = 4;
    public static final int REQUEST_CATEGORY = 3;
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;

    /**
     * Ids of the avatar BottomDialog items, switched on in AvatarListener.onClick.
     */
    public static final int INDEX_CAMERA = 0;
    public static final int INDEX_ALBUM = 1;

    /**
     * Ids of the overflow-menu BottomDialog items, handled in BottomListener.
     */
    public static final int INDEX_LEAVE = 0;
    public static final int INDEX_DELETE = 1;

    /**
     * Working copy of the club, parsed in loadData; every change is made here before update()
     * sends it.
     */
    public GroupDTO mGroupDTO;
    /**
     * Club kind from the launch Intent; it controls whether the transfer row is shown, and it goes
     * into every posted event and the joined-count change.
     */
    public ClubType type;

    public TextView mTvName;
    public TextView mTvCategory;
    public TextView mTvDesc;
    public NetworkImageView mImgAvatar;
    public EditText mTvPhone;
    public BottomDialog mAvatarDialog;
    public BottomDialog mBottomDialog;

    public ObservableScrollView mScrollView;

    /**
     * Path of the pending avatar image, either a fresh camera temp file or the album pick; it is
     * kept in the saved state so a camera result still finds its file after the activity is
     * recreated.
     */
    public String mAvatarPath;
    /**
     * Compression flag from the camera or album result, passed on to the UploadRequest.
     */
    public boolean needCompress;

    public KeyboardChangeListener keyboardChangeListener;
    public SwitchCompat mSwitchNeedVerify;
    public SwitchCompat mSwitchTouristPublic;

    /**
     * data must be a GroupDTO serialized as JSON, because loadData parses it with GsonHelper; type
     * is a ClubType code.
     */
    public static void actionActivity(Context context, String data, byte type){
        Intent intent = new Intent(context, ClubSettingActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_setting);
        // A missing extra falls back to the NORMAL club type.
        type = ClubType.fromCode(getIntent().getByteExtra("key_type", ClubType.NORMAL.getCode()));
        initView();
        // loadData sets the switch states before initListener attaches their listeners, so filling
        // the screen does not fire onCheckedChanged and send an update.
        loadData();
        initListener();
        // The avatar path is restored after the views are built; a REQUEST_CODE_CAMERA result that
        // arrives later reads it in applyPortrait.
        if (savedInstanceState != null) {
            mAvatarPath = savedInstanceState.getString("avatar_path");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("avatar_path", mAvatarPath);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    private void initView() {
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (EditText) findViewById(R.id.tv_phone);
        mTvCategory = (TextView) findViewById(R.id.tv_category);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mSwitchNeedVerify = (SwitchCompat) findViewById(R.id.verify_switch_compat);
        mSwitchTouristPublic = (SwitchCompat) findViewById(R.id.public_switch_compat);
        mLayoutTransfer = findViewById(R.id.transfer_authority_container);
        // Guild clubs hide the transfer-authority row, so its click branch never runs for them.
        mLayoutTransfer.setVisibility(type == ClubType.GUILD ? View.GONE : View.VISIBLE);
    }

    /**
     * 审批，广播公开切换赋值
     */
    private void loadData(){
        Intent intent = getIntent();
        String json = intent.getStringExtra("data");
        mGroupDTO = GsonHelper.fromJson(json, GroupDTO.class);
        RequestManager.applyPortrait(mImgAvatar, mGroupDTO.getAvatarUrl());
        mTvName.setText(mGroupDTO.getName());
        mTvCategory.setText(mGroupDTO.getCategoryName());
        mTvPhone.setText(mGroupDTO.getPhoneNumber());
        mSwitchNeedVerify.setChecked(ClubHelper.isNeedVerify(mGroupDTO));
        mSwitchTouristPublic.setChecked(ClubHelper.isPublicTourist(mGroupDTO));

        // Only a TEXT description is shown inline; any other type shows a fixed label, and tapping
        // the row opens the description URL.
        DescriptionType descriptionType = DescriptionType.fromCode(mGroupDTO.getDescriptionType());
        if(descriptionType == DescriptionType.TEXT){
            mTvDesc.setText(mGroupDTO.getDescription());
        }else{
            mTvDesc.setText("查看");
        }
    }

    /**
     * Wires scroll, keyboard, row and switch listeners. It runs after loadData, which sets the
     * initial switch states.
     */
    private void initListener() {
        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only scrolls the user drives with a touch hide the keyboard, not programmatic
                // scrolls.
                if(mScrollView.isTouch()){
                    SmileyUtils.hideSoftInput(ClubSettingActivity.this, mTvPhone);
                }
            }
        });
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // The phone field has no save button; its text is copied into the DTO and sent
                // each time the keyboard closes.
                if(!isShow){//键盘收起保存
                    mTvPhone.clearFocus();
                    mGroupDTO.setPhoneNumber(mTvPhone.getText().toString());
                    update();
                }
            }
        });

        findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_category).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_desc).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_logon).setOnClickListener(mMildClickListener);
        mLayoutTransfer.setOnClickListener(mMildClickListener);
        mSwitchNeedVerify.setOnCheckedChangeListener(this);
        mSwitchTouristPublic.setOnCheckedChangeListener(this);
    }

    /**
     * Shared click handler for the setting rows, using MildClickListener.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.layout_avatar){//头像
                // The avatar dialog is built once and reused on later taps.
                if(mAvatarDialog == null){
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));//相册
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));//拍照
                    mAvatarDialog = new BottomDialog(ClubSettingActivity.this, items, new AvatarListener());
                }
                mAvatarDialog.show();
            }else if(v.getId() == R.id.layout_category){//分类

                startActivityForResult(CategoryChoosenFragment.buildIntent(ClubSettingActivity.this
                        , 1, 0L, mGroupDTO.getCategoryId(), false)
                        , REQUEST_CATEGORY);
            }else if(v.getId() == R.id.layout_desc){//简介
                DescriptionType descriptionType = DescriptionType.fromCode(mGroupDTO.getDescriptionType());
                // TEXT descriptions open the in-app editor with the current text, or an empty
                // string when it is null or empty; other types redirect to the URL.
                if(descriptionType == DescriptionType.TEXT){
                    startActivityForResult(ClubEditorFragment.buildDescIntent(ClubSettingActivity.this, "简介"
                                    , TextUtils.isEmpty(mGroupDTO.getDescription()) ? "" : mGroupDTO.getDescription(), "请输入简介", 30)
                            , REQUEST_DESC);
                }else{
                    UrlHandler.redirect(ClubSettingActivity.this, mGroupDTO.getDescriptionUrl());
                }
            }else if (v.getId() == R.id.transfer_authority_container){ // 转让权限
                // With one member or fewer there is nobody to hand authority to, so a notice is
                // shown and the member screen is not opened.
                if (mGroupDTO != null && mGroupDTO.getMemberCount() <= 1){
                    new AlertDialog.Builder(ClubSettingActivity.this)
                            .setMessage("暂无成员可转让")
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create().show();
                    return;
                }
                MemberActivity.actionActivity(ClubSettingActivity.this
                        , mGroupDTO.getId()
                        , mGroupDTO.getMemberRole()
                        , true
                        , type.getCode());
            }else if(v.getId() == R.id.layout_logon){//pc端登录
                PcLogonStepActivity.actionActivity(ClubSettingActivity.this, null);
            }
        }
    };

    /**
     * Shows the leave/dissolve sheet from the overflow menu item; the sheet is built on the first
     * tap and reused after that.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            if(mBottomDialog == null){
                ArrayList<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(INDEX_LEAVE, "退出"));
                items.add(new BottomDialogItem(INDEX_DELETE, "解散", 1));
                mBottomDialog = new BottomDialog(this, items, new BottomListener());
            }
            mBottomDialog.show();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Sets the text only when it differs. A real change also clears any error left by a checkedX
     * call; identical text leaves an existing error in place.
     */
    private void handleTextChange(TextView textView, String text){
        if(textView.getText().toString().equals(text)){
            return ;
        }
        textView.setError(null);
        textView.setText(text);
    }

    /**
     * The checkedX helpers flag an empty value, with a toast for the avatar and a TextView error
     * for category and description, and return false. The callers in onActivityResult ignore that
     * result.
     */
    private boolean checkedAvatar(){
        if(Utils.isNullString(mAvatarPath)){
            ToastManager.showToastShort(ClubSettingActivity.this, R.string.toast_set_group_avatar);
            return false;
        }
        return true;
    }

    private boolean checkedCategory(){
        if(Utils.isNullString(mTvCategory.getText().toString())){
            mTvCategory.setError("请选择分类");
            return false;
        }
        return true;
    }

    private boolean checkedDesc(){
        if(Utils.isNullString(mTvDesc.getText().toString())){
            mTvDesc.setError("请输入简介");
            return false;
        }
        return true;
    }

    /**
     * Builds the update from every editable DTO field, not just the one changed, so the server
     * always gets the full current state. Visibility is always the ALL scope with the current
     * community id.
     */
    private void update(){
        UpdateGroupCommand cmd = new UpdateGroupCommand();
        cmd.setGroupId(mGroupDTO.getId());
        cmd.setName(mGroupDTO.getName());
        cmd.setDescription(mGroupDTO.getDescription());
        cmd.setAvatar(mGroupDTO.getAvatar());
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setVisibilityScopeId(CommunityHelper.getCommunityId());
        cmd.setCategoryId(mGroupDTO.getCategoryId());
        cmd.setTag(mGroupDTO.getTag());
        cmd.setJoinPolicy(mGroupDTO.getJoinPolicy());
        cmd.setTouristPostPolicy(mGroupDTO.getTouristPostPolicy());
        cmd.setDescriptionType(mGroupDTO.getDescriptionType());
        cmd.setPhoneNumber(mGroupDTO.getPhoneNumber());

        UpdateRequest request = new UpdateRequest(this, cmd);
        // Ids 108, 109 and 110 tag update, delete and quit requests so onRestComplete can tell
        // their responses apart.
        request.setId(108);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Dissolves the club; a success posts finish and refresh events and lowers the joined count by
     * one.
     */
    private void deleteById(Long id) {
        DeleteGroupByIdCommand cmd = new DeleteGroupByIdCommand();
        cmd.setGroupId(id);

        DeleteByIdRequest request = new DeleteByIdRequest(this, cmd);
        request.setId(109);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Leaves the club through the quit-and-transfer request; on success it follows the same path
     * as dissolve (id 110).
     */
    private void quitAndTransferPrivilege(Long id) {
        QuitAndTransferPrivilegeCommand cmd = new QuitAndTransferPrivilegeCommand();
        cmd.setGroupId(id);

        QuitAndTransferPrivilegeRequest request = new QuitAndTransferPrivilegeRequest(this, cmd);
        request.setId(110);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onUploadComplete(UploadRequest target, UploadRestResponse response) {
        UploadedUri uploadedUri = response.getResponse();
        if(uploadedUri != null) {
            mGroupDTO.setAvatar(uploadedUri.getUri());
        }
        update();
    }

    @Override
    public void onUploadFailed(UploadRequest target, String errorDescription) {
        // Hides the progress shown in uploadAvatar; the DTO keeps its old avatar and no update is
        // sent.
        hideProgress();
        ToastManager.showToastShort(ClubSettingActivity.this, R.string.file_upload_failed);
    }

    /**
     * Any result other than RESULT_OK is dropped here, so a cancelled camera, album, category or
     * description screen changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode != RESULT_OK){
            return ;
        }
        switch (requestCode) {
            case REQUEST_DESC: {
                String desc = data.getExtras().getString("result");
                mGroupDTO.setDescription(desc);
                // The DTO gets the new text first, so the update() below sends it.
                handleTextChange(mTvDesc, desc);
                checkedDesc();
                update();
                break;
            }
            case REQUEST_CATEGORY:{
                long id = data.getExtras().getLong("key_category_id");
                String name = data.getExtras().getString("key_category_name");
                mGroupDTO.setCategoryId(id);
                mGroupDTO.setCategoryName(name);
                handleTextChange(mTvCategory, name);
                checkedCategory();
                update();
                break;
            }

            // The camera wrote into the temp file whose path is already in mAvatarPath; the
            // compression flag defaults to true when the result carries no data.
            case REQUEST_CODE_CAMERA:{//拍照
                if (data != null) {
                    needCompress = data.getBooleanExtra("need_compress", true);
                }else{
                    needCompress = true;
                }
                checkedAvatar();
                applyPortrait();
                break;
            }
            case REQUEST_CODE_ALBUM: {//相册
                if (data != null) {
                    ArrayList<Image> files = data.getParcelableArrayListExtra("files");
                    if (files != null) {
                        // Only the first picked image is used, matching the single-image request
                        // sent to the chooser.
                        mAvatarPath = files.get(0).urlPath;
                        needCompress = files.get(0).needCompress;
                        checkedAvatar();
                        applyPortrait();
                    }

                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Skips everything when no file exists at the path. Otherwise it shows a thumbnail scaled to
     * the avatar_height_84 dimension and starts the upload, which ends in onUploadComplete and
     * then update().
     */
    private void applyPortrait(){
        if(!new File(mAvatarPath).exists()){
            return ;
        }
        int size = getResources().getDimensionPixelOffset(R.dimen.avatar_height_84);
        Bitmap bitmap = ImageUtils.decodeThumbnail(mAvatarPath, size);
        RequestManager.applyPortrait(mImgAvatar, mAvatarPath);
        mImgAvatar.setImageBitmap(bitmap);

        uploadAvatar();
    }

    private void uploadAvatar(){
        // Guards again on the file, then shows progress that stays up until the upload fails or
        // the update request that follows finishes.
        if(mAvatarPath != null && new File(mAvatarPath).exists()){
            showProgress();
            UploadRequest target = new UploadRequest(this, mAvatarPath, this);
            target.setNeedCompress(needCompress);
            target.call();
        }
    }

    /**
     * Shared progress handling for the three REST requests: shown while running, hidden when done
     * or quit.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            // Successful update: other screens are told to reload clubs of this type.
            case 108:
                ToastManager.showToastShort(this, "更新成功");
                EventBus.getDefault().post(new RefreshClubEvent(type));
                break;
            case 109:
                ToastManager.showToastShort(this, "解散成功");
                // This activity may also receive this FinishClubEvent and close itself in onEvent,
                // since the type matches.
                EventBus.getDefault().post(new FinishClubEvent(type));
                EventBus.getDefault().post(new RefreshClubEvent(type));
                // The stored joined count for this club type drops by one, read and written back
                // through ClubHelper.
                ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type)-1);
                break;
            case 110:
                ToastManager.showToastShort(this, "退出成功");
                EventBus.getDefault().post(new FinishClubEvent(type));
                EventBus.getDefault().post(new RefreshClubEvent(type));
                ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type)-1);
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    /**
     * Handles the album and camera choices. Each choice first makes a new time-stamped temp path,
     * so a photo never overwrites an earlier capture.
     */
    public class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        private AvatarListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 is the id of the dialog's cancel item
            if (item.id == 65536) {
                return;
            }
            File tmpFile = FileManager.getTempFile(ModuleApplication.getContext(), "portrait_tmp_" + System.currentTimeMillis() + ".jpg");
            // Set before the permission check, so onPermissionGranted can hand the same path to
            // the camera later.
            mAvatarPath = tmpFile.toString();
            switch (item.id) {
                case INDEX_CAMERA:
                    //调用照相机
                    if (!PermissionUtils.hasPermissionForCamera(ClubSettingActivity.this)) {
                        PermissionUtils.requestPermissions(ClubSettingActivity.this
                                , PermissionUtils.PERMISSION_CAMERA, 4);
                    }else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes its full image to the temp file through a FileProvider
                        // URI instead of returning a bitmap.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(ClubSettingActivity.this, new File(mAvatarPath)));
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                    break;
                case INDEX_ALBUM:
                    //调用相册
                    if (!PermissionUtils.hasPermissionForStorage(ClubSettingActivity.this)) {
                        PermissionUtils.requestPermissions(ClubSettingActivity.this
                                , PermissionUtils.PERMISSION_STORAGE, 2);
                    }else {
                        Intent intent = new Intent(ClubSettingActivity.this, ImageChooserActivity.class);
                        // The chooser is limited to one image without the original-size button;
                        // the album result reads only the first file.
                        intent.putExtra("img_request_num", 1);
                        intent.putExtra("key_show_original_btn", false);
                        startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    }
                    break;
            }
        }
    }

    /**
     * Handles leave and dissolve from the overflow sheet; each one asks in a confirm dialog before
     * any request is sent.
     */
    public class BottomListener implements BottomDialog.OnBottomDialogClickListener {

        private BottomListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 is the id of the dialog's cancel item
            if(item.id == 65536){
                return ;
            }
            if(item.id == INDEX_LEAVE){
                String message = "退出后，创建者权限将被转移";
                // The last member gets a different warning: leaving also dissolves the club, and
                // the club title comes from ClubHelper for this type.
                if (mGroupDTO != null && mGroupDTO.getMemberCount() <= 1) {
                    message = "您是最后一位成员，退出后" + ClubHelper.getTitle(type) + "将被解散";
                }
                new AlertDialog.Builder(ClubSettingActivity.this)
                        .setTitle("确定退出")
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                quitAndTransferPrivilege(mGroupDTO.getId());
                            }
                        })
                        .create().show();
            }else if(item.id == INDEX_DELETE){
                new AlertDialog.Builder(ClubSettingActivity.this)
                        .setTitle("确定解散")
                        .setMessage("解散后此操作不可撤销")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteById(mGroupDTO.getId());
                            }
                        })
                        .create().show();
            }
        }
    }

    /**
     * Delivered on the main thread. It finishes only for events of the same club type, and skips
     * finish() when the activity is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishClubEvent event){//finish activity
        if(event != null){
            if(event.getType() == type){
                if(!isFinishing()){
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener created in initListener.
        keyboardChangeListener.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the result to PermissionUtils with this activity as listener; the super call runs
        // only when PermissionUtils did not handle it.
        if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, ClubSettingActivity.this)){
            return ;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes 2 and 4 come from AvatarListener; each case repeats the launch that was blocked
        // there, using the mAvatarPath set before the permission request.
        switch (requestCode) {
            case 2://存储权限
                Intent intent = new Intent(ClubSettingActivity.this, ImageChooserActivity.class);
                intent.putExtra("img_request_num", 1);
                intent.putExtra("key_show_original_btn", false);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;
            case 4://照相权限
                Intent intentCarema = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentCarema.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(ClubSettingActivity.this, new File(mAvatarPath)));
                startActivityForResult(intentCarema, REQUEST_CODE_CAMERA);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    /**
     * Transfer-authority row; it is hidden for guilds in initView and its clicks go through
     * mMildClickListener.
     */
    public View mLayoutTransfer;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.verify_switch_compat){
            GroupJoinPolicy permissionValue = isChecked ? GroupJoinPolicy.NEED_APPROVE : GroupJoinPolicy.FREE;
            mGroupDTO.setJoinPolicy(permissionValue.getCode());
        } else if (buttonView.getId() == R.id.public_switch_compat){
            TouristPostPolicyFlag publicValue = isChecked ? TouristPostPolicyFlag.INTERACT : TouristPostPolicyFlag.HIDE;
            mGroupDTO.setTouristPostPolicy(publicValue.getCode());
        }
        update();
    }
}
