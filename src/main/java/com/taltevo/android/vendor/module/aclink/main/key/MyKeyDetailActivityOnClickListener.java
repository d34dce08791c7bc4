/*
 * One click handler shared by the key-detail buttons, which it tells apart by view id. Face photo
 * and temporary authorisation open straight away. Key info waits for the view model's extra model,
 * and the hotline asks for confirmation before calling.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusActivity;

/**
 * The buttons of a key's detail: face photo, temporary authorisation, the key's details and the
 * door's hotline.
 */
public class MyKeyDetailActivityOnClickListener extends MildClickListener {
    private final MyKeyDetailActivity mActivity;

    public MyKeyDetailActivityOnClickListener(MyKeyDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onMildClick(View v) {
        int id = v.getId();
        if (id == R.id.face_recognition_container) {
            AclinkFaceStatusActivity.actionActivity(mActivity, "人脸照片");
        } else if (id == R.id.tv_temp_auth_to) {
            mActivity.navigationToTempAuth();
        } else if (id == R.id.tv_show_auth_info) {
            // The details open once the extra-model LiveData holds a value, with the activity as
            // lifecycle owner. A click made before the data arrives therefore opens the screen
            // when the data comes.
            mActivity.getMViewModel().getExtraModel().observe(mActivity, model -> DoorCustomInfoActivity.actionActivity(mActivity, model));
        } else if (id == R.id.hotline_container) {
            String hotline = mActivity.getMViewModel().getHotline();
            // A null or empty hotline does nothing, so no dialog with a blank number appears.
            if (TextUtils.isEmpty(hotline)) {
                return;
            }
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage(hotline)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("呼叫", (dialog, which) ->
                            DeviceUtils.call(mActivity, hotline))
                    .create()
                    .show();
        }
    }
}
