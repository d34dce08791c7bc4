/*
 * Maps the notice showType byte to the SHOW and PREVIEW constants and back through getCode.
 */
package com.taltevo.rest.notice;

/**
  * <ul>
  * <li>这是公告表的showType字段,显示标志,其中：</li>
  * <li>0代表查看</li>
  * <li>1代表预览</li>  
  * </ul>  
  */
public enum EnterpriseNoticeShowType {
	SHOW((byte)0), PREVIEW((byte)1);

    public byte code;

    private EnterpriseNoticeShowType(byte code) {
        this.code = code;
    }

    /**
     * A null input returns null before the loop; for example, 0 gives SHOW, 1 gives PREVIEW, and
     * any other byte gives null.
     */
    public static EnterpriseNoticeShowType fromCode(Byte code) {
        if(code == null)
            return null;

        for (EnterpriseNoticeShowType val : EnterpriseNoticeShowType.values()) {
            if (val.getCode() == code.byteValue())
                return val;
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
