/*
 * Pairs each constant with a fixed lowercase code string and resolves such a string back to its
 * constant.
 */
package com.taltevo.rest.asset.bill;

import lombok.Getter;

public enum NamespaceContractType {
    EBEI("ebei"),
    RUIAN_CM("ruian_cm");

    @Getter
    public String code;
    NamespaceContractType(String code){
        this.code = code;
    }

    /**
     * Exact, case-sensitive match against each code; null or an unmatched code such as "EBEI"
     * yields null rather than throwing.
     */
    public static NamespaceContractType fromCode(String code){
        if(code != null){
            for(NamespaceContractType c : NamespaceContractType.values()){
                if(code.equals(c.getCode())){
                    return c;
                }
            }
        }
        return null;
    }
}
