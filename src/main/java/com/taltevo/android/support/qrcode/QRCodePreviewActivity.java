/*
 * Shows a QR code for an action type and action data and lets the user share or save it. action()
 * packs the arguments into extras; onCreate reads them, sets the title and looks up a cached
 * QRCodeDTO. It renders a cached DTO at once; on a miss it sends a create request and renders the
 * response in onRestComplete. Rendering encodes the DTO url into mQrCodeBitmap, which the share
 * and save menu items read and onDestroy recycles.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.rest.qrcode.NewQRCodeRequest;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 二维码生成并分享，只利用扫码中的编码功能来展示二维码，不使用扫码功能
 */
public class QRCodePreviewActivity extends BaseFragmentActivity implements RestCallback {

    public final static String TAG = QRCodePreviewActivity.class.getSimpleName();

    public final static String KEY_TITLE = "title";
    public final static String KEY_LOGO_URI = "logo_uri";
    public final static String KEY_DESCRIPTION = "descrption";
    public final static String KEY_EXPIRE_SECONDES = "expire_secondes";
    public final static String KEY_ACTION_TYPE = "action_type";
    public final static String KEY_ACTION_DATA = "action_data";

    /**
     * Request id checked in onRestComplete to pick out the create response.
     */
    public final static int REST_ID_NEW_QR_CODE = 1;

    public String mTitle;
    public String mLogoUri;
    public String mDescription;
    public Long mExpireSecondes;
    public Byte mActionType;
    public String mActionData;

    public ImageView ivQrCode;
    public QRCodeDTO mQrCodeDTO;
    /**
     * Last rendered bitmap; null until a DTO is shown and after onDestroy, and read by both share
     * and save.
     */
    public Bitmap mQrCodeBitmap;

    public static void action(Context context, String title, String logoUri, String description, Long expireSecondes
            , Byte actionType, String actionData) {
        Intent intent = new Intent(context, QRCodePreviewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_LOGO_URI, logoUri);
        intent.putExtra(KEY_DESCRIPTION, description);
        intent.putExtra(KEY_EXPIRE_SECONDES, expireSecondes);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_ACTION_DATA, actionData);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_preview);
        parseArguments();
        initView();
        initQrcode();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_qrcode_preview, menu);
        return true;
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString(KEY_TITLE, null);
            mLogoUri = bundle.getString(KEY_LOGO_URI);
            mDescription = bundle.getString(KEY_DESCRIPTION);
            // A missing or null value reads as 0 here, and the same holds for the action type
            // below.
            mExpireSecondes = bundle.getLong(KEY_EXPIRE_SECONDES, 0);
            mActionType = bundle.getByte(KEY_ACTION_TYPE);
            mActionData = bundle.getString(KEY_ACTION_DATA);
        }
    }

    private void initView() {
        // Falls back to the generic QR code name when no title was passed.
        setTitle(Utils.isNullString(mTitle) ? getResources().getString(R.string.others_name_2dimention_code) : mTitle);
    }

    private void initQrcode() {
        ((TextView) findViewById(R.id.qrcode_hint)).setText(Html.fromHtml(getResources().getString(R.string.qrcode_preview_hint, mTitle)));
        ivQrCode = (ImageView) findViewById(R.id.qrcode_image);
        // The cached DTO is looked up by action type and action data; only a cache miss triggers a
        // server request.
        mQrCodeDTO = QrCodeCache.getQrcodeDto(this, ActionType.fromCode(mActionType), mActionData);
        if (null == mQrCodeDTO) {
            // Clears the image while the new code is requested.
            ivQrCode.setImageBitmap(null);
            newQRCode();
        } else {
            showQrCode(mQrCodeDTO);
        }
    }


    /**
     * 展示二维码
     */
    private void showQrCode(QRCodeDTO dto) {
        // A null DTO, such as an empty server response, leaves the image as it is.
        if (dto == null) {
            return;
        }
        mQrCodeBitmap = Encoder.createQRCodeBitmap(dto.getUrl(), this, true);
        ivQrCode.setImageBitmap(mQrCodeBitmap);
    }


    private void newQRCode() {
        NewQRCodeCommand cmd = new NewQRCodeCommand();
        cmd.setLogoUri(mLogoUri);
        cmd.setDescription(mDescription);
        cmd.setActionType(mActionType);
        cmd.setActionData(mActionData);

        RestRequestBase request = new NewQRCodeRequest(this, cmd);
        request.setId(REST_ID_NEW_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    @Override
    public void onDestroy() {
        // Frees the bitmap pixels and drops the reference so nothing later uses a recycled bitmap.
        if (mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()) {
            mQrCodeBitmap.recycle();
            mQrCodeBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Share and save consume the item and return true; other items go to the base class.
        if ((item.getItemId() == R.id.menu_qrcode_preview_share)) {
            performShare();
        } else if ((item.getItemId() == R.id.menu_qrcode_preview_save)) {
            performSave();
        } else {
            return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    private void performSave() {
        // The insertImage result counts as success whenever it is non-null.
        String url = saveToGallery();
        if (url != null) {
            ToastManager.showToastShort(this, R.string.qrcode_save_success);
        } else {
            ToastManager.showToastShort(this, R.string.qrcode_save_error);
        }
    }

    private void performShare() {
        String path = saveBitmap();
        if (path != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProviderUtil.fromFile(this, new File(path)));
            startActivity(shareIntent);
        } else {
            ToastManager.showToastShort(this, R.string.qrcode_save_error);
        }
    }

    private String saveToGallery() {
        // Uses the title as file name when it is a valid name, else the current millisecond clock
        // value, e.g. the title "Home QR" gives "Home QR.jpg".
        String timeStamp = isValidFileName(mTitle) ? mTitle : String.valueOf(System.currentTimeMillis());
        String tempName = timeStamp + ".jpg";
        return ImageUtils.insertImage(getContentResolver(), mQrCodeBitmap, tempName, null);
    }

    private String saveBitmap() {
        // No bitmap yet means nothing to share.
        if (mQrCodeBitmap == null) {
            return null;
        }
        String timeStamp = isValidFileName(mTitle) ? mTitle : String.valueOf(System.currentTimeMillis());
        String tempName = timeStamp + ".jpg";
        try {
            File file = FileManager.getCachePicFile(this, tempName);
            String path = file.getPath();
            // An earlier file with the same name is deleted first, so repeated shares under one
            // title overwrite it.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(new File(path));
            // JPEG at quality 90; any IO error is printed and ends in a null return.
            mQrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isValidFileName(String fileName) {
        // Null and names over 255 characters are rejected outright. The pattern needs at least two
        // characters: a first one that is not whitespace or any of \ / : * ? " < > |, middle ones
        // that are plain spaces or other characters outside that set, and a last one that is also
        // not a dot; so "Home QR" passes while "a", "notes." and "x/y" fail.
        if (fileName == null || fileName.length() > 255)
            return false;
        else
            return fileName.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$");
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a response to the create request, of the expected type, is rendered.
        if (request != null && response != null && request.getId() == REST_ID_NEW_QR_CODE) {
            if (response instanceof NewQRCodeRestResponse) {
                showQrCode(((NewQRCodeRestResponse) response).getResponse());
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // No state change needs handling; every case is a no-op.
        switch (restState) {
            case RUNNING:
                break;
            case DONE:
                break;
            case QUIT:
                break;
        }
    }

    @Override
    public  boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // Errors are not shown to the user, and the image stays empty.
        return false;
    }
}
