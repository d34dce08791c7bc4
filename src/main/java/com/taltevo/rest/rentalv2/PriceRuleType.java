/*
 * String-coded price rule kinds, where the default, resource and cell codes map to the three
 * constants.
 */
package com.taltevo.rest.rentalv2;

/**
 * <ul>
 * <li>default:基本设置（ResourceRentalPriceDTO）</li>
 * <li>resource:包场规则（Price-Package）</li>
 * <li>cell:详细规则（Price-Period）</li>
 * </ul>
 */
public enum PriceRuleType {
    DEFAULT("default"), RESOURCE("resource"), CELL("cell");

    public String code;

    private PriceRuleType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or empty code. Otherwise the match is exact and case-sensitive, so
     * "Cell" yields null while "cell" yields CELL.
     */
    public static PriceRuleType fromCode(String code) {
        if (code != null && !code.isEmpty()) {
            for (PriceRuleType v : values()) {
                if (v.code.equals(code)) {
                    return v;
                }
            }
        }
        return null;
    }
}
