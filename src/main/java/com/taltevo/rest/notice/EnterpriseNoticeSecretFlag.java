/*
 * Maps the notice secretFlag byte to the PUBLIC and PRIVATE constants and back through getCode.
 */
package com.taltevo.rest.notice;

/**
  * <ul>
  * <li>这是公告表的secretFlag字段,公告的保密标志,其中：</li>
  * <li>0代表非保密</li> 
  * <li>1代表保密</li>
  * </ul>  
  */
public enum EnterpriseNoticeSecretFlag {
	PUBLIC((byte)0), PRIVATE((byte)1);

    public byte code;

    private EnterpriseNoticeSecretFlag(byte code) {
        this.code = code;
    }

    /**
     * Compares byteValue against each constant's code after a null check; for example,
     * fromCode((byte)1) returns PRIVATE, while fromCode((byte)2) or null returns null.
     */
    public static EnterpriseNoticeSecretFlag fromCode(Byte code) {
        if(code == null)
            return null;

        for (EnterpriseNoticeSecretFlag val : EnterpriseNoticeSecretFlag.values()) {
            if (val.getCode() == code.byteValue())
                return val;
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
