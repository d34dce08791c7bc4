/*
 * Numeric codes 0 to 6 for the kinds of scan target.
 */
package com.taltevo.android.support.qrcode;

public enum QrSupportType {
    UNKNOWN(0),
    FAMILY(1), //扫码加入家庭
    GROUP(2), //扫码加入群组
    BIZ(3), //扫码访问商家/服务联盟
    POST(4), //扫码访问帖子
    URL(5),
    DOWNLOAD(6);

    public int code;

    QrSupportType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Linear scan over all constants; a code outside 0 to 6 gives null rather than UNKNOWN.
     */
    public static QrSupportType fromCode(int code) {
        for (QrSupportType qrSupportType : QrSupportType.values()) {
            if (qrSupportType.getCode() == code) {
                return qrSupportType;
            }
        }
        return null;
    }
}
