/*
 * startListen registers a ContentObserver on external images and stopListen removes it. A non-null
 * mObserver marks the listening state, so a second startListen or stopListen does nothing. Every
 * change notification runs check, which reads the newest image and calls the listener when that
 * image looks like a fresh screenshot.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for new screenshots (an image whose path holds "screenshot" added in
 * the last seconds) while started, and tells the listener the image path.
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    public static final long MAX_AGE_SECONDS = 10;

    public Context mContext;
    public OnScreenShotListener mListener;
    public ContentObserver mObserver;

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    private ScreenShotListenManager(Context context) {
        // Only the application context is kept, so a manager that outlives an activity does not
        // hold that activity.
        mContext = context.getApplicationContext();
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        if (mObserver != null) {
            return;
        }
        // The handler on the main looper delivers onChange on the main thread, so the query and
        // the listener call run there too.
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                check();
            }
        };
        // true also reports changes under descendant URIs of the images table, such as single new
        // rows.
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopListen() {
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mObserver = null;
        }
    }

    private void check() {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // DATE_ADDED is in seconds, so the current time is divided by 1000. An image added at
            // 1000 s is still recent at 1008000 ms (8 s later) but not at 1011000 ms (11 s later).
            boolean recent = System.currentTimeMillis() / 1000 - added <= MAX_AGE_SECONDS;
            // The path is lowercased with Locale.US so names such as Screenshot_ match in any
            // device language. Paths already reported are not remembered, so repeated
            // notifications while the same image is newest and recent report it again.
            if (recent && path != null && path.toLowerCase(Locale.US).contains("screenshot") && mListener != null) {
                mListener.onShot(path);
            }
        } catch (Exception e) {
            // Query failures, for example a missing storage permission, are logged and ignored.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
