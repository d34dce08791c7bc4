/*
 * Maps byte codes to invitation channels: 0 email, 1 message, 2 WeChat. fromType loops over
 * values() and returns null for any other code, so fromType((byte)3) yields null and the caller
 * must handle that.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

public enum InvitationType {
    //0： 邮件邀请，1：消息邀请，2：微信邀请
    EMAIL((byte)0), MESSAGE((byte)1), WECHAT((byte)2);

    public byte code;

    InvitationType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static InvitationType fromType(byte type) {
        for (InvitationType temp : InvitationType.values()) {
            if (temp.getCode() == type) {
                return temp;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
