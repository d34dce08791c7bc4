/*
 * Collects the photos of one licence type per screen in a multi-step parking card application,
 * uploads them, and either opens the next step or submits the whole application. Each step is a
 * new instance of this activity, and the accumulated attachments and request extras are handed on
 * through the launching intent. The bottom dialog, the camera or chooser results and the
 * permission callbacks all share the mRequestCode and the two path fields to know which slot they
 * fill. Upload callbacks count down imgCount until every upload has answered, then roll back on
 * failure or advance. A local broadcast sent on successful submission finishes every step screen
 * still registered for it.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.RegexMatchUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.constant.Constant;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
import com.taltevo.android.vendor.modual.park.widget.KeyboardEditText;
import com.taltevo.android.vendor.modual.park.widget.StepsLineView;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.parking.AttachmentDescriptor;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Serves as the permission listener for its own camera and storage requests and as the callback
 * for both image uploads.
 */
public class UploadLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {
    public static final String TAG = UploadLicenseActivity.class.getSimpleName();


    /**
     * INDEX_CAMERA and INDEX_ALBUM are the bottom dialog item ids; they share the values 0 and 1
     * with the two REQUEST_CODE constants, which onActivityResult relies on.
     */
    public static final int INDEX_CAMERA = 0;          //拍摄
    public static final int INDEX_ALBUM = 1;           //本地相册
    /**
     * Request codes for the image chooser, kept apart from the camera codes so a result tells
     * which slot the chosen picture belongs to.
     */
    public static final int FRONT_INDEX_ALBUM = 2;           //本地相册
    public static final int BACK_INDEX_ALBUM = 3;           //本地相册

    /**
     * Values of mRequestCode, which marks the slot being filled; they are also passed to
     * startActivityForResult as the request code when capturing with the camera.
     */
    public static final int REQUEST_CODE_FRONT_IMAGE = 0;
    public static final int REQUEST_CODE_BACK_IMAGE = 1;
    public StepsLineView mStepsLineView;
    public LinearLayout mContentContainer;
    public LinearLayout mFrontContainer;
    public LinearLayout mBackContainer;
    public TextView mTvFront;
    public TextView mTvBack;
    public ImageView mImgFront;
    public ImageView mImgBack;
    public TextView mTip;
    public LinearLayout mllTipContent;

    public BottomDialog mFrontBottomDialog;

    public BottomDialog mBackBottomDialog;

    public SubmitMaterialButton mBtnNextStep;
    public KeyboardEditText mEtIdentity;

    /**
     * Holds the attachments from earlier steps, copied from the launching intent, followed by the
     * ones uploaded on this step.
     */
    public ArrayList<UploadAttachment> attachments = new ArrayList<>();

    public UploadLicenseType uploadLicenseType;

    /**
     * Each path starts as a fresh temporary file when a source is chosen and is replaced by the
     * chooser's path after an album pick.
     */
    public String mFrontImagePath;
    public String mBackImagePath;
    public String identity;

    /**
     * A one-based step number that selects licenses.get(index - 1) and the highlighted step in
     * mStepsLineView.
     */
    public int index;
    /**
     * The slot the open dialog or pending result targets.
     */
    public int mRequestCode;
    public Intent intent;

    /**
     * Set only after a picture is actually present for the slot; isUploadImage reads them to
     * enable the button.
     */
    public boolean isFrontImage = false;
    public boolean isBackImage = false;
    public boolean identityCardFlag = false;

    /**
     * The number of uploads still unanswered; it is reset to the real count on each submit.
     */
    public int imgCount = 2;   //上传图片的数量
    /**
     * The slot's path from before the last dialog choice, restored when the pick is cancelled.
     */
    private String mPreviousImagePath;
    /**
     * The size of attachments before this step's uploads, so a rollback removes only what they
     * added.
     */
    private int mBaseAttachmentCount;
    /**
     * Remembers that one upload of the current batch failed until the last callback arrives.
     */
    private boolean mUploadFailed;

    /**
     * Starts the next step by reusing the current extras and passing the accumulated attachment
     * list as a parcelable extra.
     */
    public static void actionActivity(Context context, Bundle bundle, ArrayList<UploadAttachment> attachments) {
        Intent intent = new Intent(context, UploadLicenseActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("attachments", attachments);
        context.startActivity(intent);
    }

    /**
     * Reads the attachments, parking lot JSON, licence codes and step number from the intent, then
     * adapts the labels, tips and visible slots to the current licence type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_license);
        initView();
        initListener();
        initReceiver();
        intent = getIntent();
        // Without this copy, later steps would lose the attachments uploaded on earlier screens.
        ArrayList<UploadAttachment> tmpAttachments = intent.getParcelableArrayListExtra("attachments");
        if (CollectionUtils.isNotEmpty(tmpAttachments)) {
            attachments.addAll(tmpAttachments);
        }
        // The identity number field is used only when the parking lot's identity card flag equals
        // the SUPPORT code.
        String json = intent.getStringExtra("json");
        if (!Utils.isNullString(json)) {
            mParkingLotDTO = GsonHelper.fromJson(json, ParkingLotDTO.class);
            identityCardFlag = mParkingLotDTO.getIdentityCardFlag() != null
                    && mParkingLotDTO.getIdentityCardFlag() == ParkingConfigFlag.SUPPORT.getCode();
        }
        // Builds the step labels from the licence codes; codes that fromCode does not recognise
        // get no step. A final completion label is then appended.
        licenses = getIntent().getStringArrayListExtra("licenses");
        for (String typeCode : licenses) {
            UploadLicenseType type = UploadLicenseType.fromCode(typeCode);
            if (null != type) {
                mTimeline.add(type.getName());
            }
        }
        mTimeline.add("完成");
        // With the default of 1, the first code in licenses is the type shown.
        index = intent.getIntExtra("index", 1);   //获取到index表示索引去哪个图标
        this.uploadLicenseType = UploadLicenseType.fromCode(licenses.get(index - 1));
        mStepsLineView.setup(mTimeline, index);
        // Hiding the progress line means a single standalone step, so the screen takes the type's
        // name as its title and the button reads as a submit.
        int progressVisible = intent.getIntExtra("progress_visible", View.VISIBLE);
        mStepsLineView.setVisibility(progressVisible);
        if (progressVisible == View.GONE) {
            setTitle(uploadLicenseType.getName());
            mBtnNextStep.setText("提交");
        }
        // Stays disabled until isUploadImage passes after a picture result.
        mBtnNextStep.setEnabled(false);

        if(this.uploadLicenseType == UploadLicenseType.IDENTITY && identityCardFlag){
            mEtIdentity.setVisibility(View.VISIBLE);
            mEtIdentity.setShowUnderView(mContentContainer);
        }else {
            mEtIdentity.setVisibility(View.GONE);
        }

        // Business licence and car photo take a single picture, so the back slot is hidden and the
        // front slot's layout weight is cleared.
        if (this.uploadLicenseType == UploadLicenseType.BUSINESS
                || this.uploadLicenseType == UploadLicenseType.CAR_PIC) {
            imgCount = 1;
            mBackContainer.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFrontContainer.getLayoutParams();
            layoutParams.weight = 0;
        }
        if (uploadLicenseType == UploadLicenseType.IDENTITY) {
            mTvFront.setText("正面照");
            mTvBack.setText("反面照");
            mTip.setText("请横向拍摄身份证正反面，证件边缘与取景框对齐，不要有阴影、反光及遮挡，确保照片清晰。");
        } else if (uploadLicenseType == UploadLicenseType.DRIVER) {
            mTvFront.setText("主页照");
            mTvBack.setText("副页照");
            mTip.setText("请横向拍摄驾驶证主页和副页，证件边缘与取景框对齐，不要有阴影、反光及遮挡，确保照片清晰。");
        } else if (uploadLicenseType == UploadLicenseType.BUSINESS) {
            mTvFront.setText("添加照片");
            mTip.setText("请复印所在企业的营业执照，加盖公章，在空白区域手写申请日期，并拍照上传，请确保照片清晰，不要有阴影、反光及遮挡。");
        } else if (uploadLicenseType == UploadLicenseType.DRIVING) {
            mTvFront.setText("主页照");
            mTvBack.setText("副页照");
            mTip.setText("请横向拍摄行驶证主页和副页，证件边缘与取景框对齐，不要有阴影、反光及遮挡，确保照片清晰。");
        } else if (uploadLicenseType == UploadLicenseType.CAR_PIC) {
            mTvFront.setText("添加相片");
            mTip.setText("应从车辆前方左侧45°角拍摄，车辆影像应占相片的三分之二，能清晰辨认车辆号牌、车身颜色及外观特征");
        }
        // Only the car photo step shows the extra tip layout; it is inflated fresh each time so
        // the container holds exactly one copy.
        if (uploadLicenseType == UploadLicenseType.CAR_PIC) {
            mllTipContent.setVisibility(View.VISIBLE);
            mllTipContent.removeAllViews();
            View tipView = LayoutInflater.from(this).inflate(R.layout.layout_park_upload_car_pic_tip, mllTipContent, false);
            mllTipContent.addView(tipView);
        } else {
            mllTipContent.setVisibility(View.GONE);
        }
    }

    /**
     * Both slot clicks record their slot in mRequestCode before showing their dialog, and each
     * dialog is built lazily once and then reused. The button validates and then starts the
     * uploads.
     */
    private void initListener() {
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                if (mFrontBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadLicenseActivity.this, items, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });
        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if (mBackBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadLicenseActivity.this, items, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });
        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A missing back picture blocks submission only for types that define a second
                // tip.
                if (Utils.isNullString(mFrontImagePath)) {
                    ToastManager.show(UploadLicenseActivity.this, uploadLicenseType.getTip1());
                    return;
                }
                if (!Utils.isNullString(uploadLicenseType.getTip2())
                        &&Utils.isNullString(mBackImagePath)) {
                    ToastManager.show(UploadLicenseActivity.this, uploadLicenseType.getTip2());
                    return;
                }
                // When the lot requires it, the identity number must be filled and, once trimmed
                // with all spaces removed, match the identity card pattern. For example, "1101
                // 0519 9001 0112 34" is checked as "110105199001011234".
                if (uploadLicenseType == UploadLicenseType.IDENTITY && identityCardFlag) {
                    identity = mEtIdentity.getText().toString();
                    if (Utils.isNullString(identity)) {
                        ToastManager.show(UploadLicenseActivity.this, "请输入身份证号码");
                        return;
                    }
                    identity = identity.trim().replace(" ", "");
                    if (!RegexMatchUtils.isIdentityCard(identity)) {
                        ToastManager.show(UploadLicenseActivity.this, "身份证号码格式有误");
                        return;
                    }
                }
                // Records where this step's attachments will start, so resetUploads can trim only
                // these.
                mBaseAttachmentCount = attachments.size();
                // Only the uploads sent are waited for: one when this type has no back image.
                imgCount = Utils.isNullString(mBackImagePath) ? 1 : 2;
                // The progress dialog stays up until the last upload callback or the parking card
                // request ends it.
                showProgress(UploadLicenseActivity.this.getString(R.string.uploading));
                // Each upload reports back through onUploadComplete or onUploadFailed on this
                // activity; the two requests run independently, so their answers can arrive in
                // either order.
                UploadRequest frontImageReq = new UploadRequest(UploadLicenseActivity.this, mFrontImagePath, UploadLicenseActivity.this);
                frontImageReq.setNeedCompress(false);
                frontImageReq.call();

                // The back image is uploaded only when there is one; a single-image type sends
                // the front image alone.
                if (imgCount == 2) {
                    UploadRequest backImageReq = new UploadRequest(UploadLicenseActivity.this, mBackImagePath, UploadLicenseActivity.this);
                    backImageReq.setNeedCompress(false);
                    backImageReq.call();
                }
            }
        });
    }

    /**
     * Registers the receiver that finishes this step when a submission succeeds; onDestroy removes
     * it.
     */
    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver,
                new IntentFilter(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }

    private void initView() {
        mContentContainer = (LinearLayout) findViewById(R.id.container);
        mFrontContainer = (LinearLayout) findViewById(R.id.front_container);
        mBackContainer = (LinearLayout) findViewById(R.id.back_container);
        mllTipContent = (LinearLayout) findViewById(R.id.ll_tip_content);
        mTvFront = (TextView) findViewById(R.id.tv_front);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mImgFront = (ImageView) findViewById(R.id.img_front);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mTip = (TextView) findViewById(R.id.tip);
        mBtnNextStep = (SubmitMaterialButton) findViewById(R.id.btn_next_step);
        mEtIdentity = (KeyboardEditText) findViewById(R.id.et_identity_card);
        mStepsLineView = (StepsLineView)findViewById(R.id.stepsline_view);

    }

    /**
     * Also shows the missing slot's tip whenever it returns false. For a two-picture type, picking
     * the front first therefore shows the back tip and leaves the button disabled.
     */
    private Boolean isUploadImage() {
        if (!isFrontImage) {
            ToastManager.show(UploadLicenseActivity.this, uploadLicenseType.getTip1());
            return false;
        }
        if (!Utils.isNullString(uploadLicenseType.getTip2()) && !isBackImage) {
            ToastManager.show(UploadLicenseActivity.this, uploadLicenseType.getTip2());
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        intent.putExtra("index", index--);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled pick puts back the path of the photo still shown.
            if (requestCode == REQUEST_CODE_FRONT_IMAGE || requestCode == FRONT_INDEX_ALBUM) {
                mFrontImagePath = mPreviousImagePath;
            } else if (requestCode == REQUEST_CODE_BACK_IMAGE || requestCode == BACK_INDEX_ALBUM) {
                mBackImagePath = mPreviousImagePath;
            }
            return;
        }

        // Camera captures come back with mRequestCode as their request code, so the INDEX_CAMERA
        // case (0) handles the front slot and INDEX_ALBUM (1) handles the back slot.
        switch (requestCode) {
            // The camera wrote to the temporary path chosen in the dialog; the slot counts as
            // filled only if that file now exists.
            case INDEX_CAMERA:
                if (!Utils.isNullString(mFrontImagePath)) {
                    if (new File(mFrontImagePath).exists()) {
                        isFrontImage = true;
                        mBtnNextStep.setEnabled(isUploadImage());
                        Bitmap bitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mFrontImagePath));
                        mImgFront.setImageBitmap(bitmap);
                        mImgFront.setVisibility(View.VISIBLE);
                        mTvFront.setVisibility(View.GONE);
                    }
                }
                break;
            // A back-slot camera capture, matched through the shared value 1.
            case INDEX_ALBUM:
                if (!Utils.isNullString(mBackImagePath)) {
                    if (new File(mBackImagePath).exists()) {
                        isBackImage = true;
                        mBtnNextStep.setEnabled(isUploadImage());
                        Bitmap bitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mBackImagePath));
                        mImgBack.setImageBitmap(bitmap);
                        mImgBack.setVisibility(View.VISIBLE);
                        mTvBack.setVisibility(View.GONE);
                    }
                }
                break;
            // The chooser returns a list of Image objects under "files"; only the first is used,
            // because one image was requested.
            case FRONT_INDEX_ALBUM:
                final ArrayList<Image> frontPaths = data.getParcelableArrayListExtra("files");
                if (CollectionUtils.isNotEmpty(frontPaths)) {
                    isFrontImage = true;
                    mBtnNextStep.setEnabled(isUploadImage());
                    // Replaces the temporary path set in the dialog with the chosen picture's
                    // path. Both pictures are decoded at display size before they are shown.
                    Image image = frontPaths.get(0);
                    mFrontImagePath = image.urlPath;
                    Bitmap bitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mFrontImagePath));
                    mImgFront.setImageBitmap(bitmap);
                    mImgFront.setVisibility(View.VISIBLE);
                    mTvFront.setVisibility(View.GONE);
                }
                break;
            case BACK_INDEX_ALBUM:
                final ArrayList<Image> backPaths = data.getParcelableArrayListExtra("files");
                if (CollectionUtils.isNotEmpty(backPaths)) {
                    isBackImage = true;
                    mBtnNextStep.setEnabled(isUploadImage());
                    Image image = backPaths.get(0);
                    mBackImagePath = image.urlPath;
                    Bitmap bitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mBackImagePath));
                    mImgBack.setImageBitmap(bitmap);
                    mImgBack.setVisibility(View.VISIBLE);
                    mTvBack.setVisibility(View.GONE);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Step labels built in onCreate, and the licence type codes in order, one per step.
     */
    public List<String> mTimeline = new ArrayList<>();
    public ArrayList<String> licenses;


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    /**
     * Finishes this step when any screen reports a successful submission through the local
     * broadcast.
     */
    public BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Handles a choice in either slot's dialog; the slot comes from mRequestCode, not from the
     * dialog instance.
     */
    public class AvatarListener implements BottomDialog.OnBottomDialogClickListener{
        private AvatarListener() {}

        @Override
        public void onClick(BottomDialogItem item) {
            // An item with this id returns before any path is changed.
            if (item.id == 65536) {
                return;
            }
            //拍照时保存用的临时文件
            File tempFile = FileManager.getTempFile(ModuleApplication.getContext(),
                    "parking_tmp_" + System.currentTimeMillis() + ".jpg");
            // A new temporary file path is given to the slot on every choice, even for the album,
            // where the chooser result replaces it later; a cancelled pick puts back the old one.
            mPreviousImagePath = mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath;
            // For the camera, the temporary file is where the capture is written; a missing
            // permission leaves this path set while the request is pending.
            switch (mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = tempFile.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = tempFile.toString();
                    break;
            }

            // When a permission is missing, request code 4 (camera) or 2 (storage) is sent, and
            // onPermissionGranted continues through PicturePicker instead of these intents.
            switch (item.id) {
                case INDEX_CAMERA:
                    //请求相机权限
                    if (!PermissionUtils.hasPermissionForCamera(UploadLicenseActivity.this)) {
                        PermissionUtils.requestPermissions(UploadLicenseActivity.this,
                                PermissionUtils.PERMISSION_CAMERA,
                                4);
                    } else {
                        // The output path is shared through FileProviderUtil rather than as a raw
                        // file path.
                        String path = mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath;
                        Intent camera_intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(UploadLicenseActivity.this, path));
                        startActivityForResult(camera_intent, mRequestCode);
                    }
                    break;
                //本地相册
                case INDEX_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(UploadLicenseActivity.this)) {
                        PermissionUtils.requestPermissions(UploadLicenseActivity.this,
                                PermissionUtils.PERMISSION_STORAGE,
                                2);
                    } else {
                        // The chooser is limited to one picture with no size limit, and the album
                        // request code encodes the slot.
                        Intent intent = new Intent(UploadLicenseActivity.this, ImageChooserActivity.class);
                        intent.putExtra("img_request_num", 1);
                        intent.putExtra("img_size_limit", Integer.MAX_VALUE);
                        startActivityForResult(intent, mRequestCode == REQUEST_CODE_FRONT_IMAGE? FRONT_INDEX_ALBUM: BACK_INDEX_ALBUM);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Matches the codes 4 and 2 sent from AvatarListener and resumes with PicturePicker for the
     * current slot, passing that slot's temporary path.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 4: {
                String path = mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath;
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA,
                        600, 400, 3, 2, path);
            }
            break;
            case 2: {
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM,
                        600, 400, 3, 2,
                        mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
            }
            break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    /**
     * PermissionUtils takes the results it recognises and calls back onPermissionGranted or
     * onPermissionDenied; any other results go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //申请停车卡
    public List<AttachmentDescriptor> mAttachmentDescriptors = new ArrayList<>();
    /**
     * Runs the parking card request through this activity's request execution. A success goes to
     * onRequestComplete, and an error rolls back this step.
     */
    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            UploadLicenseActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            UploadLicenseActivity.this.executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            // Restores the expected image count and this step's attachments so a failed submission
            // can be retried from the button.
            resetUploads();
            UploadLicenseActivity.this.hideProgress();
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        // Only the parking card request is sent through this handler in this class, so its
        // response reaches onRequestComplete.
        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            UploadLicenseActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent extra,
                                     int mRequestCode) {

        }
    };


    /**
     * Parsed from the "json" extra; its id identifies the lot in the parking card request.
     */
    public ParkingLotDTO mParkingLotDTO;

    /**
     * Finishes the application: it copies the returned flow case id into the extras, opens the
     * success screen, and broadcasts the finish notice. That broadcast closes this step and every
     * earlier one still registered.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        hideProgress();
        // The response is cast to the parking card response type, matching the request sent in
        // onUploadComplete.
        ParkingCardRequestDTO responseDto = ((RequestParkingCardRestResponse) response).getResponse();
        if (responseDto.getFlowCaseId() != null) {
            intent.putExtra("flowCaseId", responseDto.getFlowCaseId());
        }
        UploadSuccessActivity.actionActivity(UploadLicenseActivity.this, intent.getExtras());
        Intent local = new Intent(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER);
        LocalBroadcastManager.getInstance(UploadLicenseActivity.this).sendBroadcast(local);
        finish();
    }

    /**
     * Each successful upload appends one attachment tagged with this licence type's content type
     * code and counts imgCount down. When the count reaches zero, the batch either rolls back or
     * moves on.
     */
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response is handled as a failed upload.
        if(response == null){
            onUploadFailed(request, null);
            return;
        }
        String url = response.getResponse().getUrl();
        String uri = response.getResponse().getUri();
        UploadAttachment attachment = new UploadAttachment();
        attachment.type = this.uploadLicenseType.getContentType().getCode();
        attachment.url = url;
        attachment.uri = uri;
        attachments.add(attachment);
        // For example, with two uploads where the front fails first: onUploadFailed sets the flag
        // and leaves 1, then this success makes 0 and the rollback below removes both this step's
        // attachment and the error state.
        imgCount--;
        ELog.d(TAG, "imgCount:" + imgCount);
        if (imgCount == 0 && mUploadFailed) {
            resetUploads();
            hideProgress();
            return;
        }
        if (imgCount == 0) {
            index++;   //改变index去跳到下一个页面
            // index has just been incremented. With three licences, finishing step 2 gives 3,
            // which is below 4, so step 3 opens. Finishing step 3 gives 4, which fails the check,
            // so the application is submitted.
            if (index < this.licenses.size() + 1) {
                Intent intent = getIntent();
                if(uploadLicenseType == UploadLicenseType.IDENTITY && identityCardFlag){
                    intent.putExtra("identityCard", identity);
                }
                intent.putExtra("index", index);
                // The identity number and new index are written into the extras passed to the next
                // step, so the last step can send the identity card with the request.
                actionActivity(UploadLicenseActivity.this, intent.getExtras(), attachments);
            } else {
                // Every accumulated attachment, from all steps, becomes an image descriptor that
                // carries its licence type code as the information type.
                int length = attachments.size();
                for (int i = 0; i < length; i++) {
                    UploadAttachment uploadAttachment = attachments.get(i);
                    AttachmentDescriptor descriptor = new AttachmentDescriptor();
                    descriptor.setContentUri(uploadAttachment.uri);
                    descriptor.setContentUrl(uploadAttachment.url);
                    descriptor.setContentType(PostContentType.IMAGE.getCode());
                    descriptor.setInformationType(uploadAttachment.type);
                    mAttachmentDescriptors.add(descriptor);
                }
                //申请停车卡
                mHandler.requestParkingCard(mParkingLotDTO.getId(),
                        intent.getStringExtra("plateNumber"),
                        intent.getStringExtra("name"),
                        intent.getLongExtra("carSeriesId", 0),
                        intent.getStringExtra("carSeriesName"),
                        intent.getStringExtra("carBrand"),
                        intent.getStringExtra("carColor"),
                        intent.getStringExtra("cardTypeId"),
                        (Long) intent.getSerializableExtra("addressId"),
                        (Long) intent.getSerializableExtra("invoiceType"), mAttachmentDescriptors, intent.getStringExtra("identityCard"));

            }
            // Restores the counter and the step number so that this screen, still in the back
            // stack, can submit again with the same index.
            imgCount = 2;
            index--;   //恢复原来的值
        }
    }

    /**
     * A failed upload still counts toward imgCount, so the batch ends when both answers are in.
     * The last one to arrive rolls back and hides the progress.
     */
    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        mUploadFailed = true;
        imgCount--;
        if (imgCount == 0) {
            resetUploads();
            hideProgress();
        }
        ToastManager.show(this, R.string.upload_failed);
    }

    /**
     * Puts the counter back to its default, clears the failure flag, and drops the attachments and
     * descriptors added since the last submit, so the button can retry cleanly.
     */
    private void resetUploads() {
        imgCount = 2;
        mUploadFailed = false;
        // Clearing the subList view removes those entries from attachments itself; the entries
        // from earlier steps below mBaseAttachmentCount are kept.
        attachments.subList(mBaseAttachmentCount, attachments.size()).clear();
        mAttachmentDescriptors.clear();
    }
}
