/*
 * Activity for the face shot, started for a result either through actionActivityForResult or by a
 * parent fragment. It shows a centred instruction and never calls setResult.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Taking the face photo. The camera is a host these machines lack, so the page only asks the
 * user to face the phone; leaving it gives no photo (RESULT_CANCELED).
 */
public class ShotFaceActivity extends BaseFragmentActivity {

    public static void actionActivityForResult(Activity activity, int requestCode) {
        // The caller's requestCode comes back in onActivityResult; the face pages use this to
        // recognise code 18.
        activity.startActivityForResult(new Intent(activity, ShotFaceActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText("请正对手机，保持光线充足");
        setContentView(tip);
        setTitle("人脸拍照");
    }
}
