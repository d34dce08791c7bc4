/*
 * Distinguishes directories from files with byte codes 0 and 1, and converts a stored code back to
 * the constant.
 */
package com.taltevo.rest.objectstorage;

public enum OsObjectType {
    //文件夹
    DIR((byte)0),
    //文件
    FILE((byte)1);

    OsObjectType(Byte code){
        this.code=code;
    }

    /**
     * The field declaration comes after the constructor, but each constant's code is still
     * assigned by that constructor.
     */
    public Byte code;

    /**
     * Compares each constant's code field with equals. A null or unmatched code returns null,
     * while code 0 returns DIR.
     */
    public static OsObjectType fromCode(Byte code){
        if (code != null) {
            for( OsObjectType v : OsObjectType.values()){
                if (v.code.equals(code)) {
                    return v;
                }
            }
        }
        return null;
    }

    public Byte getCode(){
        return code;
    }
}
