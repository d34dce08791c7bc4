/*
 * Maps each embed code to its list and detail view classes, following the same pattern as the
 * content enum. Its codes differ, though: UNSUPPORT is 2 here rather than 3, so codes from the two
 * enums must not be mixed. fromCode returns null for a null code and UNSUPPORT for any code other
 * than 0, 1 or 2.
 */
package com.taltevo.android.forum.bulletin;

import com.taltevo.android.forum.bulletin.view.LinkInDetail;
import com.taltevo.android.forum.bulletin.view.LinkInList;
import com.taltevo.android.forum.bulletin.view.Unsupport;

public enum BulletinEmbedViewType {
    NONE((byte)0, null, null),
    /** 1, 链接 */
    LINK((byte)1, LinkInList.class, LinkInDetail.class),
    /** 2, 当前版本暂不支持的类型 */
    UNSUPPORT((byte)2, Unsupport.class, Unsupport.class);

    public byte code;
    public Class<? extends BulletinBaseView> clazz;
    public Class<? extends BulletinBaseView> clazzInDetail;
    BulletinEmbedViewType(byte code, Class<? extends BulletinBaseView> clazz, Class<? extends BulletinBaseView> clazzInDetail) {
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }

    public static BulletinEmbedViewType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        BulletinEmbedViewType[] values = BulletinEmbedViewType.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if(values[i].getCode() == code.byteValue()) {
                return values[i];
            }
        }
        return UNSUPPORT;
    }

    public byte getCode() {
        return code;
    }

    public static int getSize() {
        return BulletinEmbedViewType.values().length;
    }

    /**
     * NONE returns null for either flag, so a caller must handle the case where no class is given.
     */
    public Class<? extends BulletinBaseView> getClazz(boolean isDetail) {
        return isDetail ? clazzInDetail : clazz;
    }
}
