/*
 * Registers a ContentObserver on the external images table and, on each change, queries the newest
 * image by date added. It reports that image's path when it was added at or after the start time
 * and its path contains "screenshot" in any case. The observer field doubles as the listening flag
 * that startListen and stopListen check. Callbacks run on the main thread.
 */
package com.taltevo.android.support.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Tells when the user takes a screenshot: it watches the media store for a new image whose path
 * names a screenshot, added while listening.
 */
public class ScreenshotDetector {

    public interface OnScreenshotListener {
        void onShot(String imagePath);
    }

    /**
     * This column order fixes the cursor indices read below: 0 is the file path and 1 is the date
     * added.
     */
    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};

    private final Context mContext;
    private OnScreenshotListener mListener;
    private ContentObserver mObserver;
    /**
     * Kept in seconds to compare with DATE_ADDED, which the media store records in seconds.
     */
    private long mStartTimeSeconds;

    private ScreenshotDetector(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenshotDetector newInstance(Context context) {
        return new ScreenshotDetector(context);
    }

    public void setListener(OnScreenshotListener listener) {
        mListener = listener;
    }

    /** Listens until stopListen; calling it again while listening does nothing. */
    public void startListen() {
        if (mObserver != null) {
            return;
        }
        // Images added before this moment are ignored, so screenshots that already exist do not
        // fire when listening starts.
        mStartTimeSeconds = System.currentTimeMillis() / 1000;
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // A null uri falls back to the whole images table, so the newest image is still
                // checked.
                checkLatestImage(uri == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : uri);
            }
        };
        // With notifyForDescendants set to true, changes to single image URIs under the table also
        // reach the observer.
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopListen() {
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mObserver = null;
        }
    }

    private void checkLatestImage(Uri uri) {
        ContentResolver resolver = mContext.getContentResolver();
        try (Cursor cursor = resolver.query(uri, PROJECTION, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // Only the single newest row is examined.
            if (path != null && added >= mStartTimeSeconds
                    && path.toLowerCase(Locale.ROOT).contains("screenshot") && mListener != null) {
                mListener.onShot(path);
            }
        } catch (SecurityException e) {
            // Without permission to read the images no screenshot can be told.
        }
    }
}
