/*
 * Names the payee account status bytes, with NULL for code 0. Lookup works either by numeric code
 * through fromCode or by constant name through fromStringCode.
 */
package com.taltevo.rest.activity;

// 账户当前状态:1:待审核2：正常(默认)
public enum ActivityPayeeStatusType {

    NULL((byte) 0), UNDER_REVIEW((byte) 1), IN_USE((byte) 2);

    public Byte code;

    private ActivityPayeeStatusType(byte code){
        this.code = code;
    }

    public static ActivityPayeeStatusType fromCode(Byte code) {
        if (code == null)
            return null;
        for (ActivityPayeeStatusType v : ActivityPayeeStatusType.values()) {
            // The boxed Byte v.code is unboxed for a numeric compare, so a Byte of 2 matches
            // IN_USE without relying on object identity.
            if (v.code == code.byteValue())
                return v;
        }
        // Unknown codes such as 5 give null, while fromStringCode falls back to NULL instead.
        return null;
    }

    public static ActivityPayeeStatusType fromStringCode(String code) {
        for (ActivityPayeeStatusType v : ActivityPayeeStatusType.values()) {
            // The match ignores case, so "in_use" gives IN_USE; a null argument matches nothing
            // and ends at NULL.
            if (v.name().equalsIgnoreCase(code))
                return v;
        }
        return NULL;
    }

    public Byte getCode() {
        return code;
    }
}
