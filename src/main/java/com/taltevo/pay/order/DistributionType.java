/*
 * Maps the integer codes 1 to 4 onto distribution kinds, and fromCode reverses the mapping by
 * scanning values().
 */
package com.taltevo.pay.order;

public enum DistributionType {
    /**
     * 表示为固定金额
     */
    FIXAMOUNT(1),
    PERCENTAGE(2),
    MATCH(3),
    RESIDUE(4);

    DistributionType(int code) {
        this.code = code;
    }

    /**
     * A null code, or an unmatched one such as 5, returns null rather than throwing.
     */
    public static DistributionType fromCode(Integer code) {
        if(code == null) {
            return null;
        }
        for (DistributionType e : DistributionType.values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return null;
    }
    public int code;

    public int getCode() {
        return code;
    }
}
