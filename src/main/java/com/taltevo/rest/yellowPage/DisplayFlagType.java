/*
 * Encodes whether a list is shown when first opened, as 1 for SHOW and 0 for HIDE.
 */
package com.taltevo.rest.yellowPage;

/**
 * <p>首次打开列表显示类型:</p>
 * <ul>
 * <li>SHOW: 打开</li>
 * <li>HIDE: 关闭</li>
 * </ul>
 */
public enum DisplayFlagType {
    SHOW((byte) 1),
    HIDE((byte) 0);

    public byte code;

    private DisplayFlagType(byte code) {
        this.code = code;

    }

    /**
     * Unboxes the argument and compares it with each constant's code. For example, 0 returns HIDE,
     * and 2 or null returns null.
     */
    public static DisplayFlagType fromCode(Byte code) {
        if (code != null) {
            for (DisplayFlagType v : DisplayFlagType.values()) {
                if (v.getCode() == code) {
                    return v;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

}
