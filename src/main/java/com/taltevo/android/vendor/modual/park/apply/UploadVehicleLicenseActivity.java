/*
 * Collects photos of both sides of a vehicle license, uploads them and hands the growing
 * attachment list on to UploadDriverLicenseActivity. onCreate takes the attachment list and a
 * ParkingLotDTO JSON from the launching intent and builds the step labels. Tapping a photo area
 * records the side in mRequestCode and opens a bottom dialog whose AvatarListener reserves a temp
 * file path, checks permission and starts PicturePicker. onActivityResult then shows the picked
 * file or puts back the previous path. The next-step button starts two uploads, and the shared
 * imgCount, mUploadFailed and mBaseAttachmentCount fields let the callbacks decide, after both
 * have answered, whether to move on or roll back.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.taltevo.android.vendor.modual.park.constant.Constant;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
import com.taltevo.android.vendor.modual.park.widget.StepsLineView;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestContentType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadVehicleLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {

    public static final String TAG = UploadVehicleLicenseActivity.class.getSimpleName();

    /**
     * Replaced in onCreate by the list from the launching intent. Each successful upload appends
     * one entry to it, and the list is forwarded to the next step.
     */
    public ArrayList<UploadAttachment> attachments = new ArrayList<>();
    /**
     * Number of uploads in the current round that have not yet answered. It starts at 2, is
     * lowered by both success and failure, and is set back to 2 when a round ends.
     */
    public int imgCount = 2;
    /**
     * Path held by the side being replaced when the last pick started. onActivityResult restores
     * it if that pick is cancelled.
     */
    private String mPreviousImagePath;
    /**
     * Size of attachments when the current upload round began, so a failed round can remove only
     * the entries it added.
     */
    private int mBaseAttachmentCount;
    /**
     * Set by any failed upload in the round and cleared again by resetUploads.
     */
    private boolean mUploadFailed;

    public LinearLayout mFrontContainer;
    public LinearLayout mBackContainer;
    public TextView mTvFront;
    public TextView mTvBack;
    public ImageView mImgFront;
    public ImageView mImgBack;
    public SubmitMaterialButton mBtnNextStep;
    public StepsLineView mStepsLineView;
    /**
     * Index handed to StepsLineView. It is raised by one when the business license label is put in
     * front, so it moves along with the labels after it.
     */
    public int mCurrent = 2;
    public List<String> mTimeline = new ArrayList<>();

    public String mFrontImagePath;
    public String mBackImagePath;

    public static final int REQUEST_CODE_FRONT_IMAGE = 0;
    public static final int REQUEST_CODE_BACK_IMAGE = 1;

    public BottomDialog mFrontBottomDialog;
    public BottomDialog mBackBottomDialog;

    /**
     * Side currently being picked. Both dialogs share this field, and it is read by
     * AvatarListener, onPermissionGranted and as the picker's request code.
     */
    public int mRequestCode;

    public static final int INDEX_CAMERA = 0;
    public static final int INDEX_ALBUM = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_vehicle_license);

        initView();
        initListener();
        initReceiver();

        Intent intent = getIntent();
        // Overwrites the empty list the field started with.
        attachments = intent.getParcelableArrayListExtra("attachments");

        ParkingLotDTO parkingLotDTO = GsonHelper.fromJson(intent.getStringExtra("json"), ParkingLotDTO.class);
        Byte businessLicenseFlag = parkingLotDTO.getBusinessLicenseFlag();
        // The extra label goes first. Without it the view gets four labels and index 2; with it,
        // five labels and index 3.
        if (businessLicenseFlag.byteValue() == ParkingConfigFlag.SUPPORT.getCode()) {
            mCurrent++;
            mTimeline.add("营业执照");
        }

        mTimeline.add("身份证");
        mTimeline.add("行驶证");
        mTimeline.add("驾驶证");
        mTimeline.add("完成");

        mStepsLineView.setup(mTimeline, mCurrent);

    }

    private void initListener() {

        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Set before the dialog opens, so every later step of the pick knows which side it
                // is filling.
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;

                // The dialog is built on the first tap and reused after that.
                if(mFrontBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog= new BottomDialog(UploadVehicleLicenseActivity.this, items, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;

                if(mBackBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog= new BottomDialog(UploadVehicleLicenseActivity.this, items, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });

        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (Utils.isNullString(mFrontImagePath)) {
                    ToastManager.show(UploadVehicleLicenseActivity.this, "请上传行驶证主页照");
                    return;
                }
                if (Utils.isNullString(mBackImagePath)) {
                    ToastManager.show(UploadVehicleLicenseActivity.this, "请上传行驶证副页照");
                    return;
                }

                // For example, with 3 attachments passed in, the base is 3. A round that fails
                // after one success trims the list back to 3 entries.
                mBaseAttachmentCount = attachments.size();
                mBtnNextStep.updateState(2);
                // Each request answers through onUploadComplete or onUploadFailed on this
                // activity. imgCount counts those answers, not the order they arrive in.
                UploadRequest request = new UploadRequest(UploadVehicleLicenseActivity.this, mFrontImagePath, UploadVehicleLicenseActivity.this);
                request.setNeedCompress(false);
                request.call();

                UploadRequest request2 = new UploadRequest(UploadVehicleLicenseActivity.this, mBackImagePath, UploadVehicleLicenseActivity.this);
                request2.setNeedCompress(false);
                request2.call();
            }
        });
    }

    /**
     * 注册广播
     */
    private void initReceiver() {
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }

    private void initView() {
        mFrontContainer = (LinearLayout) findViewById(R.id.front_container);
        mBackContainer = (LinearLayout) findViewById(R.id.back_container);
        mTvFront = (TextView) findViewById(R.id.tv_front);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mImgFront = (ImageView) findViewById(R.id.img_front);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mBtnNextStep = (SubmitMaterialButton) findViewById(R.id.btn_next_step);
        mStepsLineView = (StepsLineView) findViewById(R.id.stepsline_view);
    }

    /**
     * The bundle must carry the "json" extra that onCreate parses. All of these extras are later
     * passed on unchanged to UploadDriverLicenseActivity.
     */
    public static void actionActivity(Context context, Bundle bundle, ArrayList<UploadAttachment> attachments) {
        Intent intent = new Intent(context, UploadVehicleLicenseActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("attachments", attachments);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != RESULT_OK) {
            // A cancelled pick puts back the path of the photo still shown.
            if (requestCode == REQUEST_CODE_FRONT_IMAGE) {
                mFrontImagePath = mPreviousImagePath;
            } else if (requestCode == REQUEST_CODE_BACK_IMAGE) {
                mBackImagePath = mPreviousImagePath;
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_FRONT_IMAGE:
                // Only a file that exists is shown, decoded to fit the display size. Otherwise the
                // placeholder text stays visible.
                if (mFrontImagePath != null && new File(mFrontImagePath).exists()) {
                    Bitmap b1 = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mFrontImagePath));
                    mImgFront.setImageBitmap(b1);
                    mImgFront.setVisibility(View.VISIBLE);
                    mTvFront.setVisibility(View.GONE);
                }
                break;

            case REQUEST_CODE_BACK_IMAGE:
                if (mBackImagePath != null && new File(mBackImagePath).exists()) {
                    Bitmap b2 = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mBackImagePath));
                    mImgBack.setImageBitmap(b2);
                    mImgBack.setVisibility(View.VISIBLE);
                    mTvBack.setVisibility(View.GONE);
                }
                break;
            default:
                // Request codes other than the two photo sides are passed on to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    /**
     * Any local broadcast on the upload-finish action closes this screen.
     */
    public BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        private AvatarListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            // An item with this id ends the click before any path is changed.
            if (item.id == 65536) {
                return;
            }

            // A new temp file name is made on every pick, and the path is stored before the picker
            // opens so onActivityResult can check that the file exists. A cancelled pick puts
            // back the path kept here.
            File file = FileManager.getTempFile(ModuleApplication.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");
            mPreviousImagePath = mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath;
            switch (mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = file.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = file.toString();
                    break;
            }
            switch (item.id) {
                case INDEX_CAMERA:
                    if (!PermissionUtils.hasPermissionForCamera(UploadVehicleLicenseActivity.this)) {
                        // Request codes 4 (camera) and 2 (album) are the ones onPermissionGranted
                        // switches on to resume the same pick.
                        PermissionUtils.requestPermissions(UploadVehicleLicenseActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                    } else {
                        PicturePicker.action(UploadVehicleLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mRequestCode==REQUEST_CODE_FRONT_IMAGE?mFrontImagePath:mBackImagePath);
                    }
                    break;
                case INDEX_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(UploadVehicleLicenseActivity.this)) {
                        PermissionUtils.requestPermissions(UploadVehicleLicenseActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                    } else {
                        PicturePicker.action(UploadVehicleLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mRequestCode==REQUEST_CODE_FRONT_IMAGE?mFrontImagePath:mBackImagePath);
                    }
                    break;
            }

        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Resumes the pick that was waiting on permission, using the side and temp path recorded
        // before the request.
        switch (requestCode) {
            case 2:
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mRequestCode==REQUEST_CODE_FRONT_IMAGE?mFrontImagePath:mBackImagePath);
                break;
            case 4:
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400, 3, 2, mRequestCode==REQUEST_CODE_FRONT_IMAGE?mFrontImagePath:mBackImagePath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils reports the result as handled, the base activity does not see it.
        if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response is handled as a failed upload.
        if(response == null) {
            onUploadFailed(request, null);
            return;
        }
        // The response is read as always holding a nested result with both url and uri.
        String url = response.getResponse().getUrl();
        String uri = response.getResponse().getUri();

        UploadAttachment attachment = new UploadAttachment();
        // Both sides are tagged with the same travel license type, so the two entries differ only
        // in url and uri.
        attachment.type = ParkingRequestContentType.TRAVEL_LICENSE.getCode();
        attachment.url = url;
        attachment.uri = uri;
        attachments.add(attachment);

        imgCount --;
        ELog.d(TAG, "imgCount:" + imgCount);
        // The round can end on a success after an earlier failure. For example: back fails
        // (imgCount 1, flag set), then front succeeds (imgCount 0). The round is rolled back and
        // the front entry just added is removed.
        if (imgCount == 0 && mUploadFailed) {
            resetUploads();
            mBtnNextStep.updateState(1);
            return;
        }
        // Both uploads succeeded. The two new entries stay in attachments and go to the next step
        // together with this screen's extras.
        if (imgCount == 0) {
            UploadDriverLicenseActivity.actionActivity(this, getIntent().getExtras(), attachments);

            imgCount = 2;
        }

    }

    @Override
    public void onUploadFailed(UploadRequest request, String result) {
        // A failure counts as an answer; once both uploads have answered, the button and this
        // submit's count and attachments are reset for a retry.
        mUploadFailed = true;
        --imgCount;
        if (imgCount == 0) {
            resetUploads();
            mBtnNextStep.updateState(1);
        }
        // Shown once for each failed upload, so two failures in one round show it twice.
        ToastManager.show(this, R.string.upload_failed);
    }

    private void resetUploads() {
        imgCount = 2;
        mUploadFailed = false;
        // This clears the range from the base count to the end. With a base of 3 and a size of 4,
        // only index 3 is removed and entries passed in from earlier steps are kept.
        attachments.subList(mBaseAttachmentCount, attachments.size()).clear();
    }

}
