/*
 * Two-valued flag with Byte codes 1 and 0, each with its own display text.
 */
package com.taltevo.rest.approval;

public enum TrueOrFalseFlag {
    TRUE((byte)1, "是"), FALSE((byte)0, "否");

    public Byte code;
    public String text;
    private TrueOrFalseFlag(byte code, String text){
        this.code = code;
        this.text = text;
    }
    /**
     * Static lookup using Byte.equals, which compares values: fromCode((byte)1) returns TRUE,
     * while null or any code other than 0 or 1 returns null.
     */
    public static TrueOrFalseFlag fromCode(Byte code){
        if(null != code){
            for(TrueOrFalseFlag h : TrueOrFalseFlag.values()){
                if(h.getCode().equals(code))
                    return h;
            }
        }
        return null;
    }
    public Byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
