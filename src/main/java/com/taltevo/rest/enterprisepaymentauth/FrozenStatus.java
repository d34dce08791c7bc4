/*
 * Maps byte codes 1 to 3 to freeze states; fromCode returns null both for a null code and for any
 * code outside 1 to 3, so callers must check.
 */
package com.taltevo.rest.enterprisepaymentauth;

public enum FrozenStatus {
    /**
     * 冻结
     */
    FROZEN((byte) 1),

    /**
     * 冻结待认证（冻结状态下，发起了冻结请求，但是没有绑定认证）
     */
    FROZEN_CONFIRM((byte) 2),

    /**
     * 未冻结
     */
    UN_FROZEN((byte) 3);
    public byte code;

    FrozenStatus(byte code) {this.code = code;}

    public static FrozenStatus fromCode(Byte code) {
        if(code == null)
            return null;

        for(FrozenStatus v : FrozenStatus.values()) {
            if(v.getCode() == code)
                return v;
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}
