/*
 * Maps the notice stickFlag byte to the UN_STICK and STICK constants and back through getCode.
 */
package com.taltevo.rest.notice;

/**
  * <ul>
  * <li>这是公告表的stickFlag字段,公告的置顶标志,其中：</li>
  * <li>0代表不置顶</li>
  * <li>1代表置顶</li>	
  * </ul>  
  */
public enum EnterpriseNoticeStickFlag {
	UN_STICK((byte)0), STICK((byte)1);

    public byte code;

    private EnterpriseNoticeStickFlag(byte code) {
        this.code = code;
    }

    /**
     * Null returns null; otherwise an exact byte match, so 1 gives STICK, 0 gives UN_STICK, and
     * anything else gives null.
     */
    public static EnterpriseNoticeStickFlag fromCode(Byte code) {
        if(code == null)
            return null;

        for (EnterpriseNoticeStickFlag val : EnterpriseNoticeStickFlag.values()) {
            if (val.getCode() == code.byteValue())
                return val;
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
