/*
 * Collects photos of both pages of a driving licence, uploads them, and then submits the whole
 * parking-card application, using attachments from earlier steps and fields from the intent
 * extras. Tapping a page container opens a bottom dialog. AvatarListener then gives that page a
 * fresh temp file path and starts the camera or album picker, asking for permission first when it
 * is missing, and onActivityResult either shows the picked image or restores the old path. The
 * next-step button starts two uploads whose callbacks share imgCount, mUploadFailed and the
 * attachments list. Only when both succeed does mHandler send the application; its completion
 * opens UploadSuccessActivity, broadcasts a finish notice and closes this screen.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.constant.Constant;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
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
import com.taltevo.rest.parking.ParkingRequestContentType;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own permission listener and upload callback, so both uploads and both permission
 * requests report back to this same instance.
 */
public class UploadDriverLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {

    public static final String TAG = UploadDriverLicenseActivity.class.getSimpleName();
    
    public StepsLineView mStepsLineView;
    public SubmitMaterialButton mBtnNextStep;
    public LinearLayout mFrontContainer;
    public LinearLayout mBackContainer;
    public TextView mTvFront;
    public TextView mTvBack;
    public ImageView mImgFront;
    public ImageView mImgBack;
    /**
     * Filled only when both uploads succeed, with one descriptor per entry of attachments, and
     * sent with the application; resetUploads empties it.
     */
    public List<AttachmentDescriptor> mAttachmentDescriptors = new ArrayList<>();
    /**
     * onCreate replaces this empty list with the one passed in by actionActivity, and each
     * successful upload on this screen adds one entry to it.
     */
    public ArrayList<UploadAttachment> attachments = new ArrayList<>();
    public static final int INDEX_CAMERA = 0;
    public static final int INDEX_ALBUM = 1;
    /**
     * Also passed to PicturePicker as the activity request code, so onActivityResult can tell
     * which page a result belongs to.
     */
    public static final int REQUEST_CODE_FRONT_IMAGE = 0;
    public static final int REQUEST_CODE_BACK_IMAGE = 1;
    /**
     * Set to a new temp file path before each pick; a null or empty value blocks the next step.
     */
    public String mFrontImagePath;
    public String mBackImagePath;
    public ParkingLotDTO mParkingLotDTO;
    /**
     * Counted from one, this matches the 驾驶证 entry of mTimeline: 3 of 4 entries, or 4 of 5 when
     * onCreate adds the business-licence step.
     */
    public int mCurrent = 3;
    public List<String> mTimeline = new ArrayList<>();
    /**
     * Uploads still waiting for a callback; each success or failure takes one off, and the pair is
     * settled when this reaches 0.
     */
    public int imgCount = 2;
    public Intent intent;
    /**
     * Tells which page the current dialog and picker flow is for; AvatarListener and
     * onPermissionGranted both read it, so it must be set before a dialog is shown.
     */
    public int mRequestCode;
    /**
     * Path of the page being replaced, kept so that a cancelled pick can restore it.
     */
    private String mPreviousImagePath;
    /**
     * Size of attachments before this screen's uploads begin, which is the point resetUploads
     * trims back to.
     */
    private int mBaseAttachmentCount;
    /**
     * Remembers that one upload of the current pair failed, so a later success of the other one
     * does not submit the application.
     */
    private boolean mUploadFailed;

    public BottomDialog mFrontBottomDialog;

    public BottomDialog mBackBottomDialog;

    private void initListener(){
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Set before show() because AvatarListener branches on this value, not on which
                // dialog was clicked.
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                // Each page's dialog is built on the first tap and reused on later taps.
                if(mFrontBottomDialog == null){
                    ArrayList<BottomDialogItem> items = new ArrayList<>();

                    //添加选项
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog =  new BottomDialog(UploadDriverLicenseActivity.this, items, new AvatarListener());
                }
                mFrontBottomDialog.show();

            }
        });
        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if(mBackBottomDialog == null){
                    ArrayList<BottomDialogItem> items = new ArrayList<>();

                    //添加选项
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog =  new BottomDialog(UploadDriverLicenseActivity.this, items, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });
        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Both pages need a chosen path before anything is uploaded; the toast names the
                // missing page.
                if(Utils.isNullString(mFrontImagePath)){
                    ToastManager.show(UploadDriverLicenseActivity.this, "请上传驾驶证主页照");
                    return;
                }
                if(Utils.isNullString(mBackImagePath)){
                    ToastManager.show(UploadDriverLicenseActivity.this, "请上传驾驶证副页照");
                    return;
                }
                // Recorded before the uploads start, so a failed pair can be removed from
                // attachments without touching entries from earlier steps.
                mBaseAttachmentCount = attachments.size();
                showProgress(getString(R.string.uploading));
                // Both uploads start at once without waiting for each other; their callbacks can
                // arrive in either order and are joined through imgCount.
                UploadRequest uploadRequest = new UploadRequest(UploadDriverLicenseActivity.this, mFrontImagePath, UploadDriverLicenseActivity.this);
                uploadRequest.setNeedCompress(false);
                uploadRequest.call();

                uploadRequest = new UploadRequest(UploadDriverLicenseActivity.this, mBackImagePath, UploadDriverLicenseActivity.this);
                uploadRequest.setNeedCompress(false);
                uploadRequest.call();

            }
        });
    }

    private void initView(){
        mFrontContainer = findViewById(R.id.front_container);
        mBackContainer = findViewById(R.id.back_container);
        mTvFront = findViewById(R.id.tv_front);
        mTvBack = findViewById(R.id.tv_back);
        mImgFront = findViewById(R.id.img_front);
        mImgBack = findViewById(R.id.img_back);
        mBtnNextStep = findViewById(R.id.btn_next_step);
        mStepsLineView = (StepsLineView) findViewById(R.id.stepsline_view);
    }


    /**
     * Starts this screen with the caller's extras, which are read later: the parking-lot "json"
     * and the applicant fields used when submitting. The attachments gathered so far go under
     * "attachments".
     */
    public static void actionActivity(Context context, Bundle bundle, ArrayList<UploadAttachment> attachments){
        Intent intent = new Intent(context, UploadDriverLicenseActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("attachments", attachments);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_driver_license);
        initView();
        initListener();
        intent = getIntent();
        // Replaces the empty list from the field initializer with the caller's attachments.
        attachments = intent.getParcelableArrayListExtra("attachments");
        mParkingLotDTO = GsonHelper.fromJson(intent.getStringExtra("json"), ParkingLotDTO.class);
        // The business-licence step appears only when the lot's flag equals SUPPORT, and it also
        // moves the current position one step later.
        if(mParkingLotDTO.getBusinessLicenseFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode()){
            mCurrent += 1;
            mTimeline.add("营业执照");
        }
        mTimeline.add("身份证");
        mTimeline.add("行驶证");
        mTimeline.add("驾驶证");
        mTimeline.add("完成");
        mStepsLineView.setup(mTimeline, mCurrent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns here, including results for other request codes,
        // which then never reach super.
        if (Activity.RESULT_OK != resultCode) {
            // A cancelled pick puts back the path of the photo still shown.
            if (requestCode == REQUEST_CODE_FRONT_IMAGE) {
                mFrontImagePath = mPreviousImagePath;
            } else if (requestCode == REQUEST_CODE_BACK_IMAGE) {
                mBackImagePath = mPreviousImagePath;
            }
            return;
        }
        switch (requestCode){
            case REQUEST_CODE_FRONT_IMAGE:
                // The file's existence is checked because its path was assigned before the picker
                // ran; the image is decoded within the display width and height.
                if(mFrontImagePath != null && new File(mFrontImagePath).exists()){
                    Bitmap bitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mFrontImagePath));
                    mImgFront.setImageBitmap(bitmap);
                    mImgFront.setVisibility(View.VISIBLE);
                    mTvFront.setVisibility(View.GONE);
                }
                break;
            case REQUEST_CODE_BACK_IMAGE:
                if(mBackImagePath != null && new File(mBackImagePath).exists()){
                    Bitmap bitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mBackImagePath));
                    mImgBack.setImageBitmap(bitmap);
                    mImgBack.setVisibility(View.VISIBLE);
                    mTvBack.setVisibility(View.GONE);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)){
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes 2 and 4 match the requestPermissions calls in AvatarListener; once permission is
        // granted, the picker opens for the same page with the temp path already assigned.
        switch (requestCode){
            case 2: // storage permission request
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
            case 4: // camera permission request
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    /**
     * Handles a choice from either page's dialog, taking the page from mRequestCode.
     */
    public class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        private AvatarListener() {}

        @Override
        public void onClick(BottomDialogItem item) {
            int id = item.id;
            // invalid item
            if (id == 65536) {
                return;
            }

            // A timestamped name gives each pick its own temp file.
            File file = FileManager.getTempFile(ModuleApplication.getContext(), "parking_tmp_"+System.currentTimeMillis()+".jpg");
            // Saved before the page's path is overwritten, so onActivityResult can put it back if
            // the pick is cancelled.
            mPreviousImagePath = mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath;
            switch (mRequestCode){
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = file.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = file.toString();
                    break;
                default:
                    break;
            }
            // Without the permission, this only sends the request; onPermissionGranted opens the
            // picker once it is granted.
            if (id == INDEX_CAMERA) {
                if (!PermissionUtils.hasPermissionForCamera(UploadDriverLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadDriverLicenseActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                } else {
                    PicturePicker.action(UploadDriverLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            } else if (id == INDEX_ALBUM) {
                if (!PermissionUtils.hasPermissionForStorage(UploadDriverLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadDriverLicenseActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                } else {
                    PicturePicker.action(UploadDriverLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            }
        }
    }

    /**
     * Sends requests through the activity's executeRequest and executeCancel, and reports the
     * parking-card submission back through onComplete and onError. The progress hooks are empty
     * because the activity shows and hides its own progress.
     */
    public ParkHandler mHandler = new ParkHandler(this) {


        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            // Resets the pending-upload counter and this screen's attachments so a later tap on
            // the next-step button can count two fresh uploads again.
            resetUploads();
            UploadDriverLicenseActivity.this.hideProgress();
            return false;
        }

        @Override
        public void progressShow() {}

        @Override
        public void progressHide() {}

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            UploadDriverLicenseActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener l, Intent intent, int requestCode) {}

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void call(Request request) {
            UploadDriverLicenseActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            UploadDriverLicenseActivity.this.executeCancel(request);
        }
    };

    /**
     * Returns the screen to its state before the next-step tap: two pending uploads, no failure,
     * and attachments cut back to mBaseAttachmentCount. For example, with 3 attachments passed in
     * and one successful upload, the entry at index 3 is removed.
     */
    private void resetUploads() {
        imgCount = 2;
        mUploadFailed = false;
        attachments.subList(mBaseAttachmentCount, attachments.size()).clear();
        mAttachmentDescriptors.clear();
    }

    /**
     * Only the submission reports completion through mHandler, so the response is cast to
     * RequestParkingCardRestResponse. When present, the flow case id is added to this screen's
     * intent, so UploadSuccessActivity receives it along with the other extras.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        hideProgress();
        ParkingCardRequestDTO parkingCardRequestDTO = ((RequestParkingCardRestResponse)response).getResponse();
        if(parkingCardRequestDTO.getFlowCaseId() != null){
            intent.putExtra("flowCaseId", parkingCardRequestDTO.getFlowCaseId());
        }
        UploadSuccessActivity.actionActivity(this, intent.getExtras());
        // Sent through LocalBroadcastManager, so only receivers registered in this app for
        // EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER get it.
        Intent intentSucess = new Intent(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentSucess);
        finish();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response is handled as a failed upload.
        if(null == response){
            onUploadFailed(request, null);
            return;
        }
        String url = response.getResponse().getUrl();
        String uri = response.getResponse().getUri();
        UploadAttachment uploadAttachment = new UploadAttachment();
        // Both pages get the same driving-licence type and nothing records which page an entry
        // came from; their order follows the order in which the uploads complete.
        uploadAttachment.type = ParkingRequestContentType.DRIVING_LICENSE.getCode();
        uploadAttachment.url = url;
        uploadAttachment.uri = uri;
        attachments.add(uploadAttachment);

        // Starting from 2, the first callback leaves 1 and the second leaves 0, whichever upload
        // finishes first.
        --imgCount;
        ELog.d(TAG, "imgCount:"+imgCount);
        // If the other upload already failed, this success is thrown away with the rest of the
        // pair instead of being submitted.
        if(imgCount == 0 && mUploadFailed){
            resetUploads();
            hideProgress();
            return;
        }
        if(imgCount == 0){
            // Describes every attachment, including those passed in from earlier steps, each as an
            // image whose information type is the attachment's own type.
            for (int i = 0, size = attachments.size(); i < size; i++) {
                UploadAttachment attachment = attachments.get(i);
                AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
                attachmentDescriptor.setContentUri(attachment.uri);
                attachmentDescriptor.setContentUrl(attachment.url);
                attachmentDescriptor.setContentType(PostContentType.IMAGE.getCode());
                attachmentDescriptor.setInformationType(attachment.type);
                mAttachmentDescriptors.add(attachmentDescriptor);
            }
            // Applicant fields come from the intent extras: carSeriesId defaults to 0, and
            // addressId and invoiceType are read as nullable Long values.
            mHandler.requestParkingCard(mParkingLotDTO.getId(),
                    intent.getStringExtra("plateNumber"),
                    intent.getStringExtra("name"),
                    intent.getLongExtra("carSeriesId", 0L),
                    intent.getStringExtra("carSeriesName"),
                    intent.getStringExtra("carBrand"),
                    intent.getStringExtra("carColor"),
                    intent.getStringExtra("cardTypeId"),
                    (Long) intent.getSerializableExtra("addressId"),
                    (Long)intent.getSerializableExtra("invoiceType"),
                    mAttachmentDescriptors,
                    intent.getStringExtra("identityCard"));
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String reason) {
        // The pair is marked as failed before the count check, so a success that finishes later
        // also ends in resetUploads. For example, if the front fails (imgCount 1) and then the
        // back fails (0), the reset runs after the second failure. The toast shows for each
        // failure, even while the other upload is still pending.
        mUploadFailed = true;
        --imgCount;
        if(imgCount == 0){
            resetUploads();
            hideProgress();
        }
        ToastManager.show(UploadDriverLicenseActivity.this, R.string.upload_failed);
    }
}
