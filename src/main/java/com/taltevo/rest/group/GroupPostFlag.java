/*
 * Maps the member posting permission between a byte code and a constant: ALL is 0 and ADMIN_ONLY
 * is 1.
 */
package com.taltevo.rest.group;

/**
 * <ul>
 * <li>ALL: 所有人都可以发帖</li>
 * <li>ADMIN_ONLY: 仅管理员可以发帖</li>
 * </ul>
 */

//圈子成员发帖的权限
public enum GroupPostFlag {
    /*
    * 所有人都可以发帖
    * */
    ALL((byte)0),
    /*
    * 仅管理员可以发帖
    * */
    ADMIN_ONLY((byte)1);
    
    public byte code;
    private GroupPostFlag(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Scans each constant and compares its code with the unboxed argument; null or an unknown code
     * such as 5 gives null, not an exception.
     */
    public static GroupPostFlag fromCode(Byte code) {
        if(code == null){
            return null;
        }
        for(GroupPostFlag type : GroupPostFlag.values()){
            if(type.getCode() == code.byteValue()){
                return type;
            }
        }
        return null;
    }
}
