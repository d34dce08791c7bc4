/*
 * Three bind-phone cases, codes 0 to 2, with a code lookup.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li> 0 : {@link #WECHATTOPHONE}:移动端微信不点击头像绑定详情，直接触发绑定；</li>
 * <li> 1 : {@link #PHONETOWECHAT}:移动端微信未经过手机号绑定直接登录；</li>
 * <li> 2 : {@link #ALREADYBIND}:移动端微信已经手机号绑定</li>
 * </ul>
 */
public enum BindPhoneType {
    WECHATTOPHONE ((byte)0), PHONETOWECHAT ((byte)1), ALREADYBIND ((byte)2);

    public byte code;

    private BindPhoneType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Primitive parameter: callers holding a Byte must null-check first; codes outside 0 to 2
     * return null.
     */
    public static BindPhoneType fromStatus(byte code) {
        BindPhoneType[] values = BindPhoneType.values();
        for (BindPhoneType val : values) {
            if (val.getCode() == code) {
                return val;
            }
        }
        return null;
    }

    /**
     * Replaces the constant name with StringHelper's JSON rendering; name() still returns the
     * declared name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
