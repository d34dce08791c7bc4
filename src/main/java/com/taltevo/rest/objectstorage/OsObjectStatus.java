/*
 * Lists three object states, each with a byte code, and resolves a code back to its constant.
 */
package com.taltevo.rest.objectstorage;

public enum OsObjectStatus {
    INACTIVE((byte)0),WAITING_FOR_APPROVAL((byte)1),ACTIVE((byte)2);

    public Byte code;

    OsObjectStatus(Byte code) {
        this.code = code;
    }

    /**
     * Loops over values() and matches with equals on the boxed Byte. A null or unknown code
     * returns null, while code 2 returns ACTIVE.
     */
    public static OsObjectStatus fromCode(Byte code){
        if (code != null) {
            for( OsObjectStatus v : OsObjectStatus.values()){
                if (v.getCode().equals(code)) {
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
