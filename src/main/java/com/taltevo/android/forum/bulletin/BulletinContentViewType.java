/*
 * Maps each content code to the view class used in a list and the one used in the detail screen.
 * NONE carries null classes, meaning no content view. fromCode returns null for a null code and
 * UNSUPPORT for any unknown code; for example, 7 gives UNSUPPORT. getClazz picks the detail class
 * when isDetail is true, and the list class otherwise.
 */
package com.taltevo.android.forum.bulletin;

import com.taltevo.android.forum.bulletin.view.TxtImgInDetail;
import com.taltevo.android.forum.bulletin.view.TxtInDetail;
import com.taltevo.android.forum.bulletin.view.TxtInList;
import com.taltevo.android.forum.bulletin.view.Unsupport;

public enum BulletinContentViewType {
    NONE((byte)0, null, null),
    TXT((byte)1, TxtInList.class, TxtInDetail.class),
    TXT_IMG((byte)2, TxtInList.class, TxtImgInDetail.class),
    /** 3, 当前版本暂不支持的类型 */
    UNSUPPORT((byte)3, Unsupport.class, Unsupport.class);

    public byte code;
    public Class<? extends BulletinBaseView> clazz;
    public Class<? extends BulletinBaseView> clazzInDetail;
    BulletinContentViewType(byte code, Class<? extends BulletinBaseView> clazz, Class<? extends BulletinBaseView> clazzInDetail) {
        this.code = code;
        this.clazz = clazz;
        this.clazzInDetail = clazzInDetail;
    }

    /**
     * The loop compares against every constant, so only codes 0 to 3 map to their own constants.
     */
    public static BulletinContentViewType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        BulletinContentViewType[] values = BulletinContentViewType.values();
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
        return BulletinContentViewType.values().length;
    }

    public Class<? extends BulletinBaseView> getClazz(boolean isDetail) {
        return isDetail ? clazzInDetail : clazz;
    }
}
