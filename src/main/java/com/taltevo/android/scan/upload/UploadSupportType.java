package com.taltevo.android.scan.upload;

/**
 * What kinds of file an upload takes; the type goes into {@link BusinessUploadInfo#setUploadType}.
 */
public enum UploadSupportType {
    ALL_TYPE(0, "*/*"),
    IMAGE_TYPE(1, "image/*");

    private final int type;
    private final String mimeType;

    UploadSupportType(int type, String mimeType) {
        this.type = type;
        this.mimeType = mimeType;
    }

    public int getType() {
        return type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static UploadSupportType fromType(Integer type) {
        for (UploadSupportType value : values()) {
            if (type != null && value.type == type) {
                return value;
            }
        }
        return ALL_TYPE;
    }
}
