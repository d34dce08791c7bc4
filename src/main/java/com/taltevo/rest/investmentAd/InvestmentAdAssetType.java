/*
 * Maps three asset kinds to byte codes 1 to 3. fromCode reverses the mapping and returns null for
 * a null or unmatched code, so 4 yields null.
 */
package com.taltevo.rest.investmentAd;

public enum InvestmentAdAssetType {

    COMMUNITY((byte)1), BUILDING((byte)2), APARTMENT((byte)3);

    public byte code;

    InvestmentAdAssetType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static InvestmentAdAssetType fromCode(Byte code) {
        if(code == null) return null;
        switch(code) {
            case 1: return COMMUNITY;
            case 2: return BUILDING;
            case 3: return APARTMENT;
            default: return null;
        }
    }
}
