/*
 * Opens through actionActivity with the dto JSON as an intent extra, parses it in onCreate and
 * fills the detail layout's picture, warning type, camera name, owner name and time. If parsing
 * gives null, the layout stays as inflated and shows no data. A click handler is put on the
 * picture only when the dto carries a video URL, so without one the picture does nothing.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO;
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Details of one exception warning, handed over as the JSON of its dto; the picture opens the
 * recorded video when there is one.
 */
public class ExceptionDetailActivity extends BaseFragmentActivity {
    private static final String KEY_DTO = "dto";

    public static void actionActivity(Context context, String dtoJson) {
        Intent intent = new Intent(context, ExceptionDetailActivity.class);
        intent.putExtra(KEY_DTO, dtoJson);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_monitor_exception_detail_activity);
        // The JSON is parsed only here, so the dto reflects the intent that created the activity;
        // it is final so that the click listener can read its video URL later.
        final AclinkExceptionDTO dto = GsonHelper.fromJson(getIntent().getStringExtra(KEY_DTO), AclinkExceptionDTO.class);
        if (dto == null) {
            return;
        }
        NetworkImageView image = findViewById(R.id.image);
        RequestManager.applyPortrait(image, R.drawable.monitor_default_bg, dto.getPicUrl());
        // A null from fromCode leaves the type text empty instead of failing.
        ExceptionType type = ExceptionType.fromCode(dto.getType());
        ((TextView) findViewById(R.id.tv_warning_type)).setText(type == null ? "" : type.getDescription());
        ((TextView) findViewById(R.id.camera_name)).setText(dto.getCameraName());
        ((TextView) findViewById(R.id.owner_name)).setText(dto.getOwnerName());
        ((TextView) findViewById(R.id.tv_warning_time)).setText(dto.getCreateTime() == null ? "" : DateUtils.getTime(dto.getCreateTime()));
        // TextUtils.isEmpty treats null and empty alike, so both leave the picture without a
        // listener.
        if (!TextUtils.isEmpty(dto.getVideoUrl())) {
            image.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(android.view.View v) {
                    UrlHandler.redirect(ExceptionDetailActivity.this, dto.getVideoUrl());
                }
            });
        }
    }
}
