package com.taltevo.android.gallery.picturepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.taltevo.android.R;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera or picks one from the album, cuts its middle to the given aspect
 * ratio, scales it to fit the given size and writes it as a JPEG to the caller's path. The caller
 * gets RESULT_OK with "need_compress" false (the picture is already small) once the file is there.
 */
public class PicturePicker extends Activity {

    public enum TYPE {
        TYPE_ALBUM,
        TYPE_CAMERA
    }

    private static final String KEY_TYPE = "type";
    private static final String KEY_OUT_WIDTH = "out_width";
    private static final String KEY_OUT_HEIGHT = "out_height";
    private static final String KEY_ASPECT_X = "aspect_x";
    private static final String KEY_ASPECT_Y = "aspect_y";
    private static final String KEY_OUTPUT_PATH = "output_path";
    private static final String KEY_CAMERA_PATH = "camera_path";
    private static final int REQUEST_CODE_PICK = 1;

    private String mCameraPath;

    public static void action(Activity activity, int requestCode, TYPE type, int outWidth, int outHeight,
                              int aspectX, int aspectY, String outputPath) {
        Intent intent = new Intent(activity, PicturePicker.class);
        intent.putExtra(KEY_TYPE, type.name());
        intent.putExtra(KEY_OUT_WIDTH, outWidth);
        intent.putExtra(KEY_OUT_HEIGHT, outHeight);
        intent.putExtra(KEY_ASPECT_X, aspectX);
        intent.putExtra(KEY_ASPECT_Y, aspectY);
        intent.putExtra(KEY_OUTPUT_PATH, outputPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraPath = savedInstanceState.getString(KEY_CAMERA_PATH);
            return;
        }
        Intent intent;
        if (TYPE.TYPE_CAMERA.name().equals(getIntent().getStringExtra(KEY_TYPE))) {
            mCameraPath = FileManager.createImagePath(this);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(this, mCameraPath));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        try {
            startActivityForResult(intent, REQUEST_CODE_PICK);
        } catch (RuntimeException e) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_PATH, mCameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK || resultCode != RESULT_OK) {
            finish();
            return;
        }
        Uri source = mCameraPath != null ? Uri.fromFile(new File(mCameraPath)) : (data == null ? null : data.getData());
        Bitmap bitmap = source == null ? null : decode(source);
        if (bitmap == null || !write(crop(bitmap), getIntent().getStringExtra(KEY_OUTPUT_PATH))) {
            ToastManager.showToastShort(this, R.string.picture_picker_failed);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra("need_compress", false);
        setResult(RESULT_OK, result);
        finish();
    }

    private Bitmap decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * The middle of the picture at the aspect ratio asked for, scaled down to fit the size asked for.
     */
    private Bitmap crop(Bitmap bitmap) {
        int aspectX = Math.max(1, getIntent().getIntExtra(KEY_ASPECT_X, 1));
        int aspectY = Math.max(1, getIntent().getIntExtra(KEY_ASPECT_Y, 1));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width * aspectY > height * aspectX) {
            width = height * aspectX / aspectY;
        } else {
            height = width * aspectY / aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        int outWidth = getIntent().getIntExtra(KEY_OUT_WIDTH, width);
        int outHeight = getIntent().getIntExtra(KEY_OUT_HEIGHT, height);
        float scale = Math.min(1f, Math.min(outWidth / (float) width, outHeight / (float) height));
        if (scale >= 1f) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
    }

    private static boolean write(Bitmap bitmap, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
