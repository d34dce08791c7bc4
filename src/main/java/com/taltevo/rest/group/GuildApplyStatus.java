/*
 * Converts an application's state between a byte code and APPLYING (0), REJECT (1) or AGREE (2).
 */
package com.taltevo.rest.group;

/**
 * <ul>
 * <li>APPLYING:申请中</li>
 * <li>REJECT:拒绝</li>
 * <li>AGREE:同意</li>
 * </ul>
 */
public enum GuildApplyStatus {
    APPLYING((byte)0),
    REJECT((byte)1),
    AGREE((byte)2);

    
    public byte code;
    private GuildApplyStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Returns the constant whose code equals the unboxed argument, so 2 gives AGREE; null, or an
     * unmatched code such as 3, gives null.
     */
    public static GuildApplyStatus fromCode(Byte code) {
        if(code != null){
            for(GuildApplyStatus type : GuildApplyStatus.values()){
                if(type.code == code.byteValue()){
                    return type;
                }
            }    
        }
        return null;
    }
    
}
