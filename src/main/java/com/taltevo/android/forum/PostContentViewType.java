/*
 * Maps each content view code to a pair of PostView classes, one for lists and one for the detail
 * screen. Post.setPostDTO picks the code, and callers fetch the class with getClazz. The codes
 * equal the ordinals, 0 to 9.
 */
package com.taltevo.android.forum;

import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.content.Audio;
import com.taltevo.android.forum.display.content.Img;
import com.taltevo.android.forum.display.content.Imgs;
import com.taltevo.android.forum.display.content.Repair;
import com.taltevo.android.forum.display.content.Txt;
import com.taltevo.android.forum.display.content.TxtAudio;
import com.taltevo.android.forum.display.content.TxtImg;
import com.taltevo.android.forum.display.content.TxtImgInDetail;
import com.taltevo.android.forum.display.content.TxtImgs;

/**
 * The content part of a post (its text and attachments); each code maps to the view used in a
 * list and the one used in the detail screen. NONE has neither; UNSUPPORT shows the text only.
 */
public enum PostContentViewType {
    /**
     * getClazz returns null for NONE in both modes, so callers must check before creating a view.
     */
    NONE((byte) 0, null, null),
    TXT((byte) 1, Txt.class, Txt.class),
    IMG((byte) 2, Img.class, Img.class),
    IMGS((byte) 3, Imgs.class, Imgs.class),
    AUDIO((byte) 4, Audio.class, Audio.class),
    /**
     * This is the only type whose detail view differs from its list view.
     */
    TXT_IMG((byte) 5, TxtImg.class, TxtImgInDetail.class),
    TXT_IMGS((byte) 6, TxtImgs.class, TxtImgs.class),
    TXT_AUDIO((byte) 7, TxtAudio.class, TxtAudio.class),
    REPAIR((byte) 8, Repair.class, Repair.class),
    UNSUPPORT((byte) 9, Txt.class, Txt.class);

    public byte code;
    public Class<? extends PostView> clazz;
    public Class<? extends PostView> clazzInDetail;

    PostContentViewType(byte code, Class<? extends PostView> clazz, Class<? extends PostView> clazzInDetail) {
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }

    /**
     * Null gives null and an unknown code gives UNSUPPORT; for example, fromCode((byte) 42) gives
     * UNSUPPORT and so a Txt view.
     */
    public static PostContentViewType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        for (PostContentViewType type : PostContentViewType.values()) {
            if (type.code == code.byteValue()) {
                return type;
            }
        }
        return UNSUPPORT;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns 10 here; since the codes run from 0 to 9, every code is below it.
     */
    public static int getSize() {
        return PostContentViewType.values().length;
    }

    public Class<? extends PostView> getClazz(boolean isDetail) {
        return isDetail ? clazzInDetail : clazz;
    }
}
