/*
 * Maps five formula variables to short string codes, from p for PRICE through br for BURDEN_RATE.
 */
package com.taltevo.rest.approval;

public enum MeterFormulaVariable {
    PRICE("p"), TIMES("t"), AMOUNT("a"), REAL_AMOUNT("ra"), BURDEN_RATE("br");

    public String code;

    private MeterFormulaVariable(String code) {
        this.code = code;
    }

    /**
     * Exact, case-sensitive match over all five codes: fromCode("ra") returns REAL_AMOUNT, while
     * null or an unknown code such as "RA" returns null.
     */
    public MeterFormulaVariable fromCode(String code) {
        if (code != null) {
            for (MeterFormulaVariable type: MeterFormulaVariable.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }

        return null;
    }

    public String getCode() {
        return code;
    }
}
