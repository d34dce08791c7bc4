/*
 * Reads video entries from the device MediaStore, builds thumbnails for video files, and hands
 * videos to other apps for playback or media scanning. A thumbnail lookup first maps a file path
 * to its MediaStore row id and asks MediaStore for a stored MINI_KIND thumbnail. When no row or no
 * stored image is found, it falls back to decoding a frame from the file with ThumbnailUtils.
 * Instance methods use the Context given to the constructor, while the static overloads take a
 * Context or ContentResolver from the caller.
 */
package com.taltevo.android.gallery.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.module.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoUtil {

    /**
     * Opens the URL with whatever app handles ACTION_VIEW for the video/mp4 type; startActivity
     * throws ActivityNotFoundException when no installed app matches.
     */
    public static void playVideo(Context context, String url) {
        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        context.startActivity(intent);
    }

    /**
     * Context that every instance method uses for its ContentResolver, and that updateMedia uses
     * to send its broadcast.
     */
    public Context mContext;

    public VideoUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Returns one VideoInfo per external video row, newest date taken first, or null rather than
     * an empty list when the query yields no cursor or zero rows.
     */
    public List<VideoInfo> getVideoList() {
        List<VideoInfo> videoList = null;
        VideoInfo item = null;

        Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver res = mContext.getContentResolver();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};

        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " desc ";

        Cursor cursor = res.query(mediaUri, columns, null, null, sortOrder);

        if (null == cursor || cursor.getCount() == 0) {
            return null;
        }

        videoList = new ArrayList<VideoInfo>();

        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
        // result, so every column read below must be listed in columns.
        if (cursor.moveToFirst()) {
            do {
                item = new VideoInfo();
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                item.setFilePath(filePath);

                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                item.setTitle(title);

                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                item.setDisplayName(displayName);

                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                item.setMimeType(mimeType);

                String bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                item.setBucketDisplayName(bucketDisplayName);

                videoList.add(item);
            } while (cursor.moveToNext());

        }

        // The cursor is closed only after the loop has copied every row into the list.
        cursor.close();

        return videoList;
    }

    /**
     * 获取视频缩略图
     */
    public Bitmap getVideoThumbnail(String filePath) {
        return getVideoThumbnail(mContext.getContentResolver(), filePath);
    }

    /**
     * 设置视频缩略图
     */
    public void setVideoThumbnail(ImageView image, String filePath) {
        // Decodes a MICRO_KIND frame from the file itself, then scales and crops it to 60 by 60
        // pixels; MediaStore's stored thumbnails are not consulted on this path.
        Bitmap bm = getVideoThumbnail(filePath, 60, 60, MediaStore.Images.Thumbnails.MICRO_KIND);
        image.setImageBitmap(bm);
    }

    public void updateMedia(Context context, File file) {
        // Asks the media scanner to index the file so it can show up in MediaStore queries such as
        // getVideoList; the URI comes from FileProviderUtil rather than a raw path.
        Intent intent= new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = FileProviderUtil.fromFile(context, file);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }

    public static Bitmap getVideoThumbnail(final Context context, String filePath){
        return getVideoThumbnail(context.getContentResolver(), filePath);
    }

    /**
     * 获取视频缩略图
     */
    public static Bitmap getVideoThumbnail(final ContentResolver resolver, final String filePath) {
        Bitmap bitmap = null;
        // RGB_565 stores two bytes per pixel instead of four, halving the memory of a thumbnail
        // that needs no alpha; dithering is turned off.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // Matches only the row whose DATA column equals this exact path string, so a path spelled
        // differently from the stored one finds nothing.
        String selection = MediaStore.Video.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{filePath};
        String sortOrder = null;
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.VideoColumns._ID},
                selection, selectionArgs, sortOrder);

        // With no indexed row for this path, a frame is decoded straight from the file instead.
        if (cursor == null || cursor.getCount() == 0) {
            ELog.d("VideoUtil", "cursor == null || cursor.getCount() == 0, return ThumbnailUtils.createVideoThumbnail");
            return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
        }

        // When several rows share the path, only the first row's id is used.
        cursor.moveToFirst();
        String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
        if(videoId == null){
            ELog.d("VideoUtil", "videoId == null, return ThumbnailUtils.createVideoThumbnail");
            return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
        }

        cursor.close();
        long videoIdLong = Long.parseLong(videoId);
        ELog.d("VideoUtil", "videoId = " + videoIdLong + "; MediaStore.Video.Thumbnails.getThumbnail");

        // Looks up the stored thumbnail by row id; a null result falls through to decoding the
        // file, so the caller gets null only if both attempts fail.
        bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, videoIdLong, MediaStore.Video.Thumbnails.MINI_KIND, options);
        if(bitmap == null){
            bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
        }
        return bitmap;
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频文件的路径
     * @param width     显示区域的宽度
     * @param height    显示区域的高度
     * @param kind      缩略图的种类
     * @return 处理后的缩略图
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the cropped copy exists, so only
        // the returned bitmap stays usable; width and height are in pixels.
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // 按照指定大小调整图片大小
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }
}
