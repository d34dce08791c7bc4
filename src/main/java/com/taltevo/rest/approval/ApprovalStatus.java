/*
 * Lists seventeen statuses with codes 1 to 17 in declaration order, so code equals ordinal() + 1.
 * For example, AGREEMENT has ordinal 1 and code 2, and WAITING_FOR_APPROVING has ordinal 16 and
 * code 17.
 */
package com.taltevo.rest.approval;

/**
 * Approval status values, each tied to the code used on the wire.
 */
public enum ApprovalStatus {

    REJECTION((byte)1),
    AGREEMENT((byte)2),
    NORMAL((byte)3),
    BELATE((byte)4),
    LEAVEEARLY((byte)5),
    UNPUNCH((byte)6),
    BLANDLE((byte)7),
    ABSENCE((byte)8),
    SICK((byte)9),
    EXCHANGE((byte)10),
    OUTWORK((byte)11),
    OVERTIME((byte)12),
    HALFSICK((byte)13),
    HALFABSENCE((byte)14),
    HALFEXCHANGE((byte)15),
    HALFOUTWORK((byte)16),
    WAITING_FOR_APPROVING((byte)17);

    public byte code;

    private ApprovalStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
