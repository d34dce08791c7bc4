/*
 * Maps the collapsed/expanded state to a byte code, 1 for collapsed and 0 for expanded.
 */
package com.taltevo.rest.yellowPage;

/**
 * <p>是否收起标识</p>
 */

public enum CollapseFlag {

    TRUE((byte)1),//表示收起
    FALSE((byte)0);//表示展开
    public byte code;
    private CollapseFlag(Byte code) {
        this.code = code;
    }

    /**
     * Scans the constants for a matching code. For example, 1 returns TRUE, while 5 or null
     * returns null.
     */
    public static CollapseFlag fromCode(Byte code) {
        if(code!=null){
            for (CollapseFlag en : CollapseFlag.values()) {
                if(en.getCode()== code.byteValue())
                    return en;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

}
