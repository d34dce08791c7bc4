/*
 * Lists the states of an approval setting, each tied to a fixed byte code. fromCode checks
 * values() in order and returns the first constant whose code matches, or null for a code with no
 * constant, such as 3.
 */
package com.taltevo.rest.community_approve;

import com.taltevo.util.StringHelper;

/**
 *<ul>
 * <li>DELETED(0): 已删除</li>
 * <li>INVALID(1): 无效</li>
 * <li>RUNNING(2): 有效</li>
 *</ul>
 */
public enum CommunityApproveStatus {
    DELETED((byte) 0), INVALID((byte) 1), RUNNING((byte) 2);

    public byte code;

    private CommunityApproveStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static CommunityApproveStatus fromCode(byte code) {
        for (CommunityApproveStatus v : CommunityApproveStatus.values()) {
            if (v.getCode() == code) {
                return v;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Hands rendering to StringHelper.toJsonString, so the string form is whatever that helper
        // makes of the constant, not just its name.
        return StringHelper.toJsonString(this);
    }
}
