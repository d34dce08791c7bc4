/*
 * Reads and writes a flag in an attachment's metadata string by parsing it into a JSON object on
 * every call. Empty or unreadable metadata acts as an empty object, so the flag defaults to true.
 * Setting the flag on such metadata leaves just that one key.
 */
package com.taltevo.android.tools;

import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.forum.AttachmentDTO;

/**
 * Attachment helpers: type icons, and the "needCompress" flag kept in an attachment's metadata
 * JSON.
 */
public class AttachmentUtils {

    public static final String KEY_NEED_COMPRESS = "needCompress";

    public static int getAttachmentTypeImageResId(String name) {
        return FileUtils.getFileImageResourceId(name);
    }

    public static boolean isAttachmentImage(String name) {
        return FileUtils.getMimeType(name).startsWith("image/");
    }

    /**
     * A parse failure is printed and treated like missing metadata, so callers never see the
     * exception.
     */
    private static JSONObject metadata(AttachmentDTO dto) {
        if (!Utils.isNullString(dto.getMetadata())) {
            try {
                return new JSONObject(dto.getMetadata());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    /**
     * True unless the metadata says otherwise.
     */
    public static boolean isNeedCompress(AttachmentDTO dto) {
        return metadata(dto).optBoolean(KEY_NEED_COMPRESS, true);
    }

    public static void setNeedCompress(AttachmentDTO dto, boolean needCompress) {
        dto.setMetadata(metadata(dto).put(KEY_NEED_COMPRESS, needCompress).toString());
    }
}
