/*
 * Drives a camera preview on a SurfaceView and decodes one preview frame at a time. After each
 * frame without a code the one-shot callback is re-armed, so frames are handled one after another.
 * The camera opens once the surface exists and the screen is resumed, and closes on pause or
 * surface loss. Decoded text is sent once with the command from the "cmd" extra, and mHandled
 * blocks repeats until a failed reply re-arms scanning.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.lifecycle.Observer;

import com.google.zxing.Result;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.AdminDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.io.IOException;

/**
 * Scans the QR code a third-party (Moredian) device shows and activates the device with it and
 * the command filled in on the screen before; on success the success screen opens. The three
 * flags of actionActivity are not used by this screen.
 */
public class AclinkCaptureActivity extends BaseFragmentActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String KEY_CMD = "cmd";

    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Set while an activation is pending or done; cleared only on a failed reply.
     */
    private boolean mHandled;

    /**
     * The command arrives as a JSON string and is parsed only once a code has been read.
     */
    public static void actionActivity(Context context, boolean showAlbum, boolean isAdmin, boolean isActive, String cmdJson) {
        Intent intent = new Intent(context, AclinkCaptureActivity.class);
        intent.putExtra(KEY_CMD, cmdJson);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        SurfaceView surfaceView = findViewById(R.id.surface_preview);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the surface outlived the pause, mHolder is still set and the camera reopens here;
        // otherwise surfaceCreated opens it.
        if (mHolder != null) {
            openCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a later onResume does not open a camera without a surface.
        mHolder = null;
        closeCamera();
    }

    private void openCamera() {
        // Guards against opening twice when onResume and surfaceCreated both fire.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Camera.open() returns null when the device has no back-facing camera.
            if (mCamera == null) {
                return;
            }
            // Turns the preview 90 degrees for portrait display.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            // One-shot: a single frame is delivered, and onPreviewFrame decides whether to ask for
            // another.
            mCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // no camera here or it is in use
            closeCamera();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // Drops any pending frame callback before stopping and releasing, then clears the
            // field so openCamera can run again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The decoder needs the preview width and height to read the raw frame bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = Decoder.getInstance().handleCodeFromFrame(data, size.width, size.height);
        if (result != null) {
            activate(result.getText());
        } else if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    private void activate(String code) {
        // Blocks a second activation while one is pending.
        if (mHandled) {
            return;
        }
        mHandled = true;
        // The command is rebuilt from the extra on each attempt, and the scanned text becomes its
        // QR code.
        final ThirdPartActivingCommand cmd = GsonHelper.fromJson(getIntent().getStringExtra(KEY_CMD), ThirdPartActivingCommand.class);
        cmd.setQrCode(code);
        AdminDataRepository.INSTANCE.thirdPartActiving(this, cmd).observe(this, new Observer<Resource<RestResponseBase>>() {
            @Override
            public void onChanged(Resource<RestResponseBase> resource) {
                // On SUCCESS the success screen opens with the command's name and the scanner
                // closes. Any other status shows the message, clears mHandled and re-arms a frame
                // so scanning resumes.
                if (resource.getStatus() == Status.SUCCESS) {
                    QRActiveSuccessActivity.actionActivity(AclinkCaptureActivity.this, cmd.getName());
                    finish();
                } else {
                    ToastManager.showToastShort(AclinkCaptureActivity.this, resource.getMessage());
                    mHandled = false;
                    if (mCamera != null) {
                        mCamera.setOneShotPreviewCallback(AclinkCaptureActivity.this);
                    }
                }
            }
        });
    }
}
