/*
 * Two contact filters, ALL as 0 and SIGNEDUP as 1, with a lookup from a primitive byte code.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li> 0 : {@link #ALL}:全部联系人</li>
 * <li> 1 : {@link #SIGNEDUP}:已认证联系人</li>
 * </ul>
 */
public enum ContactSignUpStatus {
    ALL((byte)0) , SIGNEDUP((byte)1);

    public byte code;

    private ContactSignUpStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Any code other than 0 or 1 returns null; a null Byte must be checked before calling, since
     * unboxing it throws.
     */
    public static ContactSignUpStatus fromStatus(byte code) {
        ContactSignUpStatus[] values = ContactSignUpStatus.values();
        for (ContactSignUpStatus val : values) {
            if (val.getCode() == code) {
                return val;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
