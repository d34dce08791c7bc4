/*
 * Opens a full-screen viewer for a single url. The static starters put the url in the intent,
 * onCreate loads it into the preview ImageView with Glide, and a tap on the image finishes the
 * activity.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;

/**
 * Shows one picture (an avatar, a cover, an image attachment) full screen; a tap closes it.
 */
public class AlbumPreviewActivity extends Activity {

    public static final String KEY_URL = "url";

    public static void activeActivity(Context context, String url) {
        Intent intent = new Intent(context, AlbumPreviewActivity.class);
        intent.putExtra(KEY_URL, url);
        // Starting an activity from a context that is not an Activity, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void activeActivity(Context context, Image image) {
        // The url path wins, and uri is used when the path is null or empty; a null image starts
        // the screen with no url.
        activeActivity(context, image == null ? null : (TextUtils.isEmpty(image.urlPath) ? image.uri : image.urlPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_preview);
        ImageView imageView = findViewById(R.id.iv_preview);
        String url = getIntent().getStringExtra(KEY_URL);
        // With no url nothing is loaded, so the screen stays blank, but a tap still closes it.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
