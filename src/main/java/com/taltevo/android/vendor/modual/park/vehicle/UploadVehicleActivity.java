/*
 * Collects two images of a vehicle document, one per side, from the album or the camera, previews
 * them and uploads both, then submits a car verification request built from the uploads. The
 * fields come from a DTO passed in as JSON. mRequestCode records which side is being picked and is
 * shared by the dialog listener, the permission callbacks and onActivityResult. The two uploads
 * run side by side and feed a countdown, imgCount, plus the attachments list. When the countdown
 * reaches zero, mHandler sends the request. A response carrying a flow case id opens
 * ApplyCompleteActivity, posts an auditing-status event and closes this screen.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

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
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.AttestationStatusEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.AttachmentDescriptor;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;
import com.taltevo.rest.parking.ParkingCarVerificationType;
import com.taltevo.rest.parking.ParkingContentType;
import com.taltevo.rest.parking.ParkingRequestContentType;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UploadVehicleActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {
    public static final String TAG = UploadVehicleActivity.class.getSimpleName();
    /**
     * These codes select the side being picked and are also passed to PicturePicker as its request
     * code, so onActivityResult can tell which side's result came back.
     */
    public final static int REQUEST_CODE_FRONT_IMAGE= 0;
    public final static int REQUEST_CODE_BACK_IMAGE= 1;
    /**
     * Ids of the bottom dialog items, matched by item.id in AvatarListener.onClick.
     */
    public static final int INDEX_CAMERA = 0;
    public static final int INDEX_ALBUM = 1;
    /**
     * Set by a container click before its dialog shows, and read later by AvatarListener,
     * onPermissionGranted and the picker launch, so it must still name the right side when a
     * permission grant arrives.
     */
    public int mRequestCode;

    public LinearLayout mFrontContainer, mBackContainer;
    public TextView mTvFront,mTvBack;
    public ImageView mImgFront,mImgBack;
    public BottomDialog mFrontBottomDialog,mBackBottomDialog;

    /**
     * Each path is assigned when a dialog option is chosen, before the picker returns, and is the
     * file the picker is told to write to.
     */
    public String mFrontImagePath,mBackImagePath;
    public ParkingCarVerificationDTO mDTO;
    public SubmitMaterialButton mBtnConfirm;

    /**
     * Filled by onUploadComplete in callback arrival order; imgCount counts the uploads still
     * outstanding and starts at 2, one per side.
     */
    public ArrayList<AttachmentDescriptor> attachments =  new ArrayList<>();
    public int imgCount = 2;



    /**
     * The json extra is parsed in onCreate as a ParkingCarVerificationDTO, so callers must pass
     * that type's JSON.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, UploadVehicleActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_vehicle);
        String json = getIntent().getStringExtra("json");
        // mDTO supplies the lot, plate, owner and car fields sent once both uploads finish.
        mDTO = GsonHelper.fromJson(json, ParkingCarVerificationDTO.class);

        AppManager.addActivity(this);

        initView();
        initListener();

    }

    private void initView() {
        mFrontContainer = (LinearLayout) findViewById(R.id.front_container);
        mBackContainer = (LinearLayout) findViewById(R.id.back_container);

        mTvFront = (TextView) findViewById(R.id.tv_front);
        mTvBack = (TextView) findViewById(R.id.tv_back);

        mImgFront = (ImageView) findViewById(R.id.img_front);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_next_step);
    }

    private void initListener() {
        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;

                // The dialog is built lazily once and reused; both dialogs use an AvatarListener
                // that reads mRequestCode, so the side comes from the field set just above, not
                // from the dialog.
                if (null == mFrontBottomDialog) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadVehicleActivity.this, items, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;

                if (null == mBackBottomDialog) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadVehicleActivity.this, items, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });

        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {

                // Both sides must have a path before anything is uploaded; the first missing one
                // shows a toast and stops the submit.
                if (Utils.isNullString(mFrontImagePath)) {
                    ToastManager.show(UploadVehicleActivity.this, "请上传行驶证主页照");
                    return;
                }

                if (Utils.isNullString(mBackImagePath)) {
                    ToastManager.show(UploadVehicleActivity.this, "请上传行驶证副页照");
                    return;
                }

                showProgress(getString(R.string.uploading));

                // 重新提交时清除上一次的上传结果
                attachments.clear();
                imgCount = 2;

                // Both uploads start at once, uncompressed, and each reports to this activity
                // through onUploadComplete or onUploadFailed.
                UploadRequest request = new UploadRequest(UploadVehicleActivity.this, mFrontImagePath, UploadVehicleActivity.this);
                request.setNeedCompress(false);
                request.call();

                UploadRequest request2 = new UploadRequest(UploadVehicleActivity.this, mBackImagePath, UploadVehicleActivity.this);
                request2.setNeedCompress(false);
                request2.call();

            }
        });
    }




    public class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        private AvatarListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 为取消项
            if (item.id == 65536) {
                return;
            }

            // A new timestamped temp file is made for every choice, so picking again points the
            // side at a fresh file rather than overwriting the previous one.
            File face = FileManager.getTempFile(ModuleApplication.getContext(), "parking_tmp_"+System.currentTimeMillis()+".jpg");

            switch (mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = face.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = face.toString();
                    break;
                default:

                    break;
            }

            switch (item.id) {
                case INDEX_ALBUM:
                    // Without permission, the request code 2 routes the grant to the album case in
                    // onPermissionGranted, which relaunches the picker with the same arguments.
                    if (!PermissionUtils.hasPermissionForStorage(UploadVehicleActivity.this)) {
                        PermissionUtils.requestPermissions(
                                UploadVehicleActivity.this,
                                PermissionUtils.PERMISSION_STORAGE,
                                2);
                    } else {
                        // The picker receives mRequestCode and the chosen side's path, linking its
                        // result back to that side.
                        PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM,
                                600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                    }
                    break;
                case INDEX_CAMERA:
                    // Request code 4 routes a camera permission grant to the camera case in
                    // onPermissionGranted.
                    if (!PermissionUtils.hasPermissionForCamera(UploadVehicleActivity.this)) {
                        PermissionUtils.requestPermissions(
                                UploadVehicleActivity.this,
                                PermissionUtils.PERMISSION_CAMERA,
                                4);
                    } else {
                        PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA,
                                600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the preview as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_FRONT_IMAGE:
                // The file check skips the preview when the picker wrote nothing; the image is
                // decoded against the display size before being shown in place of the hint text.
                if (mFrontImagePath != null && new File(mFrontImagePath).exists()) {
                    Bitmap bitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mFrontImagePath));
                    mImgFront.setImageBitmap(bitmap);
                    mImgFront.setVisibility(View.VISIBLE);
                    mTvFront.setVisibility(View.GONE);
                }
                break;
            case REQUEST_CODE_BACK_IMAGE:
                if (mBackImagePath != null && new File(mBackImagePath).exists()) {
                    Bitmap bitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mBackImagePath));
                    mImgBack.setImageBitmap(bitmap);
                    mImgBack.setVisibility(View.VISIBLE);
                    mTvBack.setVisibility(View.GONE);
                }
                break;
            default:
                // Codes other than the two side codes go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the helper consumes the result it calls back through onPermissionGranted or
        // onPermissionDenied, so the base class is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Cases 2 and 4 are the request codes used for storage and camera in AvatarListener.
        switch (requestCode) {
            case 2:
                PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM,
                        600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
            case 4:
                PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA,
                        600, 400, 3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);

                break;
            default:
                break;
        }
    }


    @Override
    public void onPermissionDenied(int requestCode) {
        // requestCode is passed through to the helper's dialog along with the app name.
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides progress without counting down, so this round never reaches the
        // verification request.
        if (response == null) {
            hideProgress();
            return;
        }

        String url = response.getResponse().getUrl();
        String uri = response.getResponse().getUri();
        AttachmentDescriptor descriptor = new AttachmentDescriptor();
        // Both sides get the same information and content type; they differ only by uri and url.
        descriptor.setInformationType(ParkingRequestContentType.TRAVEL_LICENSE.getCode());
        descriptor.setContentType(ParkingContentType.IMAGE.getCode());
        descriptor.setContentUri(uri);
        descriptor.setContentUrl(url);

        attachments.add(descriptor);

        // Starting at 2, the first completed upload leaves 1 and the second leaves 0, which
        // triggers the request below.
        imgCount = imgCount-1;

        ELog.d(TAG, "imgCount:"+imgCount );
        //所有图片上传完成
        if (imgCount == 0) {

            // The attachments list holds both descriptors at this point; the request is sent with
            // the AUTHORIZED verification type.
            mHandler.requestCarVerification(mDTO.getParkingLotId(), mDTO.getPlateNumber(),mDTO.getPlateOwnerName(), attachments, ParkingCarVerificationType.AUTHORIZED.getCode(),
                    mDTO.getCarBrand(),mDTO.getCarSerieName(), mDTO.getCarSerieId());
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // Only progress and a toast change here; attachments and imgCount are reset on the next
        // confirm click.
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }

    /**
     * Routes requests through the activity's executeRequest and maps their lifecycle onto the
     * confirm button and progress dialog.
     */
    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String msg) {
            // Puts the button in the same state used for DONE and QUIT and returns false after
            // hiding progress.
            mBtnConfirm.updateState(1);
            hideProgress();
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // RUNNING sets the button to state 2; DONE and QUIT restore state 1, hide progress and
            // reset imgCount to 2 so a later submit counts down from both sides again.
            switch (state) {
                case RUNNING:
                    mBtnConfirm.updateState(2);
                    break;
                case DONE:
                case QUIT:
                    mBtnConfirm.updateState(1);
                    hideProgress();
                    imgCount = 2;
                    break;
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener resultListener, Intent intent, int ResultCode) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is cast to RequestCarVerificationRestResponse, the response type of the
        // only request this handler sends; without a flow case id, nothing further happens and the
        // screen stays open.
        ParkingCarVerificationDTO dto = ((RequestCarVerificationRestResponse) response).getResponse();
        if (dto != null && dto.getFlowCaseId() != null) {
            ApplyCompleteActivity.actionActivity(this, dto.getFlowCaseId());
            //发送认证状态event
            AttestationStatusEvent event = new AttestationStatusEvent(ParkingCarVerificationStatus.AUDITING.getCode());
            EventBus.getDefault().post(event);

            finish();
        }

    }

}
