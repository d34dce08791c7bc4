/*
 * Names the two outcomes of a bill transaction, failure and success, each with an int code and a
 * Chinese description.
 */
package com.taltevo.rest.organization;

public enum BillTransactionResult {
    FAIL(1, "交易失败"), SUCCESS(2, "交易成功");

    public int code;
    public String description;

    BillTransactionResult(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Walks values() for an equal code, e.g. 2 returns SUCCESS. Any other int, such as 0, returns
     * null.
     */
    public static BillTransactionResult fromCode(int code) {
        for (BillTransactionResult b : values()) {
            if (b.getCode() == code) {
                return b;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
