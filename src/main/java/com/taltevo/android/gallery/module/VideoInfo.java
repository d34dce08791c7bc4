package com.taltevo.android.gallery.module;

/**
 * A video of the media store: its file, title, name, type and album.
 */
public class VideoInfo {

    public String filePath;
    public String title;
    public String displayName;
    public String mimeType;
    public String bucketDisplayName;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }
}
