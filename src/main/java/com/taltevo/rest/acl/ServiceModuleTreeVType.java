/*
 * Gives the four kinds of tree node fixed byte codes 0 to 3 and maps a stored code back to its
 * constant.
 */
package com.taltevo.rest.acl;

public enum ServiceModuleTreeVType {
    
    /**
     * 业务分类
     */
    MODULE_CATEGORY((byte)0), 
    
    /**
     * 模块
     */
    SERVICE_MODULE((byte)1), 
    
    /**
     * 权限分类
     */
    PRIVILEGE_CATEGORY((byte)2), 
    
    /**
     * 权限
     */
    PRIVILEGE((byte)3);
    
    public byte code;
    private ServiceModuleTreeVType(byte code) {
        this.code = code;
    }
    
    public static ServiceModuleTreeVType fromCode(Byte code) {
        for(ServiceModuleTreeVType status : ServiceModuleTreeVType.values()) {
            // The Byte argument is unboxed for this comparison, so a null code throws
            // NullPointerException instead of reaching the null return.
            if(status.code == code) {
                return status;
            }
        }
        
        // A code with no matching constant, such as 4, ends here with null.
        return null;
    }
    
    public Byte getCode() {
        return code;
    }
}
