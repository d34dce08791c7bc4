/*
 * Maps the notice status byte to DELETED, DRAFT, ACTIVE and INACTIVE and back through getCode.
 */
package com.taltevo.rest.notice;

/**
 * <ul>
 * <li>这是公告表的status字段,公告的状态,其中：</li>
 * <li>0代表已删除</li>
 * <li>1代表草稿</li>
 * <li>2代表激活</li>	
 * <li>3代表失效</li>
 * </ul>
 */
public enum EnterpriseNoticeStatus {
	DELETED((byte)0), DRAFT((byte)1), ACTIVE((byte)2), INACTIVE((byte)3);

    public byte code;

    private EnterpriseNoticeStatus(byte code) {
        this.code = code;
    }

    /**
     * Linear scan over the four constants; fromCode((byte)2) returns ACTIVE, and 4 or null returns
     * null. A byte left at its default 0 decodes as DELETED.
     */
    public static EnterpriseNoticeStatus fromCode(Byte code) {
        if(code == null)
            return null;

        for (EnterpriseNoticeStatus val : EnterpriseNoticeStatus.values()) {
            if (val.getCode() == code.byteValue())
                return val;
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
