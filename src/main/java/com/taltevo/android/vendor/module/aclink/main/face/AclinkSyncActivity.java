/*
 * Screen showing how a face photo syncs to the doors. It shows the photo status passed in its
 * intent and, once the server answers getSyncFailedFacialAuthStatus, the sync result text. The
 * status byte arrives through actionActivity and is mapped with AclinkPhotoStatus.fromCode. The
 * result view stays empty until a resource that is not loading arrives.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus;
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.vo.Status;

/**
 * The doors a face photo is synced to: the photo's status and the sync result the server gives
 * (getSyncFailedFacialAuthStatus); a failed sync can be sent again.
 */
public class AclinkSyncActivity extends BaseFragmentActivity {
    private static final String KEY_STATUS = "status";

    public static void actionActivity(Context context, long photoId, byte status) {
        Intent intent = new Intent(context, AclinkSyncActivity.class);
        intent.putExtra(KEY_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView status = new TextView(this);
        // A missing extra reads as 0. When fromCode gives null, the status line is left blank
        // instead of showing a name.
        AclinkPhotoStatus photoStatus = AclinkPhotoStatus.fromCode(getIntent().getByteExtra(KEY_STATUS, (byte) 0));
        status.setText(photoStatus != null ? "照片状态：" + photoStatus.name() : "");
        root.addView(status);
        TextView result = new TextView(this);
        root.addView(result);
        setContentView(root);
        setTitle("支持的门禁");

        SyncFailedFacialAuthCommand cmd = new SyncFailedFacialAuthCommand();
        // With the activity as lifecycle owner, updates stop once it is destroyed. Every onCreate,
        // including after a rotation, sends a new request.
        FaceDataRepository.INSTANCE.getSyncFailedFacialAuthStatus(this, cmd).observe(this, resource -> {
            if (resource == null || resource.getStatus() == Status.LOADING) {
                return;
            }
            // Any status other than success or loading shows the failure text; success shows the
            // response object through string concatenation.
            result.setText(resource.getStatus() == Status.SUCCESS ? "同步结果：" + resource.getData() : "同步结果获取失败");
        });
    }
}
