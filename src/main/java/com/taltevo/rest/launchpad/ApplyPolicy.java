/*
 * Byte policy codes 0 to 3 that control how settings are applied, converted between enum and byte
 * form.
 */
package com.taltevo.rest.launchpad;

public enum ApplyPolicy {
    // 应用策略: 使用默认值、覆盖、复原、定制项不变
    DEFAULT((byte) 0), OVERRIDE((byte) 1), REVERT((byte) 2), CUSTOMIZED((byte) 3);

    ApplyPolicy(byte code) {
        this.code = code;
    }

    /**
     * An explicit switch fixes the mapping to 0–3 whatever the declaration order. Null returns
     * null before the cast unboxes the value, so unboxing cannot throw, and any other byte also
     * returns null.
     */
    public static ApplyPolicy fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        switch((byte)code) {
            case 0:
                return DEFAULT;
            case 1:
                return OVERRIDE;
            case 2:
                return REVERT;
            case 3:
                return CUSTOMIZED;
            default:
                return null;
        }
    }

    public byte code;
    public byte getCode() {
        return code;
    }
}
