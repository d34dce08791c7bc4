/*
 * Lets the user attach a proof picture to a family record by choosing one from the album or taking
 * one with the camera, previewing it, uploading the file, and sending the uploaded URI to the
 * server. Tapping the add label or the preview opens a bottom dialog, and the choice made there
 * starts the album picker or the camera. onActivityResult stores the chosen path in mPicPath,
 * shows a thumbnail and refreshes the label. The submit menu item calls upload, whose completion
 * callback calls submit. The success callback of the update request then shows a toast and
 * finishes the host. The family id comes from the arguments set by action, and the camera target
 * path is kept in saved instance state.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.address.rest.UpdateFamilyInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.ParamType;
import com.taltevo.rest.family.UpdateFamilyInfoCommand;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传身份验证图片
 */
public class AddressIdentifyAccFragment extends BaseFragment implements RestCallback, UploadRestCallback {

    /**
     * Argument key for the family whose record is updated. action writes it and onCreateView reads
     * it.
     */
    public static final String KEY_FAMILY_ID = "family_id";

    public ImageView imgBill;
    public TextView tvAdd;
    public long mFamilyId;

    public BottomDialog mPicBottomDialog;
    public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The bottom dialog is built on the first tap and reused after that. Its item ids,
            // album then camera, decide the branch taken in AttachMediaChoosenListener.
            if (v.getId() == R.id.tv_add || v.getId() == R.id.img_bill) {
                if (mPicBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    mPicBottomDialog = new BottomDialog(getActivity(), items, mAttachMediaChoosenListener);
                }
                mPicBottomDialog.show();
            } else if (v.getId() == R.id.btn_submit) {
                if (TextUtils.isEmpty(mPicPath)) {
                    ToastManager.showToastShort(getActivity(), R.string.toast_address_acc_choose_picture);
                } else {
                    upload();
                }
            }
        }
    };
    /**
     * The submit actions refuse to upload while this is empty. It is set only by a camera or album
     * result.
     */
    public String mPicPath;//图片源

    /**
     * Capture target handed to the camera; it becomes mPicPath only once a picture is taken.
     */
    private String mCameraPath;

    /**
     * Ids of the bottom dialog items. ATTACH_CANCEL is not among the items the click listener
     * builds.
     */
    public static final int ATTACH_CAMERA = 0;
    public static final int ATTACH_ALBUM = 1;
    public static final int ATTACH_CANCEL = 2;

    /**
     * onActivityResult checks these request codes and throws for any other code that reaches it.
     */
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;


    /**
     * Starts the screen in FragmentLaunch with the family id stored under KEY_FAMILY_ID, the key
     * onCreateView reads from its arguments.
     */
    public static void action(Context context, long familyId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", AddressIdentifyAccFragment.class.getName());
        intent.putExtra(KEY_FAMILY_ID, familyId);
        context.startActivity(intent);
    }

    public AddressIdentifyAccFragment() {
        super();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_identify, container, false);
        setTitle(R.string.address_identify_acc);
        imgBill = (ImageView) view.findViewById(R.id.img_bill);
        tvAdd = (TextView) view.findViewById(R.id.tv_add);
        // If the arguments hold no family id, this reads 0.
        mFamilyId = getArguments().getLong(KEY_FAMILY_ID);
        imgBill.setOnClickListener(mMildClickListener);
        tvAdd.setOnClickListener(mMildClickListener);
        // Restores the camera target so that a capture finishing after the fragment is recreated
        // still resolves to the right file.
        if (savedInstanceState != null) {
            mCameraPath = savedInstanceState.getString("camera_path");
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreateView, which uses the same "camera_path" key.
        outState.putString("camera_path", mCameraPath);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            // An empty path shows a toast and returns false without uploading. Otherwise the
            // upload starts and the item still goes on to the base handler.
            if (TextUtils.isEmpty(mPicPath)) {
                ToastManager.showToastShort(getActivity(), R.string.toast_address_acc_choose_picture);
                return false;
            }
            upload();
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * 根据结果更新界面
     */
    private void updateUI() {
        // The label is chosen from its own current text: an empty label gets the upload text, and
        // any other text is replaced with the change text.
        if (TextUtils.isEmpty(tvAdd.getText())) {
            tvAdd.setText(R.string.upload_picture);
        } else {
            tvAdd.setText(R.string.change_picture);
        }
    }

    /**
     * Acts on the chosen bottom dialog item by id. ATTACH_CANCEL and unknown ids start nothing.
     */
    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener{

        private AttachMediaChoosenListener() {}

        @Override
        public void onClick(BottomDialogItem bottomDialogItem)
        {
            switch (bottomDialogItem.id)
            {
                case ATTACH_CANCEL: {
                    return;
                }

                case ATTACH_CAMERA:
                    // The capture path is set before the camera starts, so the camera writes
                    // straight to mCameraPath and the result intent carries no data.
                    mCameraPath = FileManager.createImagePath(getActivity());
                    Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(getContext(), new File(mCameraPath)));
                    startActivityForResult(imageCaptureIntent, REQUEST_CODE_CAMERA);
                    break;
                case ATTACH_ALBUM:
                    // The album picker is asked for a single image through img_request_num set to
                    // 1.
                    Intent imgIntentAlbum = new Intent(getActivity(), ImageChooserActivity.class);
                    imgIntentAlbum.putExtra("img_request_num", 1);
                    startActivityForResult(imgIntentAlbum, REQUEST_CODE_ALBUM);
                    break;
            }
        }
    }

    /**
     * Storage URI and URL of the last successful upload. Both are cleared whenever a new picture
     * arrives, so a previous upload is not resubmitted for it.
     */
    public String uri;
    public String url;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return before the switch, so cancelling the camera or the album keeps the
        // previous picture and preview.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                uri = null;
                url = null;
                // The capture path set before launch, or restored from saved state, becomes the
                // picture to upload.
                mPicPath = mCameraPath;
                // The thumbnail is decoded at the avatar_height_84 dimension and is used only for
                // the preview. The full file at mPicPath is what gets uploaded.
                Bitmap bm = ImageUtils.decodeThumbnail(mPicPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
                imgBill.setImageBitmap(bm);
                break;
            case REQUEST_CODE_ALBUM:
                uri = null;
                url = null;
                // Only the first returned image is used. If the list is null, empty or starts with
                // null, mPicPath and needCompress keep their earlier values and the preview is
                // redrawn from the earlier path.
                ArrayList<Image> files = data.getParcelableArrayListExtra("files");
                if (files != null) {
                    if (files.size() > 0) {
                        if (files.get(0) != null) {
                            mPicPath = files.get(0).urlPath;
                            needCompress = files.get(0).needCompress;
                        }
                    }
                }
                Bitmap bitmap = ImageUtils.decodeThumbnail(mPicPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
                imgBill.setImageBitmap(bitmap);
                break;
            default:
                // Unknown request codes throw here instead of being passed on to super.
                throw new IllegalArgumentException(getActivity().getString(R.string.request_code_unsupported) + requestCode);
        }
        updateUI();
    }

    /**
     * Compression flag taken from the chosen album image and applied to the upload request.
     */
    public boolean needCompress;

    private void upload() {
        // This fragment is the upload callback, so the result arrives in onUploadComplete or
        // onUploadFailed.
        UploadRequest request = new UploadRequest(getActivity(), mPicPath, this);
        request.setNeedCompress(needCompress);
        request.call();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        UploadedUri uploadedUri = response.getResponse();
        // A response with no URI stops here: no submit and no toast.
        if (uploadedUri != null && uploadedUri.getUri() != null) {
            uri = uploadedUri.getUri();
            url = uploadedUri.getUrl();
            submit();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String desc) {
        ToastManager.showToastShort(getActivity(), getString(R.string.upload_failed));
    }

    private void submit() {
        UpdateFamilyInfoCommand cmd = new UpdateFamilyInfoCommand();
        // Only the URI goes into the command, and url is kept but not sent. The type is the FAMILY
        // param type code and the id is the family from the arguments.
        cmd.setProofResourceUri(uri);
        cmd.setId(mFamilyId);
        cmd.setType(ParamType.FAMILY.getCode());
        UpdateFamilyInfoRequest request = new UpdateFamilyInfoRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Success shows a toast and finishes the host activity, which ends the flow.
        ToastManager.showToastShort(getActivity(), R.string.toast_upload_success);
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }
}
